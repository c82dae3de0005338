/*
 * Shows the splash screen, asks for location and storage permissions, then waits two seconds and
 * tries an automatic login before moving on to MainActivity. The permission result comes back
 * through permissionSuccess or permissionFail, and both call start. start sleeps on a worker
 * thread, then switches to the UI thread to call RequestData.apiAutoLogin. When the reply has code
 * 0, the parsed LoginResultBean goes into MemberUtil.member, its token into MemberUtil.cookie, and
 * that token is handed to RequestData.saveMemeberCredential.
 */
package com.bridezo.wuxi.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.bridezo.wuxi.R;
import com.bridezo.wuxi.bean.LoginResultBean;
import com.bridezo.wuxi.net.RequestData;
import com.bridezo.wuxi.net.okhttp.callback.ResponseCallBack;
import com.bridezo.wuxi.ui.BaseActivity;
import com.bridezo.wuxi.ui.home.MainActivity;
import com.bridezo.wuxi.utils.MemberUtil;

import okhttp3.Call;

/**
 * 加载页面
 */
public class LoadingActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        setHeaderGone();
        // Request code 3 must match the value checked in permissionSuccess, or a granted request
        // will never start the login.
        requestPermission(new String[]{"android.permission.ACCESS_FINE_LOCATION",
                "android.permission.READ_EXTERNAL_STORAGE"}, 3);
    }

    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        // A success carrying any other request code is ignored and does not call start.
        if (requestCode == 3) {
            start();
        }
    }

    @Override
    public void permissionFail(int requestCode) {
        super.permissionFail(requestCode);
        // Failure calls start without checking the request code, so denied permissions still lead
        // into the app.
        start();
    }

    private void start() {
        // The two-second wait runs off the UI thread so the splash layout can draw; an interrupt
        // just ends the wait early because the catch is empty.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    //休息2秒
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                }
                runOnUiThread(new Runnable() {// UI线程开启界面跳转
                    @Override
                    public void run() {
                        //用自动登录接口
                        RequestData.apiAutoLogin(new ResponseCallBack() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // A network error is treated like a failed auto login: the user
                                // still reaches MainActivity, only without member data.
                                Log.e("shmshmshm","apiAutoLogin d = "+id);
                                startActivity(new Intent(LoadingActivity.this, MainActivity.class));
                                finish();
                            }

                            @Override
                            public void onResponse(String message, String data, int code) {
                                Log.e("shmshmshm", "id = " + code);
                                Log.e("shmshmshm", "message = "+message);

                                // code 0 means auto login succeeded. Every outcome, error included,
                                // opens MainActivity and finishes this page, so it never stays in
                                // the back stack.
                                if (code == 0) {
                                    // The token is taken from the parsed bean, so a successful
                                    // reply whose data has no bean would fail here before
                                    // navigation.
                                    MemberUtil.member = JSON.parseObject(data, LoginResultBean.class);
                                    MemberUtil.cookie = MemberUtil.member.getToken();
                                    RequestData.saveMemeberCredential(MemberUtil.cookie);
                                    startActivity(new Intent(LoadingActivity.this, MainActivity.class));
                                    finish();
                                } else {
                                    startActivity(new Intent(LoadingActivity.this, MainActivity.class));
                                    finish();
                                }
                            }
                        });

                    }
                });
            }
        }).start();
    }
}
