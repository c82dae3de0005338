/*
 * Binds a list of homepage ad entries to a RecyclerView of rounded images, one item per entry. The
 * caller's list is held by reference, so getItemCount and onBindViewHolder both read its current
 * contents, and changes show once the caller notifies the adapter. Each bound item loads its image
 * from the entry's content value and gets padding that depends on its position.
 */
package com.bridezo.wuxi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bridezo.wuxi.R;
import com.bridezo.wuxi.bean.AdsHomepageTopRusultBean;
import com.bridezo.wuxi.view.RoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

public class HomeBannerAdapter extends RecyclerView.Adapter<HomeBannerAdapter.ViewHolder> {

    public Context mContext;
    private List<AdsHomepageTopRusultBean.AdsBean> dataList = new ArrayList<>();

    public HomeBannerAdapter(Context context, List<AdsHomepageTopRusultBean.AdsBean> dataList) {
        mContext = context;
        // The constructor's list replaces the empty default, so passing null makes getItemCount
        // throw.
        this.dataList = dataList;
    }

    @Override
    public HomeBannerAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View layout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_banner, viewGroup, false);
        return new HomeBannerAdapter.ViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        AdsHomepageTopRusultBean.AdsBean ads = dataList.get(position);

        // Glide neither keeps this image in memory nor writes it to disk, so every bind fetches it
        // again from its source.
        Glide.with(mContext)
                .load(ads.getContent())
                .apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(viewHolder.adsIV);

        // The first item gets 40 px on both sides and every later item only 40 px on the right, so
        // items placed in a row have 40 px gaps and the first is inset from the edge. Both
        // branches set all four sides because a recycled view keeps the padding of its last bind.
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
        private final RoundAngleImageView adsIV;

        public ViewHolder(View root) {
            super(root);
            this.root = root;
            adsIV = root.findViewById(R.id.home_iv_banner);
        }
    }
}
