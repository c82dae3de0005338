/*
 * Records every ResponseCallBack callback as text tagged with the calling thread's looper. The
 * first test checks that replies outside the expected envelope arrive as errors. The second checks
 * that a non-zero code reaches onResponse together with the server's message. Both expect delivery
 * on the main thread.
 */
package com.bridezo.wuxi.net;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.bridezo.wuxi.AppTestBase;
import com.bridezo.wuxi.bean.LoginResultBean;
import com.bridezo.wuxi.net.okhttp.OkHttpUtils;
import com.bridezo.wuxi.net.okhttp.callback.ResponseCallBack;
import com.bridezo.wuxi.utils.MemberUtil;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ResponseCallBackTest extends AppTestBase {
    /**
     * Shared by the callback and the assertions; waitFor polls its size.
     */
    private final List<String> got = new ArrayList<>();

    private final ResponseCallBack record = new ResponseCallBack() {
        @Override
        public void onResponse(String message, String data, int code) {
            add(code + " " + message);
        }

        @Override
        public void onError(Call call, Exception e, int id) {
            add("error");
        }
    };

    private void add(String s) {
        // The prefix tells whether the callback ran on the main looper or on some other thread.
        got.add((Looper.myLooper() == Looper.getMainLooper() ? "main " : "other ") + s);
    }

    @Test
    public void replyOutsideTheEnvelopeIsAnError() {
        // A path under the API prefix that the backend does not serve.
        OkHttpUtils.get().url(Urls.BaseUrl + "/api/v1.0/nope").build().execute(record);
        waitFor(() -> got.size() == 1);
        // A path outside the API, so the reply is not the JSON envelope either.
        OkHttpUtils.get().url(Urls.BaseUrl + "/img/a.png").build().execute(record);
        waitFor(() -> got.size() == 2);
        assertEquals(List.of("main error", "main error"), got);
    }

    @Test
    public void nonZeroCodeReachesOnResponseWithTheMessage() {
        // A member with a token the backend rejects makes the address-list request come back with
        // code 401. The message means that the login has expired and the user should log in again.
        MemberUtil.member = new LoginResultBean();
        MemberUtil.member.setToken("bogus");
        RequestData.apiAddressGetaddresslist(record);
        waitFor(() -> got.size() == 1);
        assertEquals("main 401 登录已失效，请重新登录", got.get(0));
    }
}
