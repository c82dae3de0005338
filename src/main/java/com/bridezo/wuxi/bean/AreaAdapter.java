/*
 * Feeds an AdapterView with region rows: the list comes from the constructor or is swapped by
 * refresh, and getView writes each entry's localName into the single TextView of the platform's
 * simple_list_item_1 layout. The wildcard element type lets lists of ProvinceBean.ContentBean
 * subclasses, such as CityBean.ContentBean, be shown without copying.
 */
package com.bridezo.wuxi.bean;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Region names (provinces, cities or counties), one per row.
 */
public class AreaAdapter extends BaseAdapter {

    private Context context;
    private List<? extends ProvinceBean.ContentBean> dataList;

    public AreaAdapter(Context context, List<? extends ProvinceBean.ContentBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void refresh(List<? extends ProvinceBean.ContentBean> dataList) {
        // Replaces the reference, not the contents, then notifies so visible rows redraw; a null
        // list would make getCount throw.
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids are not tied to a region and change when refresh
        // reorders the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Recycled rows are reused as they are; the TextView cast below holds because
            // simple_list_item_1's root is a TextView.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(dataList.get(position).getLocalName());
        return convertView;
    }
}
