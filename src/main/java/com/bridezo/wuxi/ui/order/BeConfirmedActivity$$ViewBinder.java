/*
 * Binds the order confirmation screen's views to BeConfirmedActivity's fields after the base
 * binder has run, and clears them again on unbind. bind looks up each view by id with
 * findRequiredView and casts it to the field's type. It also wires two views, the order_tv_cancel
 * text and the address row, to the activity's single onViewClicked handler through debouncing
 * listeners. unbind nulls every field that bind set, so a field added to one method needs a
 * matching line in the other.
 */
package com.bridezo.wuxi.ui.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bridezo.wuxi.R;
import com.bridezo.wuxi.ui.BaseActivity$$ViewBinder;

public class BeConfirmedActivity$$ViewBinder<T extends BeConfirmedActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so views declared in BaseActivity are bound before this
        // class's own fields.
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails with the quoted description when the id is not in the inflated
        // layout, so every id used here must exist in activity_be_confirmed.
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_phone_num, "field 'tvPhoneNum'");
        target.tvPhoneNum = finder.castView(view, R.id.tv_phone_num, "field 'tvPhoneNum'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.tv_business_name, "field 'tvBusinessName'");
        target.tvBusinessName = finder.castView(view, R.id.tv_business_name, "field 'tvBusinessName'");
        view = finder.findRequiredView(source, R.id.tv_business_phone, "field 'tvBusinessPhone'");
        target.tvBusinessPhone = finder.castView(view, R.id.tv_business_phone, "field 'tvBusinessPhone'");
        view = finder.findRequiredView(source, R.id.store_ll_detail, "field 'storeLlDetail'");
        target.storeLlDetail = finder.castView(view, R.id.store_ll_detail, "field 'storeLlDetail'");
        view = finder.findRequiredView(source, R.id.order_tv_totalprice, "field 'orderTvTotalprice'");
        target.orderTvTotalprice = finder.castView(view, R.id.order_tv_totalprice, "field 'orderTvTotalprice'");
        view = finder.findRequiredView(source, R.id.activity_store_create_order_detail, "field 'activityStoreCreateOrderDetail'");
        target.activityStoreCreateOrderDetail = finder.castView(view, R.id.activity_store_create_order_detail, "field 'activityStoreCreateOrderDetail'");
        // The description names both the field and the method because this one view is stored in a
        // field and also gets the click listener set just below.
        view = finder.findRequiredView(source, R.id.order_tv_cancel, "field 'orderTvCancel' and method 'onViewClicked'");
        target.orderTvCancel = finder.castView(view, R.id.order_tv_cancel, "field 'orderTvCancel'");
        // The debouncing listener ignores further clicks until the current one has been handled on
        // the main thread, so one fast double tap triggers a single onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both listeners pass the clicked view, and onViewClicked switches on its id to
                // tell the address row from the submit view.
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.address_ll, "field 'addressLl' and method 'onViewClicked'");
        target.addressLl = finder.castView(view, R.id.address_ll, "field 'addressLl'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.goods_tv_name, "field 'goodsTvName'");
        target.goodsTvName = finder.castView(view, R.id.goods_tv_name, "field 'goodsTvName'");
        view = finder.findRequiredView(source, R.id.goods_tv_spec, "field 'goodsTvSpec'");
        target.goodsTvSpec = finder.castView(view, R.id.goods_tv_spec, "field 'goodsTvSpec'");
        view = finder.findRequiredView(source, R.id.goods_tv_price, "field 'goodsTvPrice'");
        target.goodsTvPrice = finder.castView(view, R.id.goods_tv_price, "field 'goodsTvPrice'");
        view = finder.findRequiredView(source, R.id.goods_tv_num, "field 'goodsTvNum'");
        target.goodsTvNum = finder.castView(view, R.id.goods_tv_num, "field 'goodsTvNum'");
        view = finder.findRequiredView(source, R.id.item_goods_ll_goods, "field 'itemGoodsLlGoods'");
        target.itemGoodsLlGoods = finder.castView(view, R.id.item_goods_ll_goods, "field 'itemGoodsLlGoods'");
        view = finder.findRequiredView(source, R.id.item_iv_logo, "field 'itemIvLogo'");
        target.itemIvLogo = finder.castView(view, R.id.item_iv_logo, "field 'itemIvLogo'");
    }

    @Override
    public void unbind(T target) {
        // The base fields are cleared first, mirroring the order used in bind.
        super.unbind(target);
        // Every field bound above is set to null so the activity holds no reference to the
        // detached views.
        target.tvName = null;
        target.tvPhoneNum = null;
        target.tvAddress = null;
        target.tvBusinessName = null;
        target.tvBusinessPhone = null;
        target.storeLlDetail = null;
        target.orderTvTotalprice = null;
        target.activityStoreCreateOrderDetail = null;
        target.orderTvCancel = null;
        target.addressLl = null;
        target.goodsTvName = null;
        target.goodsTvSpec = null;
        target.goodsTvPrice = null;
        target.goodsTvNum = null;
        target.itemGoodsLlGoods = null;
        target.itemIvLogo = null;
    }
}
