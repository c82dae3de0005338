/*
 * Each static factory returns a fresh builder, so no builder carries state from an earlier
 * request, while requests share the single client below and with it its connection pool and
 * default settings.
 */
package com.bridezo.wuxi.net.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.bridezo.wuxi.net.okhttp.builder.GetBuilder;
import com.bridezo.wuxi.net.okhttp.builder.PostFormBuilder;
import com.bridezo.wuxi.net.okhttp.builder.PostStringBuilder;

import okhttp3.OkHttpClient;

/**
 * Entry point: request builders over one shared OkHttpClient; replies are delivered on the main thread.
 */
public class OkHttpUtils {
    /**
     * Created once when the class loads, with OkHttp's default timeouts.
     */
    private static final OkHttpClient okHttpClient = new OkHttpClient();

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    public static OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public static Handler getDelivery() {
        // A new Handler on each call, bound to the main looper, so anything posted from any thread
        // runs on the UI thread.
        return new Handler(Looper.getMainLooper());
    }
}
