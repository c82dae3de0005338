/*
 * Reads the active network through ConnectivityManager and stores the result in the static
 * NetworkState field. The field holds 0, the offline value, until checkNetworkInfo is first
 * called, and callers must call it again to see a change.
 */
package com.rennorel.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    public static final int OFF_LINE_STATE = 0;
    public static final int PHONE_STATE = 1;
    public static final int WIFI_STATE = 2;

    public static int NetworkState;

    public static void checkNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();

        // No active network gives 0, mobile gives 1 and wifi 2; any other network type stores the
        // platform's own type value as it is.
        if (networkInfo == null) {
            NetworkState = OFF_LINE_STATE;
        } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            NetworkState = PHONE_STATE;
        } else if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            NetworkState = WIFI_STATE;
        } else {
            NetworkState = networkInfo.getType();
        }
    }

}
