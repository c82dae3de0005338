/*
 * Binds the payment screen's QR image view and root layout to EPayActivity after the base binder
 * has run, and nulls both on unbind. findRequiredView fails when either id is missing from the
 * layout.
 */
package com.bridezo.wuxi.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import com.bridezo.wuxi.R;
import com.bridezo.wuxi.ui.BaseActivity$$ViewBinder;

public class EPayActivity$$ViewBinder<T extends EPayActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.iv_qrCode, "field 'ivQrCode'");
        target.ivQrCode = finder.castView(view, R.id.iv_qrCode, "field 'ivQrCode'");
        view = finder.findRequiredView(source, R.id.activity_order_qr_code, "field 'activityOrderQrCode'");
        target.activityOrderQrCode = finder.castView(view, R.id.activity_order_qr_code, "field 'activityOrderQrCode'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Both fields are cleared so the activity keeps no view references after teardown.
        target.ivQrCode = null;
        target.activityOrderQrCode = null;
    }
}
