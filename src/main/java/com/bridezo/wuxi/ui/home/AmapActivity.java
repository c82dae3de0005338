package com.bridezo.wuxi.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bridezo.wuxi.R;
import com.bridezo.wuxi.ui.BaseActivity;

/**
 * Guide map screen; the map area is a plain placeholder (no map SDK).
 */
public class AmapActivity extends BaseActivity {

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, AmapActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_placeholder);
        setTitle("阳山导览");
    }
}
