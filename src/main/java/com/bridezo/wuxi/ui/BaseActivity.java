/*
 * Base screen that places every subclass layout inside a shared header layout, with setters for
 * that header and a permission helper. setContentView must run before any header setter, because
 * it is what looks up the header views; until then they are null. requestPermission and
 * onRequestPermissionsResult end in permissionSuccess or permissionFail, empty hooks a subclass
 * overrides to act on the result.
 */
package com.bridezo.wuxi.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridezo.wuxi.R;

/**
 * Base of all screens: wraps each layout under the common header and handles runtime permissions.
 */
public class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    protected TextView tvHeaderTitle;
    private View layoutHeader;
    private ImageView ivHeaderBack;
    private TextView tvHeaderRight;
    private ImageView ivHeaderRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }

    @Override
    public void setContentView(int layoutResID) {
        // The base layout is inflated without a parent and the screen's own layout goes straight
        // into its base_content frame, so the header wraps every screen.
        ViewGroup base = (ViewGroup) getLayoutInflater().inflate(R.layout.activity_base, null);
        FrameLayout content = (FrameLayout) base.findViewById(R.id.base_content);
        getLayoutInflater().inflate(layoutResID, content, true);
        super.setContentView(base);
        // Header views are found only after super.setContentView attaches the base, since
        // findViewById searches the window's content.
        layoutHeader = findViewById(R.id.layout_header);
        tvHeaderTitle = (TextView) findViewById(R.id.tv_header_title);
        ivHeaderBack = (ImageView) findViewById(R.id.back);
        tvHeaderRight = (TextView) findViewById(R.id.tv_right_title);
        ivHeaderRight = (ImageView) findViewById(R.id.iv_header_right);
        // Back finishes the screen by default; setBack replaces this listener.
        ivHeaderBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void setHeaderGone() {
        layoutHeader.setVisibility(View.GONE);
    }

    public void setTitle(String title) {
        tvHeaderTitle.setText(title);
    }

    /**
     * Overrides the framework version so resource titles also go to the header text instead of the
     * window title.
     */
    @Override
    public void setTitle(int titleId) {
        setTitle(getString(titleId));
    }

    public void setBack(View.OnClickListener listener) {
        ivHeaderBack.setOnClickListener(listener);
    }

    /**
     * Each right-side setter makes its own view visible; nothing here hides it again, so text and
     * icon can both show.
     */
    public void setHeaderRight(String text, View.OnClickListener listener) {
        tvHeaderRight.setVisibility(View.VISIBLE);
        tvHeaderRight.setText(text);
        tvHeaderRight.setOnClickListener(listener);
    }

    public void setHeaderRight(int drawableRes, View.OnClickListener listener) {
        ivHeaderRight.setVisibility(View.VISIBLE);
        ivHeaderRight.setImageResource(drawableRes);
        ivHeaderRight.setOnClickListener(listener);
    }

    /**
     * Calls permissionSuccess(requestCode) at once when all are granted, else asks the user.
     */
    public void requestPermission(String[] permissions, int requestCode) {
        // One missing permission is enough to request the whole array again, e.g. camera granted
        // and storage not still asks for both; an empty array counts as all granted.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, requestCode);
                return;
            }
        }
        permissionSuccess(requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Success needs every result granted; an empty grantResults array also falls through to
        // permissionSuccess.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                permissionFail(requestCode);
                return;
            }
        }
        permissionSuccess(requestCode);
    }

    public void permissionSuccess(int requestCode) {
    }

    public void permissionFail(int requestCode) {
    }
}
