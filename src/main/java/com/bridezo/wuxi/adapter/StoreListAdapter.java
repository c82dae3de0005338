/*
 * Binds a list of store beans to rows that show the store name and up to three images loaded with
 * Glide. Each row's child views are looked up once and cached in a ViewHolder kept in the view's
 * tag, so recycled rows skip those lookups. Tapping the entry text opens StoreDetailActivity with
 * that row's bean. Tapping an image opens ImageListActivity with the store's whole image list and
 * the index of the tapped image.
 */
package com.bridezo.wuxi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bridezo.wuxi.R;
import com.bridezo.wuxi.bean.StoreListBean;
import com.bridezo.wuxi.ui.store.ImageListActivity;
import com.bridezo.wuxi.ui.store.StoreDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class StoreListAdapter extends BaseAdapter {

    /**
     * The constructor replaces this with the caller's list, keeping the reference rather than
     * copying it. It must not be null, since getCount and getView both call into it.
     */
    private List<StoreListBean.StoreListDetailBean> dataList = new ArrayList<StoreListBean.StoreListDetailBean>();
    public Context mContext;
    private LayoutInflater mInflater;

    public StoreListAdapter(Context context,  List<StoreListBean.StoreListDetailBean> list) {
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
        // No bean is returned for any position; getView reads row data from dataList directly
        // instead.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null convertView means no row is free for reuse, so a new one is inflated and its
        // views are found and cached. Otherwise the cached holder is read back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_store_list, null);
            holder.logoIV = (ImageView) convertView.findViewById(R.id.item_iv_store);
            holder.nameTV = (TextView)convertView.findViewById(R.id.item_tv_store_name);
            holder.intoTV = (TextView)convertView.findViewById(R.id.store_tv_into);
            holder.oneIV = (ImageView)convertView.findViewById(R.id.squareimageview_one);
            holder.twoIV = (ImageView) convertView.findViewById(R.id.squareimageview_two);
            holder.threeIV = (ImageView) convertView.findViewById(R.id.squareimageview_three);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every text, visibility and listener below is set on each call, because a recycled row
        // still holds the values of the position it showed before.
        final StoreListBean.StoreListDetailBean storeListDetailBean = dataList.get(position);

        holder.nameTV.setText(storeListDetailBean.getSname());
        // Image indexes 0, 1 and 2 map to the three image views in order. Any images after the
        // third are not drawn in the row, and a view with no image of this store is hidden.
        holder.oneIV.setVisibility(storeListDetailBean.getImages().size() > 0 ? View.VISIBLE : View.INVISIBLE);
        holder.twoIV.setVisibility(storeListDetailBean.getImages().size() > 1 ? View.VISIBLE : View.INVISIBLE);
        holder.threeIV.setVisibility(storeListDetailBean.getImages().size() > 2 ? View.VISIBLE : View.INVISIBLE);
        // With two images, the loop runs for i = 0 and 1, filling oneIV and twoIV, while threeIV
        // was made INVISIBLE above and keeps its space in the row.
        for (int i = 0; i < storeListDetailBean.getImages().size(); i++) {
            if (i == 0) {
                Glide.with(mContext).load(storeListDetailBean.getImages().get(i)).into(holder.oneIV);
            }
            if (i == 1) {
                Glide.with(mContext).load(storeListDetailBean.getImages().get(i)).into(holder.twoIV);
            }
            if (i == 2) {
                Glide.with(mContext).load(storeListDetailBean.getImages().get(i)).into(holder.threeIV);
            }
        }

        // Each listener captures this call's final bean, so a recycled row opens the store it now
        // shows, not the one it showed before.
        holder.intoTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StoreDetailActivity.actionStart(mContext, storeListDetailBean);
            }
        });

        holder.oneIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index passed is the image's place in the store's list, matching the view it
                // was drawn into.
                ImageListActivity.actionStart(mContext, storeListDetailBean.getImages(), 0);
            }
        });
        holder.twoIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageListActivity.actionStart(mContext, storeListDetailBean.getImages(), 1);
            }
        });
        holder.threeIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageListActivity.actionStart(mContext, storeListDetailBean.getImages(), 2);
            }
        });

        return convertView;
    }

    /**
     * Caches the row's child views so getView can reuse them without calling findViewById again.
     */
    static class ViewHolder {
        public ImageView logoIV;
        public TextView nameTV;
        public TextView recommendeTV;
        public TextView intoTV;
        public ImageView oneIV,twoIV,threeIV;
    }
}
