/*
 * Shows items that may be either special-product or entertainment beans, each with an image and a
 * trade name. onBindViewHolder checks the runtime type of each element and uses that bean's URL,
 * name and id. Tapping an item opens a WebViewActivity on a detail URL built from a Urls constant
 * plus that id. Padding depends on position, so the first item gets an extra leading margin.
 */
package com.bridezo.wuxi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bridezo.wuxi.R;
import com.bridezo.wuxi.bean.EntertainmentListResultBean;
import com.bridezo.wuxi.bean.SpecialProductResultBean;
import com.bridezo.wuxi.net.Urls;
import com.bridezo.wuxi.ui.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class ScenicSpotAdapter extends RecyclerView.Adapter<ScenicSpotAdapter.ViewHolder> {
    public Context mContext;
    /**
     * Typed with a wildcard because the caller may pass either bean type. The list reference
     * belongs to the caller.
     */
    private List<?> dataList = new ArrayList<>();

    public ScenicSpotAdapter(Context context, List<?> dataLists) {
        mContext = context;
        dataList = dataLists;
    }

    @Override
    public ScenicSpotAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_house, parent, false);
        return new ScenicSpotAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ScenicSpotAdapter.ViewHolder holder, final int position) {
        // Two separate type checks: a SpecialProductBean gets the special-product URL and an
        // EntertainmentBean gets the entertainment one. The click URL is the constant with the id
        // appended as text, so an id of 12 adds "12" to the end.
        if (dataList.get(position) instanceof SpecialProductResultBean.SpecialProductBean) {
            final SpecialProductResultBean.SpecialProductBean specialProductBean = (SpecialProductResultBean.SpecialProductBean) dataList.get(position);
            Glide.with(mContext).load(specialProductBean.getUrl()).into(holder.logoIV);
            holder.nameTV.setText(specialProductBean.getTradeName());
            holder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewActivity.actionStart(Urls.API_SPECIALPRODUCT+specialProductBean.getId(),mContext);
                }
            });
        }
        if (dataList.get(position) instanceof EntertainmentListResultBean.EntertainmentBean) {
            final EntertainmentListResultBean.EntertainmentBean entertainmentBean = (EntertainmentListResultBean.EntertainmentBean) dataList.get(position);
            Glide.with(mContext).load(entertainmentBean.getUrl()).into(holder.logoIV);
            holder.nameTV.setText(entertainmentBean.getTradeName());
            holder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewActivity.actionStart(Urls.API_ENTERTAINMENT+entertainmentBean.getId(),mContext);
                }
            });
        }

        // Padding is set on every bind because holders are recycled. The first item gets 40 on
        // both sides and every other item only 40 on the right, so items are 40 apart with a 40
        // margin before the first. setPadding takes raw pixels.
        if(position==0){
            holder.root.setPadding(40,0,40,0);
        }else{
            holder.root.setPadding(0,0,40,0);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View root;
        private final ImageView logoIV;
        private final TextView nameTV;

        public ViewHolder(View view) {
            super(view);
            root = view;
            logoIV = (ImageView) view.findViewById(R.id.item_iv_house);
            nameTV = (TextView) view.findViewById(R.id.item_tv_house);

        }
    }
}
