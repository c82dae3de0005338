package com.bridezo.wuxi;

import android.app.Application;

/**
 * The application; keeps itself so non-UI code (RequestData) can reach SharedPreferences.
 */
public class AppApplication extends Application {

    private static AppApplication instance;

    public static AppApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
