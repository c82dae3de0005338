/*
 * Connects ShoppingCarActivity's four view fields to their layout views and sends clicks on the
 * checkout view to onViewClicked, then clears those fields again on unbind. Both bind and unbind
 * run the BaseActivity binder first, so the parent's views are handled before these.
 */
package com.bridezo.wuxi.ui.store;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bridezo.wuxi.R;
import com.bridezo.wuxi.ui.BaseActivity$$ViewBinder;

public class ShoppingCarActivity$$ViewBinder<T extends ShoppingCarActivity> extends BaseActivity$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws with the quoted field description when the id is missing from the
    // layout, so a layout edit that drops one of these ids fails at bind time rather than on first
    // use.
    view = finder.findRequiredView(source, R.id.shoppingcar_lv, "field 'shoppingcarLv'");
    target.shoppingcarLv = finder.castView(view, R.id.shoppingcar_lv, "field 'shoppingcarLv'");
    view = finder.findRequiredView(source, R.id.shoppingcar_cb_all_select, "field 'shoppingcarCbAllSelect'");
    target.shoppingcarCbAllSelect = finder.castView(view, R.id.shoppingcar_cb_all_select, "field 'shoppingcarCbAllSelect'");
    view = finder.findRequiredView(source, R.id.shoppingcar_tv_amount, "field 'shoppingcarTvAmount'");
    target.shoppingcarTvAmount = finder.castView(view, R.id.shoppingcar_tv_amount, "field 'shoppingcarTvAmount'");
    view = finder.findRequiredView(source, R.id.shoppingcar_tv_jiesuan, "field 'shoppingcarTvJiesuan' and method 'onViewClicked'");
    target.shoppingcarTvJiesuan = finder.castView(view, R.id.shoppingcar_tv_jiesuan, "field 'shoppingcarTvJiesuan'");
    // The debouncing listener drops a click that arrives before the previous one has been handled
    // on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // After unbind these fields are null, so any handler that still runs and touches them would
    // see null.
    target.shoppingcarLv = null;
    target.shoppingcarCbAllSelect = null;
    target.shoppingcarTvAmount = null;
    target.shoppingcarTvJiesuan = null;
  }
}
