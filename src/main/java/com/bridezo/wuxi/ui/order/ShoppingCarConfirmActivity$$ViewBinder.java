/*
 * Binds ShoppingCarConfirmActivity's view fields to the views in its layout through ButterKnife's
 * Finder, and routes clicks on the address row and the order_tv_cancel view to the activity's
 * onViewClicked. bind runs the parent binder, then looks up each id as a required view and casts
 * it to the field's type. Two views get a DebouncingOnClickListener as well. unbind calls the
 * parent's unbind and then sets every field back to null.
 */
package com.bridezo.wuxi.ui.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennorel.library.weight.NoScrollListView;
import com.bridezo.wuxi.R;
import com.bridezo.wuxi.ui.BaseActivity$$ViewBinder;

public class ShoppingCarConfirmActivity$$ViewBinder<T extends ShoppingCarConfirmActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent binder fills BaseActivity's bound fields first.
        super.bind(finder, target, source);
        // Reused for the two views that need both a field and a listener: the address row and
        // order_tv_cancel.
        View view;
        // findRequiredView fails with an error naming the field when the id is missing from the
        // layout; castView casts to the declared field type.
        target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvPhoneNum = finder.castView(finder.findRequiredView(source, R.id.tv_phone_num, "field 'tvPhoneNum'"), R.id.tv_phone_num, "field 'tvPhoneNum'");
        target.tvAddress = finder.castView(finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
        // The address row is clickable here, so the description names both the field and
        // onViewClicked.
        view = finder.findRequiredView(source, R.id.address_ll, "field 'addressLl' and method 'onViewClicked'");
        target.addressLl = finder.castView(view, R.id.address_ll, "field 'addressLl'");
        // The debouncing listener ignores rapid repeat taps, so a burst of taps opens the address
        // picker once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBusinessName = finder.castView(finder.findRequiredView(source, R.id.tv_business_name, "field 'tvBusinessName'"), R.id.tv_business_name, "field 'tvBusinessName'");
        target.tvBusinessPhone = finder.castView(finder.findRequiredView(source, R.id.tv_business_phone, "field 'tvBusinessPhone'"), R.id.tv_business_phone, "field 'tvBusinessPhone'");
        target.storeLlDetail = finder.castView(finder.findRequiredView(source, R.id.store_ll_detail, "field 'storeLlDetail'"), R.id.store_ll_detail, "field 'storeLlDetail'");
        target.goodsLv = finder.castView(finder.findRequiredView(source, R.id.goods_lv, "field 'goodsLv'"), R.id.goods_lv, "field 'goodsLv'");
        target.orderTvTotalprice = finder.castView(finder.findRequiredView(source, R.id.order_tv_totalprice, "field 'orderTvTotalprice'"), R.id.order_tv_totalprice, "field 'orderTvTotalprice'");
        target.activityStoreCreateOrderDetail = finder.castView(finder.findRequiredView(source, R.id.activity_store_create_order_detail, "field 'activityStoreCreateOrderDetail'"), R.id.activity_store_create_order_detail, "field 'activityStoreCreateOrderDetail'");
        // In the activity this id's click submits the order.
        view = finder.findRequiredView(source, R.id.order_tv_cancel, "field 'orderTvCancel' and method 'onViewClicked'");
        target.orderTvCancel = finder.castView(view, R.id.order_tv_cancel, "field 'orderTvCancel'");
        // Debouncing cuts repeat taps short, and the activity also disables the view while the
        // create request is pending.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The parent's fields are cleared first, then every field this binder set.
        super.unbind(target);
        target.tvName = null;
        target.tvPhoneNum = null;
        target.tvAddress = null;
        target.addressLl = null;
        target.tvBusinessName = null;
        target.tvBusinessPhone = null;
        target.storeLlDetail = null;
        target.goodsLv = null;
        target.orderTvTotalprice = null;
        target.activityStoreCreateOrderDetail = null;
        target.orderTvCancel = null;
    }
}
