/*
 * Supplies the ListView for the pull-to-refresh wrapper and judges whether the list shows its top
 * or its end. The list gets a header text row that cannot be selected.
 */
package com.rennorel.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/** ListView with one header row ("下拉刷新"), so item positions start at 1. */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context);
        TextView header = new TextView(context);
        header.setText("下拉刷新");
        header.setGravity(Gravity.CENTER);
        header.setPadding(0, 20, 0, 20);
        // Null data and isSelectable false keep the header from being selected. It still counts as
        // position 0 in the list's positions and in getCount.
        listView.addHeaderView(header, null, false);
        return listView;
    }

    @Override
    protected boolean isReadyForPullStart() {
        View first = mRefreshableView.getChildAt(0);
        // A list with no child views counts as at the top. Otherwise the first row must be
        // position 0 with its top edge not scrolled above the list.
        return first == null || (mRefreshableView.getFirstVisiblePosition() == 0 && first.getTop() >= 0);
    }

    @Override
    protected boolean isReadyForPullEnd() {
        // getCount includes the header; for example, the header plus 5 items gives 6, so the list
        // is ready when the last visible position is 5 or more.
        return mRefreshableView.getLastVisiblePosition() >= mRefreshableView.getCount() - 1;
    }

    public void setAdapter(ListAdapter adapter) {
        mRefreshableView.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mRefreshableView.setOnItemClickListener(listener);
    }
}
