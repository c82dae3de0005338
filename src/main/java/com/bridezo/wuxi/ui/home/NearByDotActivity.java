package com.bridezo.wuxi.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bridezo.wuxi.R;
import com.bridezo.wuxi.ui.BaseActivity;

/**
 * Nearby outlets screen; the map area is a plain placeholder (no map SDK).
 */
public class NearByDotActivity extends BaseActivity {

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, NearByDotActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_placeholder);
        setTitle("附近网点");
    }
}
