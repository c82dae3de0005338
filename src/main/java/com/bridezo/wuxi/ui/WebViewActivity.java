/*
 * Shows a web page inside the app. A caller starts it with a URL through actionStart, and onCreate
 * reads that URL back from the intent, configures the web view and loads the page. The chrome
 * client feeds the progress bar, the activity title and JavaScript alerts, while the view client
 * updates the header title and sends tel: links to the phone dialer. Back presses, from the header
 * control or the hardware key, step through the page history before closing the activity, and the
 * web view is destroyed with it.
 */
package com.bridezo.wuxi.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bridezo.wuxi.R;

public class WebViewActivity extends BaseActivity {

    @Bind(R.id.webview)
    WebView webview;
    @Bind(R.id.progressbar)
    ProgressBar progressbar;

    private String url;

    /**
     * Stores the address under the key url, the same key onCreate reads back.
     */
    public static void actionStart(String url, Context context) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Binding must follow setContentView so that the webview and progressbar fields are set
        // before the settings below use them.
        ButterKnife.bind(this);

        url = getIntent().getStringExtra("url");
        Log.e("shmshmshm", "url = " + url);
        // The header back control goes back in the page history when it can, and closes the
        // activity only once no earlier page is left.
        setBack(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    finish();
                }
            }
        });

        // File access from the page and from file URLs is switched off, and password saving is
        // disabled, before any page loads.
        webview.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webview.getSettings().setAllowFileAccessFromFileURLs(false);
        webview.getSettings().setAllowFileAccess(false);
        webview.getSettings().setSavePassword(false);


        webview.setVerticalScrollBarEnabled(true);
        // A scale of 1 together with the wide viewport and overview mode set below makes the page
        // open zoomed out to fit the screen width.
        webview.setInitialScale(1);
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webview.setScrollbarFadingEnabled(false);

        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setBlockNetworkImage(false);
        // Mixed-content mode exists only from Lollipop on; from then, an HTTPS page may not load
        // HTTP resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setAppCacheEnabled(false);
        webview.getSettings().setDisplayZoomControls(false);

        webview.setWebChromeClient(webChromeClient);
//设定web视图客户端
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.e("shmshmshm", "onPageFinished url = " + url);
                // The header text takes the page title once loading ends, while onReceivedTitle
                // separately sets the activity's own title.
                tvHeaderTitle.setText(view.getTitle());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("shmshmshm", "shouldOverrideUrlLoading url = " + url);
                // A tel: link opens the dialer with the number filled in rather than loading in
                // the view. Returning true tells the WebView that the URL was handled.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                Log.e("shmshmshm", "shouldInterceptRequest url = " + request.getUrl());
                // Returning null lets the WebView fetch every resource itself, so this override
                // only logs.
                return null;
            }

            // Request-based variant of the same tel: check, called by newer WebView versions in
            // place of the string overload.
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Log.e("shmshmshm", "shouldOverrideUrlLoading url = " + request.getUrl());
                if (request.getUrl().toString().startsWith("tel:")) {
                    Log.e("shmshmshm", "request.getUrl() = " + request.getUrl());
                    Intent intent = new Intent(Intent.ACTION_DIAL, request.getUrl());
                    startActivity(intent);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        webview.loadUrl(url);

    }

    /**
     * Created at field initialisation, before onCreate attaches it. It touches progressbar only
     * inside callbacks, which fire after binding.
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            builder.setMessage(message).setPositiveButton("确定", null);
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            dialog.show();
            // The result is confirmed as soon as the dialog shows, so the page's script resumes at
            // once instead of waiting for the OK tap. Returning true suppresses the WebView's own
            // alert.
            result.confirm();

            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Log.e("shmshmshm", "title = " + title);
            // Sets the activity title, not the header text that onPageFinished updates.
            setTitle(title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            Log.e("shmshmshm", "newProgress = " + newProgress);
            progressbar.setProgress(newProgress);
            // At 100 the load is complete, so the bar is hidden.
            if (newProgress == 100) {
                progressbar.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key steps back only when the page has history; otherwise the key goes to the
        // default handling.
        if (webview.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            //返回上个页面
            webview.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    @JavascriptInterface
    public void getClient(String mString) {
        // Only logs the string it receives.
        Log.e("shmshmshm", "html调用客户端:" + mString);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroying the view after super releases its resources, and clearing the field drops the
        // activity's reference to it.
        this.webview.destroy();
        webview = null;
    }
}
