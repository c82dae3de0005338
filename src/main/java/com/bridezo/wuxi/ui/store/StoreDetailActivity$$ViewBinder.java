/*
 * Connects StoreDetailActivity's eleven view fields to their layout views and nulls them again on
 * unbind. Six of those views send clicks to the single onViewClicked(View): the logo, confirm,
 * minus, plus, phone and shopping-cart views. That method tells them apart by the clicked view's
 * id. Both bind and unbind run the BaseActivity binder first, so the parent's views are set up
 * before these and released before these.
 */
package com.bridezo.wuxi.ui.store;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bridezo.wuxi.R;
import com.bridezo.wuxi.ui.BaseActivity$$ViewBinder;

public class StoreDetailActivity$$ViewBinder<T extends StoreDetailActivity> extends BaseActivity$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws with the quoted description if the id is absent from the layout.
    // castView throws in the same way if the view is not of the field's declared type, so changing
    // a view's type in the layout needs a matching field change.
    view = finder.findRequiredView(source, R.id.store_lv_spec, "field 'storeLvSpec'");
    target.storeLvSpec = finder.castView(view, R.id.store_lv_spec, "field 'storeLvSpec'");
    view = finder.findRequiredView(source, R.id.store_detail_iv_logo, "field 'storeDetailIvLogo' and method 'onViewClicked'");
    target.storeDetailIvLogo = finder.castView(view, R.id.store_detail_iv_logo, "field 'storeDetailIvLogo'");
    // Each listener passes the clicked view on, so onViewClicked needs a case for every id wired
    // here. A click with no matching case falls to its default and does nothing. The debouncing
    // drops a click that arrives before the previous one has been handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.store_detail_tv_name, "field 'storeDetailTvName'");
    target.storeDetailTvName = finder.castView(view, R.id.store_detail_tv_name, "field 'storeDetailTvName'");
    view = finder.findRequiredView(source, R.id.store_detail_iv_price, "field 'storeDetailIvPrice'");
    target.storeDetailIvPrice = finder.castView(view, R.id.store_detail_iv_price, "field 'storeDetailIvPrice'");
    view = finder.findRequiredView(source, R.id.store_detail_tv_confirm, "field 'storeDetailTvConfirm' and method 'onViewClicked'");
    target.storeDetailTvConfirm = finder.castView(view, R.id.store_detail_tv_confirm, "field 'storeDetailTvConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.store_detail_iv_minus, "field 'storeDetailIvMinus' and method 'onViewClicked'");
    target.storeDetailIvMinus = finder.castView(view, R.id.store_detail_iv_minus, "field 'storeDetailIvMinus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.store_detail_et_num, "field 'storeDetailEtNum'");
    target.storeDetailEtNum = finder.castView(view, R.id.store_detail_et_num, "field 'storeDetailEtNum'");
    view = finder.findRequiredView(source, R.id.store_detail_iv_plus, "field 'storeDetailIvPlus' and method 'onViewClicked'");
    target.storeDetailIvPlus = finder.castView(view, R.id.store_detail_iv_plus, "field 'storeDetailIvPlus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.store_iv_phone, "field 'storeIvPhone' and method 'onViewClicked'");
    target.storeIvPhone = finder.castView(view, R.id.store_iv_phone, "field 'storeIvPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only; no click listener is attached to this view.
    view = finder.findRequiredView(source, R.id.store_ll, "field 'storeLl'");
    target.storeLl = finder.castView(view, R.id.store_ll, "field 'storeLl'");
    view = finder.findRequiredView(source, R.id.store_detail_tv_shoppingcar, "field 'storeDetailTvShoppingcar' and method 'onViewClicked'");
    target.storeDetailTvShoppingcar = finder.castView(view, R.id.store_detail_tv_shoppingcar, "field 'storeDetailTvShoppingcar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clears all eleven fields, including the list and layout that have no listeners, so nothing
    // here keeps views alive after unbind.
    target.storeLvSpec = null;
    target.storeDetailIvLogo = null;
    target.storeDetailTvName = null;
    target.storeDetailIvPrice = null;
    target.storeDetailTvConfirm = null;
    target.storeDetailIvMinus = null;
    target.storeDetailEtNum = null;
    target.storeDetailIvPlus = null;
    target.storeIvPhone = null;
    target.storeLl = null;
    target.storeDetailTvShoppingcar = null;
  }
}
