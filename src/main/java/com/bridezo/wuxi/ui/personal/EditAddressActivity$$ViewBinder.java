/*
 * Binds the address form's views to EditAddressActivity's fields and wires five views to the
 * single onViewClicked method, which tells them apart by view id. The five are the region field,
 * the delete title, the default toggle, back and save. Each listener is a
 * DebouncingOnClickListener, which drops clicks that follow the first one too quickly. unbind
 * nulls the eight fields.
 */
package com.bridezo.wuxi.ui.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bridezo.wuxi.R;
import com.bridezo.wuxi.ui.BaseActivity$$ViewBinder;

public class EditAddressActivity$$ViewBinder<T extends EditAddressActivity>
        extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
    
        View view;
        view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'");
        target.tvHeaderTitle = finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTitle'");
        view = finder.findRequiredView(source, R.id.edt_address_consignee_name, "field 'edtAddressConsigneeName'");
        target.edtAddressConsigneeName = finder.castView(view, R.id.edt_address_consignee_name, "field 'edtAddressConsigneeName'");
        view = finder.findRequiredView(source, R.id.edt_address_mobile, "field 'edtAddressMobile'");
        target.edtAddressMobile = finder.castView(view, R.id.edt_address_mobile, "field 'edtAddressMobile'");
        // The description names both a field and a method because this view is stored in a field
        // and also acts as a click source.
        view = finder.findRequiredView(source, R.id.edt_address, "field 'edtAddress' and method 'onViewClicked'");
        target.edtAddress = finder.castView(view, R.id.edt_address, "field 'edtAddress'");
        // The listener passes on the clicked view, so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.edt_address_detail, "field 'edtAddressDetail'");
        target.edtAddressDetail = finder.castView(view, R.id.edt_address_detail, "field 'edtAddressDetail'");
        view = finder.findRequiredView(source, R.id.tv_right_title, "field 'tvRightTitle' and method 'onViewClicked'");
        target.tvRightTitle = finder.castView(view, R.id.tv_right_title, "field 'tvRightTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_set_default, "field 'tvSetDefault' and method 'onViewClicked'");
        target.tvSetDefault = finder.castView(view, R.id.tv_set_default, "field 'tvSetDefault'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.rlyt_set_default, "field 'rlytSetDefault'");
        target.rlytSetDefault = finder.castView(view, R.id.rlyt_set_default, "field 'rlytSetDefault'");
        // back and btn_save are looked up only to attach listeners. No field holds them, so unbind
        // has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears the parent's fields first, then this screen's eight. The click listeners stay
        // attached to the views.
        super.unbind(target);
    
        target.tvHeaderTitle = null;
        target.edtAddressConsigneeName = null;
        target.edtAddressMobile = null;
        target.edtAddress = null;
        target.edtAddressDetail = null;
        target.tvRightTitle = null;
        target.tvSetDefault = null;
        target.rlytSetDefault = null;
    }
}
