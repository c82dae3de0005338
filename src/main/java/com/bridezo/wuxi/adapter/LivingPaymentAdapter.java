/*
 * Shows seven fixed bill-payment tiles with no backing list; the adapter position alone picks each
 * tile's drawable and label in onBindViewHolder's switch. It inflates the same item_type layout
 * and view ids as the home entry tiles. getItemCount returns 7 to match cases 0 through 6. A
 * position outside that range would get no icon or label and keep whatever a recycled view last
 * showed.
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

public class LivingPaymentAdapter extends RecyclerView.Adapter<LivingPaymentAdapter.ViewHolder> {

    public Context mContext;

    public LivingPaymentAdapter(Context context) {
        mContext = context;
    }

    @Override
    public LivingPaymentAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View layout = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_type, viewGroup, false);
        return new LivingPaymentAdapter.ViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int type) {
        switch (type){
            case 0:
                viewHolder.typeIV.setImageResource(R.drawable.shuifei);
                viewHolder.typeTV.setText("水费");
                viewHolder.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                break;
            // Cases 1 to 6 set no listener, so a recycled view that last showed tile 0 keeps that
            // tile's listener.
            case 1:
                viewHolder.typeIV.setImageResource(R.drawable.dianfei);
                viewHolder.typeTV.setText("电费");
                break;
            case 2:
                viewHolder.typeIV.setImageResource(R.drawable.ranqifei);
                viewHolder.typeTV.setText("燃气费");
                break;
            case 3:
                viewHolder.typeIV.setImageResource(R.drawable.youxiandianshi);
                viewHolder.typeTV.setText("有线电视");
                break;
            case 4:
                viewHolder.typeIV.setImageResource(R.drawable.guhua);
                viewHolder.typeTV.setText("固话");
                break;
            case 5:
                viewHolder.typeIV.setImageResource(R.drawable.kuandai);
                viewHolder.typeTV.setText("宽带");
                break;
            case 6:
                viewHolder.typeIV.setImageResource(R.drawable.wuyefei);
                viewHolder.typeTV.setText("物业费");
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Seven tiles, one per case above; the count and the switch must change together.
        return 7;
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
