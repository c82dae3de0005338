/*
 * Binds a list of scenic-spot entries to image-and-name cards that open the spot's web page when
 * tapped. Each bind loads the entry's image URL, sets its scenic name and replaces the click
 * listener, so a recycled view always reflects its current position. The list comes from the
 * constructor and is held by reference, so getItemCount follows changes the caller makes to it.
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
import com.bridezo.wuxi.bean.ScenicspotColumnListRusultBean;
import com.bridezo.wuxi.net.Urls;
import com.bridezo.wuxi.ui.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class JingdianAdapter extends RecyclerView.Adapter<JingdianAdapter.ViewHolder> {

    public Context mContext;
    private List<ScenicspotColumnListRusultBean.ObjsBean> dataList = new ArrayList<>();

    public JingdianAdapter(Context context, List<ScenicspotColumnListRusultBean.ObjsBean> dataList) {
        mContext = context;
        this.dataList = dataList;
    }

    @Override
    public JingdianAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View layout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_jingdian, viewGroup, false);
        return new JingdianAdapter.ViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        // Declared final so the click listener captures the entry bound at this moment.
        final ScenicspotColumnListRusultBean.ObjsBean objsBean = dataList.get(position);

        Glide.with(mContext)
                .load(objsBean.getUrl())
                .into(viewHolder.logoIV);

        viewHolder.nameTV.setText(objsBean.getScenicName());

        viewHolder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page URL is the scenic-spot column constant with the entry id appended as
                // text.
                WebViewActivity.actionStart(Urls.API_SCENICSPOT_COLUMN + objsBean.getId(), mContext);
            }
        });

        // First item: 40 px on both sides; others: 40 px on the right only. All four sides are set
        // so a recycled view drops its old padding.
        if (position == 0) {
            viewHolder.root.setPadding(40, 0, 40, 0);
        } else {
            viewHolder.root.setPadding(0, 0, 40, 0);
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

        public ViewHolder(View root) {
            super(root);
            this.root = root;
            logoIV = root.findViewById(R.id.item_iv_house);
            nameTV = root.findViewById(R.id.item_tv_house);
        }
    }
}
