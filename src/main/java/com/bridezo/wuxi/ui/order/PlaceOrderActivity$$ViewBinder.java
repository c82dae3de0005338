/*
 * Binds PlaceOrderActivity's view fields to the views in its layout through ButterKnife's Finder,
 * and routes clicks on the cancel and pay text views to the activity's onViewClicked. bind runs
 * the parent binder first, then looks up each id as a required view and casts it to the field's
 * declared type. unbind calls the parent's unbind and then sets the same fields back to null. bind
 * has to run before any of these fields is read, and unbind when the activity no longer needs its
 * views.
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

/**
 * T is bounded by PlaceOrderActivity, so the binder can write that class's package-visible fields
 * on the target directly.
 */
public class PlaceOrderActivity$$ViewBinder<T extends PlaceOrderActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent binder fills BaseActivity's own bound fields before this class fills its own.
        super.bind(finder, target, source);
        // Holds the raw view for the two clickable ids, because each of those views is both cast
        // into a field and given a click listener.
        View view;
        // findRequiredView fails with an error when the id is missing from the layout, and the
        // description string names the field in that error; castView then casts to the field's
        // declared type.
        target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvPhoneNum = finder.castView(finder.findRequiredView(source, R.id.tv_phone_num, "field 'tvPhoneNum'"), R.id.tv_phone_num, "field 'tvPhoneNum'");
        target.tvAddress = finder.castView(finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'"), R.id.tv_address, "field 'tvAddress'");
        target.addressLl = finder.castView(finder.findRequiredView(source, R.id.address_ll, "field 'addressLl'"), R.id.address_ll, "field 'addressLl'");
        target.tvBusinessName = finder.castView(finder.findRequiredView(source, R.id.tv_business_name, "field 'tvBusinessName'"), R.id.tv_business_name, "field 'tvBusinessName'");
        target.tvBusinessPhone = finder.castView(finder.findRequiredView(source, R.id.tv_business_phone, "field 'tvBusinessPhone'"), R.id.tv_business_phone, "field 'tvBusinessPhone'");
        target.storeLlDetail = finder.castView(finder.findRequiredView(source, R.id.store_ll_detail, "field 'storeLlDetail'"), R.id.store_ll_detail, "field 'storeLlDetail'");
        target.orderGoodsLv = finder.castView(finder.findRequiredView(source, R.id.order_goods_lv, "field 'orderGoodsLv'"), R.id.order_goods_lv, "field 'orderGoodsLv'");
        target.orderTvTotalprice = finder.castView(finder.findRequiredView(source, R.id.order_tv_totalprice, "field 'orderTvTotalprice'"), R.id.order_tv_totalprice, "field 'orderTvTotalprice'");
        target.tvOrderNum = finder.castView(finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'"), R.id.tv_order_num, "field 'tvOrderNum'");
        target.tvOrderTime = finder.castView(finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'"), R.id.tv_order_time, "field 'tvOrderTime'");
        target.activityStoreCreateOrderDetail = finder.castView(finder.findRequiredView(source, R.id.activity_store_create_order_detail, "field 'activityStoreCreateOrderDetail'"), R.id.activity_store_create_order_detail, "field 'activityStoreCreateOrderDetail'");
        // The description mentions both the field and the method because one lookup serves both
        // bindings.
        view = finder.findRequiredView(source, R.id.order_tv_cancel, "field 'orderTvCancel' and method 'onViewClicked'");
        target.orderTvCancel = finder.castView(view, R.id.order_tv_cancel, "field 'orderTvCancel'");
        // ButterKnife's DebouncingOnClickListener ignores rapid repeat taps, so one burst of taps
        // on cancel sends only one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is final so that the anonymous listener can capture it. The clicked view
                // is passed on so that onViewClicked can switch on its id.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.order_tv_pay, "field 'orderTvPay' and method 'onViewClicked'");
        target.orderTvPay = finder.castView(view, R.id.order_tv_pay, "field 'orderTvPay'");
        // Pay goes through the same onViewClicked as cancel, and the two are told apart only by
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.orderLlButtom = finder.castView(finder.findRequiredView(source, R.id.order_ll_buttom, "field 'orderLlButtom'"), R.id.order_ll_buttom, "field 'orderLlButtom'");
    }

    @Override
    public void unbind(T target) {
        // The parent clears its own fields first, mirroring the order used in bind.
        super.unbind(target);
        // Clearing every field stops the activity from holding on to its views after unbinding.
        target.tvName = null;
        target.tvPhoneNum = null;
        target.tvAddress = null;
        target.addressLl = null;
        target.tvBusinessName = null;
        target.tvBusinessPhone = null;
        target.storeLlDetail = null;
        target.orderGoodsLv = null;
        target.orderTvTotalprice = null;
        target.tvOrderNum = null;
        target.tvOrderTime = null;
        target.activityStoreCreateOrderDetail = null;
        target.orderTvCancel = null;
        target.orderTvPay = null;
        target.orderLlButtom = null;
    }
}
