/*
 * Tests LoginActivity. Asking for an SMS code starts a countdown on the code button, and entering
 * the code the backend issued logs in, stores the token and opens MainActivity. Malformed input is
 * refused before any request is sent. The login controller is shared with the @After hook, which
 * takes the activity through pause, stop and destroy after each test that built one.
 */
package com.bridezo.wuxi.ui.login;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.bridezo.wuxi.AppTestBase;
import com.bridezo.wuxi.R;
import com.bridezo.wuxi.ui.home.MainActivity;
import com.bridezo.wuxi.utils.AppContent;
import com.bridezo.wuxi.utils.MemberUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class LoginTest extends AppTestBase {
    private ActivityController<LoginActivity> login;

    @After
    public void stopTimer() {
        // login stays null when the test never built the activity, and then the hook does nothing.
        if (login != null) login.pause().stop().destroy();
    }

    private void type(int id, String text) {
        ((EditText) login.get().findViewById(id)).setText(text);
    }

    @Test
    public void guestLogsInWithSmsCode() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.main_tab_personal));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        login = Robolectric.buildActivity(LoginActivity.class, started).setup();

        TextView codeButton = login.get().findViewById(R.id.login_tv_code);
        type(R.id.login_et_phone, "13800000003");
        click(login.get().findViewById(R.id.login_tv_code));
        // The button becomes a resend label with the seconds left and stays disabled while the
        // countdown runs.
        waitFor(() -> codeButton.getText().toString().matches("重新发送\\d+s"));
        assertFalse(codeButton.isEnabled());
        assertEquals("验证码已发送", lastToast());

        // backend.lastSmsCode returns the code the test backend issued for that phone number.
        type(R.id.login_et_code, backend.lastSmsCode("13800000003"));
        click(login.get().findViewById(R.id.login_tv_login));
        waitFor(() -> MemberUtil.member != null);
        // The token is stored under the key "password" in the app's preferences file named by
        // AppContent.STORAGE_KEY.
        assertEquals(MemberUtil.member.getToken(), login.get()
                .getSharedPreferences(AppContent.STORAGE_KEY, Context.MODE_PRIVATE).getString("password", null));
        next(login.get(), MainActivity.class);
        assertTrue(login.get().isFinishing());
    }

    @Test
    public void countdownGoesOnWhileHiddenAndEditingThePhoneDoesNotUnlockIt() {
        login = Robolectric.buildActivity(LoginActivity.class).setup();
        TextView codeButton = login.get().findViewById(R.id.login_tv_code);
        type(R.id.login_et_phone, "13800000006");
        click(codeButton);
        waitFor(() -> codeButton.getText().toString().matches("重新发送\\d+s"));
        // Changing the phone number during the countdown must leave the button disabled.
        type(R.id.login_et_phone, "13800000007");
        assertFalse(codeButton.isEnabled());
        login.pause().stop();
        String shown = codeButton.getText().toString();
        // After a stop and a restart the label keeps changing, so the countdown went on across the
        // hidden period.
        login.restart().start().resume();
        waitFor(() -> !codeButton.getText().toString().equals(shown));
    }

    @Test
    public void badPhoneOrCodeIsRefused() {
        login = Robolectric.buildActivity(LoginActivity.class).setup();
        // A seven-digit number fails the phone check with a toast.
        type(R.id.login_et_phone, "1380000");
        click(login.get().findViewById(R.id.login_tv_code));
        assertEquals("请输入正确的手机号码", lastToast());

        type(R.id.login_et_phone, "13800000004");
        // A five-digit code is refused locally. The regex then checks that the request log holds
        // neither an smsCode nor a login-sms request.
        type(R.id.login_et_code, "12345");
        click(login.get().findViewById(R.id.login_tv_login));
        assertEquals("请输入正确的验证码", lastToast());
        assertFalse(backend.requests().toString().matches(".*(smsCode|login-sms).*"));

        // A six-digit wrong code reaches the backend, whose error appears as a toast and leaves
        // the member unset.
        type(R.id.login_et_code, "000000");
        click(login.get().findViewById(R.id.login_tv_login));
        waitFor(() -> "验证码错误".equals(lastToast()));
        assertNull(MemberUtil.member);
    }
}
