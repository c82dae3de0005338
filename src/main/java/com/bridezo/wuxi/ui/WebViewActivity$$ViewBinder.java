/*
 * Wires the activity's web view and progress bar from the layout after the base class binds its
 * own views. It clears both fields again on unbind.
 */
package com.bridezo.wuxi.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.bridezo.wuxi.R;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // If the id is missing from the layout, findRequiredView fails and uses the quoted field
    // description in its error.
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.progressbar, "field 'progressbar'");
    target.progressbar = finder.castView(view, R.id.progressbar, "field 'progressbar'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.webview = null;
    target.progressbar = null;
  }
}
