/*
 * Login screen where the user signs in with a phone number and an SMS code. Typing a phone number
 * enables the code button. Clicking it checks the number, asks RequestData.apiSmscode to send a
 * code and, on success, starts a Timer that ticks once a second; handler counts time down on the
 * button and enables it again at zero. Clicking login sends the phone number and a six-character
 * code through apiLoginSms. On code 0 it stores the member and token in MemberUtil, saves the
 * credential, opens MainActivity and finishes. timer being null means no countdown is running, and
 * both the text watcher and handler rely on that.
 */
package com.bridezo.wuxi.ui.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bridezo.wuxi.R;
import com.bridezo.wuxi.bean.LoginResultBean;
import com.bridezo.wuxi.net.RequestData;
import com.bridezo.wuxi.net.okhttp.callback.ResponseCallBack;
import com.bridezo.wuxi.ui.BaseActivity;
import com.bridezo.wuxi.ui.home.MainActivity;
import com.bridezo.wuxi.utils.MemberUtil;
import com.bridezo.wuxi.utils.RegularUtils;
import com.bridezo.wuxi.utils.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

public class LoginActivity extends BaseActivity {

    @Bind(R.id.login_et_phone)
    EditText loginEtPhone;
    @Bind(R.id.login_tv_code)
    TextView loginTvCode;
    @Bind(R.id.login_et_code)
    EditText loginEtCode;
    @Bind(R.id.login_tv_login)
    TextView loginTvLogin;

    /**
     * Created fresh for each countdown; its run only posts message 1 to handler.
     */
    private TimerTask task;
    /**
     * Non-null only while a countdown runs; afterTextChanged reads this to decide whether the code
     * button may be enabled.
     */
    private Timer timer;
    /**
     * Seconds left in the countdown; handler decrements it and resets it to 60 when the countdown
     * ends.
     */
    private int time = 60;
    /**
     * Overwritten from the phone field on each click of either button.
     */
    private String phone;

    /**
     * Opens this screen from any Context.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must follow setContentView, because the views are looked up in the layout just
        // set.
        ButterKnife.bind(this);
        setTitle(R.string.login_login);

        initView();
    }

    private void initView() {
        //检测手机号输入框，为非空时，验证码可点击
        loginEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button only needs a non-empty phone field here, and no running countdown; the
                // number format is checked on click by RegularUtils.isMobileNO.
                if (s.length() != 0) {
                    loginTvCode.setTextColor(Color.parseColor("#000000"));
                    // While a countdown runs the button stays disabled even after editing the
                    // number, so a second code cannot be requested early.
                    loginTvCode.setEnabled(timer == null);
                } else {
                    loginTvCode.setTextColor(Color.parseColor("#999999"));
                    loginTvCode.setEnabled(false);
                }
            }
        });
    }

    @OnClick({R.id.login_tv_code, R.id.login_tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_tv_code:
                phone = loginEtPhone.getText().toString();
                // The format check runs before any network request, so a bad number only shows a
                // toast.
                if (RegularUtils.isMobileNO(phone)) {
                    RequestData.apiSmscode(phone, new ResponseCallBack() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtil.showShortTip("网络异常");
                        }

                        @Override
                        public void onResponse(String message, String data, int code) {
                            Log.e("shmshmshm", "id = " + code);
                            Log.e("shmshmshm", "response = "+data);
                            if (code == 0) {
                                ToastUtil.showShortTip(message);
                                // Timer runs the task on its own thread, so it does not touch the
                                // button; it posts to handler, which runs on the main thread.
                                task = new TimerTask() {
                                    @Override
                                    public void run() {
                                        Message message = new Message();
                                        message.what = 1;
                                        handler.sendMessage(message);
                                    }
                                };
                                timer = new Timer();
                                // The first tick comes after one second. Traced: ticks 1 to 60
                                // show 60s down to 1s as time goes from 60 to 0, and tick 61
                                // resets the button, so it is enabled again after about 61
                                // seconds.
                                timer.schedule(task, 1000, 1000);
                                loginTvCode.setEnabled(false);
                            } else {
                                ToastUtil.showShortTip(message);
                            }
                        }
                    });

                } else {
                    ToastUtil.showShortTip("请输入正确的手机号码");
                }
                break;

            case R.id.login_tv_login://点击登录
                phone = loginEtPhone.getText().toString();
                String code = loginEtCode.getText().toString();
                // Only the length is checked; any six characters pass and go to apiLoginSms.
                if (code.length() == 6) {// 验证码已输入
                    RequestData.apiLoginSms(phone, code, new ResponseCallBack() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtil.showShortTip("网络异常");
                            Log.e("shmshmshm","e = "+e);
                        }

                        @Override
                        public void onResponse(String message, String data, int code) {
                            Log.e("shmshmshm", "id = " + code);
                            if (code == 0) {
                                // The member and token are stored the same way as in the auto
                                // login, so both paths leave MemberUtil in the same state.
                                MemberUtil.member = JSON.parseObject(data, LoginResultBean.class);
                                MemberUtil.cookie = MemberUtil.member.getToken();
                                RequestData.saveMemeberCredential(MemberUtil.cookie);
                                startActivity(new Intent(mContext, MainActivity.class));
                                finish();
                            } else {
                                ToastUtil.showShortTip(message);
                            }
                        }
                    });

                } else {
                    ToastUtil.showShortTip("请输入正确的验证码");
                }
                break;
        }
    }

    @SuppressLint("HandlerLeak")
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (time == 0) {
                    loginTvCode.setText("获取动态密码");
                    time = 60;
                    // The timer is cancelled and set to null before the button is enabled, so
                    // afterTextChanged again treats the code button as available.
                    timer.cancel();
                    timer = null;
                    loginTvCode.setEnabled(true);
                } else {
                    loginTvCode.setText("重新发送" + time + "s");
                    time--;
                }
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown goes on while the page is hidden and stops only with the page; timer is
        // set to null so a later null check sees no countdown.
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
    }
}
