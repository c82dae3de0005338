/*
 * Logs errors under the tag OkHttp only when the debug flag is set.
 */
package com.bridezo.wuxi.net.okhttp.utils;

import android.util.Log;

public class L {
    private static boolean debug=false;

    public static void e(String msg) {
        if (debug)
            Log.e("OkHttp", msg);
    }
}
