/*
 * Connects the area picker's three lists (province, city, county) and its root layout to
 * AreaActivity's fields. On unbind it nulls all four fields after the parent binder has cleared
 * its own.
 */
package com.bridezo.wuxi.ui.personal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.bridezo.wuxi.R;
import com.bridezo.wuxi.ui.BaseActivity$$ViewBinder;

public class AreaActivity$$ViewBinder<T extends AreaActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
    
        View view;
        // findRequiredView fails when the layout lacks the id and names the field from its last
        // argument. castView then returns the view as the field's declared type, either ListView
        // or LinearLayout.
        view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = finder.castView(view, R.id.listView, "field 'listView'");
        view = finder.findRequiredView(source, R.id.listViewCity, "field 'listViewCity'");
        target.listViewCity = finder.castView(view, R.id.listViewCity, "field 'listViewCity'");
        view = finder.findRequiredView(source, R.id.listViewCountry, "field 'listViewCountry'");
        target.listViewCountry = finder.castView(view, R.id.listViewCountry, "field 'listViewCountry'");
        view = finder.findRequiredView(source, R.id.activity_area, "field 'activityArea'");
        target.activityArea = finder.castView(view, R.id.activity_area, "field 'activityArea'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
    
        target.listView = null;
        target.listViewCity = null;
        target.listViewCountry = null;
        target.activityArea = null;
    }
}
