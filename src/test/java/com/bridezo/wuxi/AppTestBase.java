/*
 * Base class for the Robolectric tests. Before each test it starts the in-process backend on the
 * port given by the system property wuxi.backend.port (18089 when unset), resets it, and clears
 * the member's static login state. After each test it idles the main looper. The helpers drive the
 * app's own request code and wait by idling the main looper repeatedly, since replies are
 * delivered there, and they fail after 10 s. Callback turns any request error into a test failure.
 */
package com.bridezo.wuxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bridezo.wuxi.backend.BackendServer;
import com.bridezo.wuxi.bean.LoginResultBean;
import com.bridezo.wuxi.net.RequestData;
import com.bridezo.wuxi.net.okhttp.OkHttpUtils;
import com.bridezo.wuxi.net.okhttp.callback.ResponseCallBack;
import com.bridezo.wuxi.utils.MemberUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

import okhttp3.Call;

/** Shared set-up: the backend replacement in-process, a clean member state, and waiting helpers. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static BackendServer backend;

    @Before
    public void startBackend() {
        backend = BackendServer.start(Integer.getInteger("wuxi.backend.port", 18089));
        backend.reset();
        // MemberUtil holds login state in static fields, which would otherwise carry over from one
        // test to the next.
        MemberUtil.member = null;
        MemberUtil.cookie = null;
        MemberUtil.areaList.clear();
    }

    @After
    public void idleLooper() {
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network replies arrive on it). */
    protected static void waitFor(Callable<Boolean> condition) {
        long deadline = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                // An AssertionError is an Error, not an Exception, so a timeout passes through the
                // catch below unwrapped.
                assertTrue("timed out", System.currentTimeMillis() < deadline);
                idle();
                Thread.sleep(10);
            }
        } catch (Exception e) {
            // Exceptions thrown by the condition or by the interrupted sleep become assertion
            // failures.
            throw new AssertionError(e);
        }
        // A final idle runs anything posted by the step that made the condition true.
        idle();
    }

    /** Waits until every request under way has been answered on the main looper. */
    protected static void settle() {
        // The dispatcher counts OkHttp calls still running, and waitFor's final idle then delivers
        // the replies they posted.
        waitFor(() -> OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0);
    }

    /** Logs in through the app's own calls, as LoginActivity does, and returns the member. */
    protected static LoginResultBean login(final String mobile) {
        // Single-element arrays let the callbacks and lambdas below write results into these final
        // locals.
        final String[] data = new String[1];
        final boolean[] sent = new boolean[1];
        RequestData.apiSmscode(mobile, new Callback() {
            @Override
            public void onResponse(String message, String response, int id) {
                sent[0] = true;
            }
        });
        waitFor(() -> sent[0]);
        // The code is the one the backend recorded as last sent to this number, so the SMS request
        // above must be answered first.
        RequestData.apiLoginSms(mobile, backend.lastSmsCode(mobile), new Callback() {
            @Override
            public void onResponse(String message, String response, int id) {
                data[0] = response;
            }
        });
        waitFor(() -> data[0] != null);
        // This mirrors LoginActivity: parse the member, use its token as the cookie, then save it
        // as the credential.
        MemberUtil.member = JSON.parseObject(data[0], LoginResultBean.class);
        MemberUtil.cookie = MemberUtil.member.getToken();
        RequestData.saveMemeberCredential(MemberUtil.cookie);
        return MemberUtil.member;
    }

    /** Starts the activity that the given one started last, as the system would. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        // The message is the class that actually started, so a failure shows which screen opened
        // instead.
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(expected.getName()));
        // setup() takes the activity through create, start and resume.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    protected static void click(View view) {
        view.performClick();
        // Idling after the click runs anything the click posted to the main looper.
        idle();
    }

    /** Runs one of the app's own requests and returns its data once code 0 arrives. */
    protected static String call(Consumer<ResponseCallBack> request) {
        final String[] data = new String[1];
        request.accept(new Callback() {
            @Override
            public void onResponse(String message, String response, int code) {
                // A non-zero code fails the test with the server's message.
                assertEquals(message, 0, code);
                // String.valueOf turns null data into "null", so the wait below still ends when a
                // reply carries no data.
                data[0] = String.valueOf(response);
            }
        });
        waitFor(() -> data[0] != null);
        return data[0];
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Every shown text under the view, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Both INVISIBLE and GONE views are skipped, together with everything under them.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Texts are collected depth-first, each view before its children, and empty texts are left
        // out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** A callback whose errors fail the test. */
    protected abstract static class Callback extends ResponseCallBack {
        @Override
        public void onError(Call call, Exception e, int id) {
            // Errors reported to the callback surface as test failures, not as silent logs.
            throw new AssertionError(e);
        }
    }
}
