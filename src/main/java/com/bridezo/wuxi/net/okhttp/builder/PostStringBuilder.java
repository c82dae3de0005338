/*
 * Holds the raw body text and its media type alongside the shared fields, and build passes them to
 * PostStringRequest.
 */
package com.bridezo.wuxi.net.okhttp.builder;

import com.bridezo.wuxi.net.okhttp.request.PostStringRequest;
import com.bridezo.wuxi.net.okhttp.request.RequestCall;

import okhttp3.MediaType;

/**
 * POST of one text body (e.g. JSON) with the given media type.
 */
public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {
    /**
     * Both stay null until set; the builder does not check them before build.
     */
    private String content;
    private MediaType mediaType;

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    @Override
    public RequestCall build() {
        return new PostStringRequest(url, tag, params, headers, content, mediaType, id).build();
    }
}
