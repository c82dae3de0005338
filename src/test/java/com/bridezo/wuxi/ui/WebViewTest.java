/*
 * Drives WebViewActivity through its static actionStart from a bare host activity, with checks
 * made through Robolectric's WebView shadow. It checks that the screen loads the given URL with
 * mixed content never allowed and shows the page title in the header. tel: links must go to the
 * dialer, while other links are loaded by the WebView itself. The back key must walk the page
 * history before the screen finishes.
 */
package com.bridezo.wuxi.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.bridezo.wuxi.AppTestBase;
import com.bridezo.wuxi.R;
import com.bridezo.wuxi.net.Urls;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import java.util.Map;

/** Job 6: the web page screen. */
public class WebViewTest extends AppTestBase {

    /**
     * Builds a main-frame GET request with a user gesture for the given URL, as
     * shouldOverrideUrlLoading receives it.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
    }

    /**
     * Both key down and key up are sent, so the activity sees a complete back press.
     */
    private static void back(Activity a) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    @Test
    public void pageLoadsTitlesDialsAndWalksBack() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The address is the hotel column URL with id 1 appended.
        String url = Urls.API_HOTEL_COLUMN + 1;
        WebViewActivity.actionStart(url, host);
        WebViewActivity page = next(host, WebViewActivity.class);
        WebView web = page.findViewById(R.id.webview);
        ShadowWebView shadow = shadowOf(web);
        TextView title = page.findViewById(R.id.tv_header_title);
        assertEquals(url, shadow.getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());

        shadow.getWebChromeClient().onReceivedTitle(web, "阳山桃园度假酒店");
        assertEquals("阳山桃园度假酒店", title.getText().toString());
        shadow.getWebViewClient().onPageFinished(web, url);
        // Once the page finishes loading, the header shows the WebView's own title, replacing the
        // one received earlier.
        assertEquals(web.getTitle(), title.getText().toString());

        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, request("tel:0510-83561001")));
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0510-83561001", dial.getDataString());
        // false means the WebView loads the link itself, so no activity is started.
        assertFalse(shadow.getWebViewClient().shouldOverrideUrlLoading(web, request(url + "?p=2")));
        assertNull(shadowOf(page).getNextStartedActivity());

        // back goes through the page history first, and closes the screen when there is none
        shadow.pushEntryToHistory(url);
        shadow.pushEntryToHistory(url + "?p=2");
        back(page);
        // With two history entries, back calls goBack once and the screen stays open.
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(page.isFinishing());
        // After that goBack the history holds one entry, so nothing is left to go back to. The
        // screen finishes and the goBack count stays at 1.
        back(page);
        assertEquals(1, shadow.getGoBackInvocations());
        assertTrue(page.isFinishing());
    }
}
