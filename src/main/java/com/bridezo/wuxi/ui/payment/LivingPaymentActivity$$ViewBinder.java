/*
 * Attaches the header title and the payment grid from the layout to the activity's fields once the
 * parent binder has bound its own views, and sets both fields back to null on unbind. A missing id
 * makes findRequiredView fail with the quoted field name.
 */
package com.bridezo.wuxi.ui.payment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bridezo.wuxi.R;
import com.bridezo.wuxi.ui.BaseActivity$$ViewBinder;

public class LivingPaymentActivity$$ViewBinder<T extends LivingPaymentActivity>
        extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
    
        View view;
        view = finder.findRequiredView(source, R.id.tv_header_title, "field 'tvHeaderTitle'");
        target.tvHeaderTitle = finder.castView(view, R.id.tv_header_title, "field 'tvHeaderTitle'");
        view = finder.findRequiredView(source, R.id.payment_rc_grid, "field 'paymentRcGrid'");
        target.paymentRcGrid = finder.castView(view, R.id.payment_rc_grid, "field 'paymentRcGrid'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
    
        target.tvHeaderTitle = null;
        target.paymentRcGrid = null;
    }
}
