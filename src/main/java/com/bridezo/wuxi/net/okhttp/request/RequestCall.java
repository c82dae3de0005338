/*
 * Runs a built OkHttpRequest on the client from OkHttpUtils and routes the outcome to a
 * ResponseCallBack together with the request's id. execute builds the OkHttp Request at that
 * moment and enqueues it, so it returns at once and the callback methods are reached later from
 * OkHttp's dispatcher thread.
 */
package com.bridezo.wuxi.net.okhttp.request;

import com.bridezo.wuxi.net.okhttp.OkHttpUtils;
import com.bridezo.wuxi.net.okhttp.callback.ResponseCallBack;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * A built request, ready to be enqueued on the shared client.
 */
public class RequestCall {
    private OkHttpRequest okHttpRequest;

    public RequestCall(OkHttpRequest okHttpRequest) {
        this.okHttpRequest = okHttpRequest;
    }

    public void execute(final ResponseCallBack callBack) {
        final int id = okHttpRequest.getId();
        OkHttpUtils.getOkHttpClient().newCall(okHttpRequest.generateRequest()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.sendError(call, e, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                callBack.sendResponse(call, response, id);
            }
        });
    }
}
