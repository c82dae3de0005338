package com.bridezo.wuxi.net.okhttp.request;

import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Any other method (e.g. HEAD); the body is requestBody, else none with the params in the query.
 */
public class OtherRequest extends OkHttpRequest {
    private RequestBody requestBody;
    private String method;

    public OtherRequest(RequestBody requestBody, String content, String method, String url, Object tag, Map<String, String> params, Map<String, String> headers, int id) {
        super(url, tag, params, headers, id);
        this.requestBody = requestBody;
        this.method = method;
    }

    @Override
    protected Request buildRequest(Request.Builder builder) {
        if (requestBody == null) {
            builder.url(urlWithParams());
        }
        return builder.method(method, requestBody).build();
    }
}
