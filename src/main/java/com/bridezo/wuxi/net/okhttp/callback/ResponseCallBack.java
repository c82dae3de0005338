/*
 * Turns an OkHttp response into one of two calls on the main thread: onResponse with the
 * envelope's code, message and data, or onError with the call, the exception and the request id.
 * sendResponse runs the whole path from status check to parsing and closes the response in every
 * case; it routes its own failures to sendError, which is public and can also be called directly.
 */
package com.bridezo.wuxi.net.okhttp.callback;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bridezo.wuxi.net.okhttp.OkHttpUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Reads the backend envelope {"code","message","data"} and reports it on the main thread.
 */
public abstract class ResponseCallBack {
    public static final String CODE = "code";
    public static final String MESSAGE = "message";
    public static final String DATA = "data";

    /**
     * data is the envelope's data as JSON text (a plain string value as is, missing as null).
     */
    public abstract void onResponse(String message, String data, int code);

    public abstract void onError(Call call, Exception e, int id);

    public void sendResponse(Call call, Response response, int id) {
        try {
            if (!response.isSuccessful()) {
                // A non-2xx status goes to onError before the body is read, so such replies never
                // reach onResponse.
                throw new IOException("HTTP " + response.code());
            }
            // The body can be read only once; a body that is not JSON makes parseObject throw, and
            // the catch turns that into onError.
            JSONObject json = JSON.parseObject(response.body().string());
            // Without an integer code the envelope is rejected here; unboxing a null on the next
            // line would otherwise throw.
            if (json == null || json.getInteger(CODE) == null) {
                throw new IOException("no " + CODE + " in reply");
            }
            final int code = json.getInteger(CODE);
            final String message = json.getString(MESSAGE);
            final String data = json.getString(DATA);
            // The values are captured in finals before posting because the lambda runs later on
            // the main thread.
            OkHttpUtils.getDelivery().post(() -> onResponse(message, data, code));
        } catch (Exception e) {
            sendError(call, e, id);
        } finally {
            // Closing in finally releases the connection on success and on each failure path.
            response.close();
        }
    }

    public void sendError(final Call call, final Exception e, final int id) {
        OkHttpUtils.getDelivery().post(() -> onError(call, e, id));
    }
}
