/*
 * Stores the fields every request kind shares; subclasses add their own and turn the whole set
 * into a RequestCall in build.
 */
package com.bridezo.wuxi.net.okhttp.builder;

import com.bridezo.wuxi.net.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Common builder state; each setter returns the concrete builder so calls chain.
 */
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {
    protected String url;
    protected Object tag;
    protected Map<String, String> headers;
    protected Map<String, String> params;
    /**
     * Defaults to 0, and no method in this class sets it.
     */
    protected int id;

    @SuppressWarnings("unchecked")
    public T url(String url) {
        this.url = url;
        // The unchecked cast is sound as long as each subclass names itself as T, as GetBuilder
        // does.
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T addHeader(String key, String val) {
        if (headers == null) {
            // Created lazily, so headers stays null for requests that add none.
            headers = new LinkedHashMap<>();
        }
        headers.put(key, val);
        return (T) this;
    }

    public abstract RequestCall build();
}
