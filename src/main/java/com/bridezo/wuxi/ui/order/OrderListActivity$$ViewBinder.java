/*
 * Binds the pull-to-refresh list, the root layout and the empty-state layout to OrderListActivity
 * after the base binder has run, and nulls all three on unbind. findRequiredView fails when an id
 * is missing, so the layout must contain each one, and a field added in bind needs a matching null
 * in unbind.
 */
package com.bridezo.wuxi.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import com.bridezo.wuxi.R;
import com.bridezo.wuxi.ui.BaseActivity$$ViewBinder;

public class OrderListActivity$$ViewBinder<T extends OrderListActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = finder.castView(view, R.id.listView, "field 'listView'");
        view = finder.findRequiredView(source, R.id.activity_my_collection, "field 'activityMyCollection'");
        target.activityMyCollection = finder.castView(view, R.id.activity_my_collection, "field 'activityMyCollection'");
        view = finder.findRequiredView(source, R.id.no_order_ll, "field 'noOrderLl'");
        target.noOrderLl = finder.castView(view, R.id.no_order_ll, "field 'noOrderLl'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Clearing these fields stops the activity from holding its detached views.
        target.listView = null;
        target.activityMyCollection = null;
        target.noOrderLl = null;
    }
}
