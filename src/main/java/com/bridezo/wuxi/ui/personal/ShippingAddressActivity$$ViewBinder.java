/*
 * ButterKnife view binder for ShippingAddressActivity. bind stores the list, the empty-state
 * layout, the add button and the root layout in the activity's fields. Clicks on the add button
 * and the back view go through debouncing listeners to onViewClicked, which switches on the view
 * id, and unbind sets the four fields to null after the base class unbinds.
 */
package com.bridezo.wuxi.ui.personal;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bridezo.wuxi.R;
import com.bridezo.wuxi.ui.BaseActivity$$ViewBinder;

public class ShippingAddressActivity$$ViewBinder<T extends ShippingAddressActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.address_ll_none, "field 'addressLlNone'");
    target.addressLlNone = finder.castView(view, R.id.address_ll_none, "field 'addressLlNone'");
    view = finder.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = finder.castView(view, R.id.btn_add, "field 'btnAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_shipping_address, "field 'activityShippingAddress'");
    target.activityShippingAddress = finder.castView(view, R.id.activity_shipping_address, "field 'activityShippingAddress'");
    // The back view is looked up only for its click, so it has no field; if no view with this id
    // exists, findRequiredView fails during binding.
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.listView = null;
    target.addressLlNone = null;
    target.btnAdd = null;
    target.activityShippingAddress = null;
  }
}
