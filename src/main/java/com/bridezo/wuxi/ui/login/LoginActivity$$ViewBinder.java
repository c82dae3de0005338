/*
 * Connects LoginActivity's four view fields to their layout ids and sends clicks on the code and
 * login buttons to onViewClicked; unbind clears those fields. bind calls the base binder first, so
 * the fields of BaseActivity are set before these.
 */
package com.bridezo.wuxi.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bridezo.wuxi.R;
import com.bridezo.wuxi.ui.BaseActivity$$ViewBinder;

public class LoginActivity$$ViewBinder<T extends LoginActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with an error naming the field if the id is missing from the layout,
    // so a renamed id shows up when the screen opens.
    view = finder.findRequiredView(source, R.id.login_et_phone, "field 'loginEtPhone'");
    target.loginEtPhone = finder.castView(view, R.id.login_et_phone, "field 'loginEtPhone'");
    view = finder.findRequiredView(source, R.id.login_tv_code, "field 'loginTvCode' and method 'onViewClicked'");
    target.loginTvCode = finder.castView(view, R.id.login_tv_code, "field 'loginTvCode'");
    // The debouncing listener drops repeat clicks that come in quick succession, so a double tap
    // sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.login_et_code, "field 'loginEtCode'");
    target.loginEtCode = finder.castView(view, R.id.login_et_code, "field 'loginEtCode'");
    view = finder.findRequiredView(source, R.id.login_tv_login, "field 'loginTvLogin' and method 'onViewClicked'");
    target.loginTvLogin = finder.castView(view, R.id.login_tv_login, "field 'loginTvLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * The references are set to null so the views are not held after unbinding.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.loginEtPhone = null;
    target.loginTvCode = null;
    target.loginEtCode = null;
    target.loginTvLogin = null;
  }
}
