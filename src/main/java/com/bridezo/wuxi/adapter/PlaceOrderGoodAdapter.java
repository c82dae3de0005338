/*
 * Binds each goods entry of an order detail to a read-only row showing image, name, spec, quantity
 * and unit price. The caller's list is held by reference, so changes the caller makes to it show
 * up after the view is told to refresh. Rows reuse inflated views through a tagged holder, so each
 * bind must set every widget again.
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
import com.bumptech.glide.request.RequestOptions;
import com.bridezo.wuxi.R;
import com.bridezo.wuxi.bean.OrderDetailGetBean;
import com.bridezo.wuxi.utils.MoneyUtil;

import java.util.ArrayList;
import java.util.List;

public class PlaceOrderGoodAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    public Context mContext;
    /**
     * Replaced by the list passed to the constructor. The caller keeps ownership and must not pass
     * null, since getCount and getView read it directly.
     */
    private List<OrderDetailGetBean.OrderDetailBean.GoodsItemsBean> dataList = new ArrayList<>();
    private ConvertViewOnClickListener convertViewOnClickListener;

    public PlaceOrderGoodAdapter(Context context, List<OrderDetailGetBean.OrderDetailBean.GoodsItemsBean> dataLists) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        dataList = dataLists;

    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The holder is built once per inflated row and stored as the view's tag. A recycled view
        // skips the lookups and reads the tag back.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_order_goods, null);
            viewHolder.logoIV = convertView.findViewById(R.id.item_iv_logo);
            viewHolder.nameTV = convertView.findViewById(R.id.goods_tv_name);
            viewHolder.specTV = convertView.findViewById(R.id.goods_tv_spec);
            viewHolder.priceTV = convertView.findViewById(R.id.goods_tv_price);
            viewHolder.numTV = convertView.findViewById(R.id.goods_tv_num);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
//        把数据载入到控件当中
        final OrderDetailGetBean.OrderDetailBean.GoodsItemsBean goodsItemsBean = dataList.get(position);
        // A null or empty URL clears the image view instead of loading, so a recycled row does not
        // keep the previous item's picture. A failed load shows the fallback drawable.
        if(goodsItemsBean.getImgUrl()!=null&& !goodsItemsBean.getImgUrl().isEmpty()){
            Glide.with(mContext)
                    .load(goodsItemsBean.getImgUrl())
                    .apply(new RequestOptions()
                            .error(mContext.getResources().getDrawable(R.drawable.moerntupian)))
                    .into(viewHolder.logoIV);
        } else {
            Glide.with(mContext).clear(viewHolder.logoIV);
        }
        viewHolder.nameTV.setText(goodsItemsBean.getGoodsName());
        viewHolder.specTV.setText(goodsItemsBean.getSpec());
        // The quantity gets an X prefix, so a num of 2 shows as X2. The price gets a yen sign
        // before the string that MoneyUtil returns.
        viewHolder.numTV.setText("X" + goodsItemsBean.getNum());
        viewHolder.priceTV.setText("¥" + MoneyUtil.doubleToString(goodsItemsBean.getUnitPrice()));
        return convertView;
    }

    public void setConvertViewOnClickListener(ConvertViewOnClickListener convertViewOnClickListener) {
        this.convertViewOnClickListener = convertViewOnClickListener;
    }

    /**
     * Caches the five child views of item_order_goods, so getView calls findViewById only when a
     * row is first inflated.
     */
    static class ViewHolder {
        public ImageView logoIV;
        public TextView nameTV;
        public TextView specTV;
        public TextView priceTV;
        public TextView numTV;

    }

    public interface ConvertViewOnClickListener {
        void onClickListenerConvertView(int position);
    }
}
