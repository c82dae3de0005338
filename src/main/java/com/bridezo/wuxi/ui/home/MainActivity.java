/*
 * Hosts the five bottom tabs and swaps their fragments inside main_fl_content, keeping each
 * fragment alive once created. onCreate wires the tab views in the same order as the fragment
 * slots, shows tab 0 and asks the server for the latest app version; a newer version opens the
 * update dialog. An EventBus LOGIN_OUT message closes this screen, so it registers in onCreate and
 * unregisters in onDestroy.
 */
package com.bridezo.wuxi.ui.home;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bridezo.wuxi.R;
import com.bridezo.wuxi.bean.VersionApkBean;
import com.bridezo.wuxi.net.RequestData;
import com.bridezo.wuxi.net.okhttp.callback.ResponseCallBack;
import com.bridezo.wuxi.ui.BaseActivity;
import com.bridezo.wuxi.ui.home.fragment.HomeFragment;
import com.bridezo.wuxi.ui.home.fragment.PersonalFragment;
import com.bridezo.wuxi.ui.home.fragment.PlayFragment;
import com.bridezo.wuxi.ui.home.fragment.PublicFragment;
import com.bridezo.wuxi.ui.login.LoginActivity;
import com.bridezo.wuxi.ui.store.StoreListFragment;
import com.bridezo.wuxi.utils.MemberUtil;
import com.bridezo.wuxi.utils.MessageEvent;
import com.bridezo.wuxi.utils.ToastUtil;
import com.bridezo.wuxi.view.AlertDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import okhttp3.Call;

/**
 * Tab host: 首页, 玩转, 商城, 公共服务, 我的. Checks the app version on start and closes on LOGIN_OUT.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    private static final int TAB_PERSONAL = 4;
    private TextView[] tabs;
    /**
     * Indexed like tabs; a slot stays null until its tab is first shown, after which that same
     * fragment is only hidden and shown.
     */
    private Fragment[] fragments = new Fragment[5];
    /**
     * -1 means no tab is shown yet, so the first showTab has nothing to hide.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setHeaderGone();
        // Registered from onCreate to onDestroy, the screen hears LOGIN_OUT even while stopped
        // behind other screens.
        EventBus.getDefault().register(this);
        // The order here must match newFragment's switch and TAB_PERSONAL, since the array index
        // picks the fragment.
        tabs = new TextView[]{(TextView) findViewById(R.id.main_tab_home), (TextView) findViewById(R.id.main_tab_play),
                (TextView) findViewById(R.id.main_tab_store), (TextView) findViewById(R.id.main_tab_public),
                (TextView) findViewById(R.id.main_tab_personal)};
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        showTab(0);
        checkVersion();
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == v) {
                // A guest must log in before the member tab; the current tab stays.
                if (i == TAB_PERSONAL && MemberUtil.member == null) {
                    LoginActivity.actionStart(mContext);
                } else {
                    showTab(i);
                }
            }
        }
    }

    private void showTab(int index) {
        // Tapping the tab already shown does nothing, so no empty transaction is committed.
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
            tabs[current].setTextColor(Color.parseColor("#666666"));
        }
        // Lazy creation: the first tap on tab 2 adds a new StoreListFragment, later taps only show
        // it.
        if (fragments[index] == null) {
            fragments[index] = newFragment(index);
            transaction.add(R.id.main_fl_content, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        // commit schedules the hide, add and show to apply on a later pass of the main thread.
        transaction.commit();
        tabs[index].setTextColor(Color.parseColor("#e83828"));
        current = index;
    }

    private Fragment newFragment(int index) {
        switch (index) {
            case 0:
                return new HomeFragment();
            case 1:
                return new PlayFragment();
            case 2:
                return new StoreListFragment();
            case 3:
                return new PublicFragment();
            // Any index outside 0 to 3 yields the member fragment; from the tabs only 4 reaches
            // it.
            default:
                return new PersonalFragment();
        }
    }

    private void checkVersion() {
        RequestData.apiVersionApk(new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("shmshmshm", "apiVersionApk e = " + e);
            }

            @Override
            public void onResponse(String message, String data, int code) {
                // code 0 is success; any other code shows the server's message instead.
                if (code == 0) {
                    VersionApkBean.ApkBean apk = JSON.parseObject(data, VersionApkBean.class).getApk();
                    // Compares the server's numeric version with this install's versionCode, e.g.
                    // 12 against 11 shows the dialog, 11 against 11 does not.
                    if (apk.getVersionDigit() > getVersionCode()) {
                        showUpdate(apk);
                    }
                } else {
                    ToastUtil.showShortTip(message);
                }
            }
        });
    }

    private int getVersionCode() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Falling back to 0 means any positive server version then offers the update.
            return 0;
        }
    }

    /**
     * A forced update has no cancel button and comes back after 立即更新, so it cannot be dismissed.
     */
    private void showUpdate(final VersionApkBean.ApkBean apk) {
        AlertDialog dialog = new AlertDialog(mContext).builder().setMsg(apk.getContent())
                .setPositiveButton("立即更新", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the apk url in whatever app handles ACTION_VIEW, such as a
                        // browser.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apk.getUrl())));
                        if (apk.isForcedUpdate()) {
                            showUpdate(apk);
                        }
                    }
                });
        // Only a non-forced update gets the 以后再说 button, and its listener does nothing.
        if (apk.isForcedUpdate()) {
            dialog.setCancelable(false);
        } else {
            dialog.setNegativeButton("以后再说", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only LOGIN_OUT is acted on; any other message on the bus is ignored here.
        if ("LOGIN_OUT".equals(event.getMessage())) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
