/*
 * Fills a fixed set of five category entries, each with an icon, a label and a click target.
 * Position alone decides the content: positions 0 to 3 open a WebViewActivity on a URL constant
 * from Urls, and position 4 opens TrafficActivity. No data list is held; the adapter only needs
 * the context to start those screens.
 */
package com.bridezo.wuxi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridezo.wuxi.R;
import com.bridezo.wuxi.net.Urls;
import com.bridezo.wuxi.ui.WebViewActivity;
import com.bridezo.wuxi.ui.home.TrafficActivity;

public class PlayTypeAdapter extends RecyclerView.Adapter<PlayTypeAdapter.ViewHolder> {
    /**
     * Used by the click handlers to start the target screens, so it must be a context that can
     * start activities.
     */
    public Context mContext;

    public PlayTypeAdapter(Context context) {
        mContext = context;
    }

    @Override
    public PlayTypeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_type, parent, false);
        return new PlayTypeAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PlayTypeAdapter.ViewHolder holder, int position) {
        // Each case sets the icon, the label and a new click listener together, so a recycled
        // holder never keeps another category's target. For example, position 2 gets the 餐饮 label
        // and opens the restaurant listing URL. A position outside 0 to 4 would match no case, and
        // the fixed item count keeps positions inside that range.
        switch (position) {
            case 0:
                holder.typeIV.setImageResource(R.drawable.icon_gonglue);
                holder.typeTV.setText("攻略");
                holder.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebViewActivity.actionStart(Urls.API_WALK_ETAIL,mContext);
                    }
                });
                break;
            case 1:
                holder.typeIV.setImageResource(R.drawable.icon_yuding);
                holder.typeTV.setText("酒店");
                holder.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebViewActivity.actionStart(Urls.API_HOTEL_COLUMN_LISTBYPAGE,mContext);
                    }
                });
                break;
            case 2:
                holder.typeIV.setImageResource(R.drawable.icon_canying);
                holder.typeTV.setText("餐饮");
                holder.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebViewActivity.actionStart(Urls.API_RESTAURANT_COLUMN_LISTBYPAGE,mContext);
                    }
                });
                break;
            case 3:
                holder.typeIV.setImageResource(R.drawable.icon_menpiao);
                holder.typeTV.setText("门票");
                holder.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebViewActivity.actionStart(Urls.API_SCENICSPOT_COLUMN_LISTALL,mContext);
                    }
                });
                break;
            case 4:
                holder.typeIV.setImageResource(R.drawable.icon_jiaotong);
                holder.typeTV.setText("交通");
                holder.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TrafficActivity.actionStart(mContext);
                    }
                });
                break;
        }

    }

    @Override
    public int getItemCount() {
        // Must match the number of switch cases in onBindViewHolder. Raising it without adding a
        // case would leave the extra holders with no icon, label or listener set.
        return 5;
    }

    /**
     * root is the whole inflated item view, so a click anywhere on the item fires the listener.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView typeTV;
        public final ImageView typeIV;
        public final View root;

        public ViewHolder(View view) {
            super(view);
            typeTV = (TextView) view.findViewById(R.id.item_tv_type);
            typeIV = (ImageView) view.findViewById(R.id.item_iv_type);
            root = view;
        }

    }
}
