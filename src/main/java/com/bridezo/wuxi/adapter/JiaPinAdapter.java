/*
 * Binds a mixed list of two record kinds, one named by a hotel name and one by a restaurant name,
 * to image-and-name cards. The list's element type is unknown, so onBindViewHolder picks the kind
 * by instanceof at each position, loads the entry's image, sets its name and wires a tap that
 * opens a web page for that entry's id. Entries of any other type get only padding, so a recycled
 * card would still show its previous content.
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
import com.bridezo.wuxi.bean.TaoYuanJiaPinResultBean;
import com.bridezo.wuxi.bean.TaoYuanXianJuResultBean;
import com.bridezo.wuxi.net.Urls;
import com.bridezo.wuxi.ui.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class JiaPinAdapter extends RecyclerView.Adapter<JiaPinAdapter.ViewHolder> {

    public Context mContext;
    /**
     * Held by reference from the constructor; an element is drawn only if it is one of the two
     * ObjsBean types checked in onBindViewHolder.
     */
    private List<?> dataList = new ArrayList<>();

    public JiaPinAdapter(Context context, List<?> dataList) {
        mContext = context;
        this.dataList = dataList;
    }

    @Override
    public JiaPinAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View layout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_house, viewGroup, false);
        return new JiaPinAdapter.ViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Both checks run at each position, and since one object can't be both types at most one
        // branch binds.
        if (dataList.get(position) instanceof TaoYuanXianJuResultBean.ObjsBean) {
            TaoYuanXianJuResultBean.ObjsBean xianju = (TaoYuanXianJuResultBean.ObjsBean) dataList.get(position);

            Glide.with(mContext)
                    .load(xianju.getUrl())
                    .into(viewHolder.logoIV);

            viewHolder.nameTV.setText(xianju.getHotelName());

            viewHolder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The page URL is the hotel column constant with the id appended as text, for
                    // example an id of 12 gives the constant followed by 12.
                    WebViewActivity.actionStart(Urls.API_HOTEL_COLUMN + xianju.getId(), mContext);
                }
            });
        }

        if (dataList.get(position) instanceof TaoYuanJiaPinResultBean.ObjsBean) {
            TaoYuanJiaPinResultBean.ObjsBean jiapin = (TaoYuanJiaPinResultBean.ObjsBean) dataList.get(position);

            Glide.with(mContext)
                    .load(jiapin.getUrl())
                    .into(viewHolder.logoIV);

            viewHolder.nameTV.setText(jiapin.getRestaurantName());

            viewHolder.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same scheme as above, with the restaurant column constant.
                    WebViewActivity.actionStart(Urls.API_RESTAURANT_COLUMN + jiapin.getId(), mContext);
                }
            });
        }

        // Padding applies whatever the entry's type: 40 px on both sides for the first item and on
        // the right only for the rest, with all sides set so recycled views are reset.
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
