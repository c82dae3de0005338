/*
 * Shows a fixed set of four entry tiles, each with a drawable, a label and a click action, with no
 * backing list. The adapter position alone selects the tile in onBindViewHolder's switch: 0 opens
 * the map screen, 1 and 2 open web pages for two different URL constants, and 3 only shows a short
 * notice. The count of 4 in getItemCount must match the switch cases. A larger count would bind
 * positions with no case, and a recycled view there would keep the icon, text and listener of its
 * previous tile.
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
import com.bridezo.wuxi.ui.home.AmapActivity;
import com.bridezo.wuxi.utils.ToastUtil;

public class HomeTypeAdapter extends RecyclerView.Adapter<HomeTypeAdapter.ViewHolder> {

    public Context mContext;

    public HomeTypeAdapter(Context context) {
        mContext = context;
    }

    @Override
    public HomeTypeAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View layout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_type, viewGroup, false);
        return new HomeTypeAdapter.ViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int type) {

        switch (type) {
            case 0:
                viewHolder.typeIV.setImageResource(R.drawable.meiliyangshan);
                viewHolder.typeTV.setText("阳山导览");
                // Each case sets its own listener, which replaces whatever listener a recycled
                // view held from its previous position.
                viewHolder.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AmapActivity.actionStart(mContext);
                    }
                });
                break;
            case 1:
                viewHolder.typeIV.setImageResource(R.drawable.huodongfabu);
                viewHolder.typeTV.setText("阳山四季");
                viewHolder.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The page opens through the shared WebViewActivity with a URL constant;
                        // case 2 does the same with a different constant.
                        WebViewActivity.actionStart(Urls.API_ACTIVITY_LISTBYPAGE, mContext);
                    }
                });
                break;
            case 2:
                viewHolder.typeIV.setImageResource(R.drawable.yangshantechan);
                viewHolder.typeTV.setText("阳山特产");
                viewHolder.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebViewActivity.actionStart(Urls.API_SHOPINFO_LISTBYPAGE, mContext);
                    }
                });
                break;
            case 3:
                viewHolder.typeIV.setImageResource(R.drawable.jinrongfuwu);
                viewHolder.typeTV.setText("金融服务");
                viewHolder.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This tile has no screen of its own; tapping it only shows a short
                        // notice.
                        ToastUtil.showShortTip("暂未开放");
                    }
                });
                break;
        }
    }

    @Override
    public int getItemCount() {
        // One per case in the switch above; the count and the cases must change together.
        return 4;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView typeTV;
        public final ImageView typeIV;
        public final View root;

        public ViewHolder(View root) {
            super(root);
            typeTV = root.findViewById(R.id.item_tv_type);
            typeIV = root.findViewById(R.id.item_iv_type);
            this.root = root;
        }
    }
}
