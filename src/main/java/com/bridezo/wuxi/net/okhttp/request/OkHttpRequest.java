/*
 * Holds the data of one HTTP request and turns it into an OkHttp Request. generateRequest fills a
 * builder with url, tag and headers, then hands it to the subclass's buildRequest, which adds
 * method and body and may replace the url. build wraps this object in a RequestCall, which calls
 * generateRequest only when it is executed.
 */
package com.bridezo.wuxi.net.okhttp.request;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * One request's data; subclasses set the method and body.
 */
public abstract class OkHttpRequest {
    protected String url;
    protected Object tag;
    protected Map<String, String> params;
    protected Map<String, String> headers;
    protected int id;

    protected OkHttpRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers, int id) {
        this.url = url;
        this.tag = tag;
        this.params = params;
        this.headers = headers;
        this.id = id;
    }

    protected abstract Request buildRequest(Request.Builder builder);

    public Request generateRequest() {
        Request.Builder builder = new Request.Builder().url(url).tag(tag);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.addHeader(header.getKey(), header.getValue());
            }
        }
        // The subclass step runs last, so a url it sets replaces the plain url set above.
        return buildRequest(builder);
    }

    protected String urlWithParams() {
        if (params == null || params.isEmpty()) {
            return url;
        }
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.addQueryParameter(param.getKey(), param.getValue());
        }
        return builder.build().toString();
    }

    public RequestCall build() {
        return new RequestCall(this);
    }

    public int getId() {
        return id;
    }
}
