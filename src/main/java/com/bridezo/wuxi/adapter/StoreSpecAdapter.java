/*
 * Shows a store's goods as a single-choice list of spec and price labels. The chosen goods id
 * lives in checkId. Tapping a label stores its id, redraws every row so only the matching one is
 * highlighted, then reports the tapped position to the listener registered through
 * setConvertViewOnClickListener.
 */
package com.bridezo.wuxi.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridezo.wuxi.R;
import com.bridezo.wuxi.bean.StoreDetailBean;

import java.util.ArrayList;
import java.util.List;

public class StoreSpecAdapter extends BaseAdapter {

    private List<StoreDetailBean.GoodsListBean> dataList = new ArrayList<StoreDetailBean.GoodsListBean>();
    public Context mContext;
    private LayoutInflater mInflater;

    /**
     * Selection is kept by goods id, not by position. Starting at 0, no row is highlighted unless
     * some goods item has id 0.
     */
    private int checkId = 0;
    private StoreSpecAdapter.CheckOnClickListener checkOnClickListener;


    public StoreSpecAdapter(Context context,  List<StoreDetailBean.GoodsListBean> list) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        this.dataList = list;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_store_spec, null);
            holder.specTV = (TextView) convertView.findViewById(R.id.item_tv_spec);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final StoreDetailBean.GoodsListBean goodsListBean = dataList.get(position);

        // For spec "L" and price 99 the label reads "L      99元", with six spaces between the spec
        // and the price.
        holder.specTV.setText(goodsListBean.getSpec() + "      " + goodsListBean.getPrice() + "元");

        // Both branches set background and text color, so a recycled row that was highlighted is
        // reset.
        if (checkId == goodsListBean.getId()) {
            holder.specTV.setBackgroundResource(R.drawable.shape_store_spec);
            holder.specTV.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            holder.specTV.setBackgroundResource(R.drawable.shape_store_spec_white);
            holder.specTV.setTextColor(Color.parseColor("#666666"));
        }

        holder.specTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkId must change before notifyDataSetChanged, so the redraw it triggers
                // highlights the new choice. The listener runs after that, and only if one was
                // set.
                checkId = goodsListBean.getId();
                notifyDataSetChanged();
                if (checkOnClickListener != null) {
                    checkOnClickListener.onClickListenerConvertView(position);
                }
            }
        });

        return convertView;
    }

    /**
     * Only one listener is kept; a later call replaces it, and passing null turns the callback
     * off.
     */
    public void setConvertViewOnClickListener(StoreSpecAdapter.CheckOnClickListener checkOnClickListener){
        this.checkOnClickListener = checkOnClickListener;
    }

    static class ViewHolder {
        public TextView specTV;
    }

    public interface CheckOnClickListener{
        void onClickListenerConvertView(int position);
    }
}
