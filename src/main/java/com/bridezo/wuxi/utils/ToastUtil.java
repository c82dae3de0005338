/*
 * Shows a short toast through the application instance, so callers need no Activity.
 */
package com.bridezo.wuxi.utils;

import android.widget.Toast;

import com.bridezo.wuxi.AppApplication;

public class ToastUtil {
    public static void showShortTip(String msg) {
        Toast.makeText(AppApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
