/*
 * Lists the goods of an order in ListView rows that show image, name, spec, quantity and price.
 * getView recycles rows through a holder kept in the view tag and binds each cart entry from the
 * list given at construction, which is held by reference. getItem and getItemId return fixed
 * values, so rows are bound by position through getView only. A row-click callback type and its
 * setter are declared alongside.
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
import com.bridezo.wuxi.bean.CarListBean;
import com.bridezo.wuxi.utils.MoneyUtil;

import java.util.ArrayList;
import java.util.List;

public class OrderGoodsAdapter extends BaseAdapter {
    public Context mContext;
    private LayoutInflater mInflater;

    private List<CarListBean.CartListBean> dataList = new ArrayList<>();

    public OrderGoodsAdapter(Context context, List<CarListBean.CartListBean> dataList) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; the entries are read straight from the list.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids can't tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        View root;

        if (convertView == null) {
            viewHolder = new ViewHolder();

            root = mInflater.inflate(R.layout.item_order_goods, null);

            viewHolder.logoIV = root.findViewById(R.id.item_iv_logo);
            viewHolder.nameTV = root.findViewById(R.id.goods_tv_name);
            viewHolder.specTV = root.findViewById(R.id.goods_tv_spec);
            viewHolder.priceTV = root.findViewById(R.id.goods_tv_price);
            viewHolder.numTV = root.findViewById(R.id.goods_tv_num);

            root.setTag(viewHolder);
        } else {
            root = convertView;
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final CarListBean.CartListBean goods = dataList.get(position);

        // An image is requested only for a non-empty URL, and a failed load shows the default
        // picture drawable instead.
        if (goods.getImgUrl() != null && !goods.getImgUrl().isEmpty()) {
            Glide.with(mContext)
                    .load(goods.getImgUrl())
                    .apply(new RequestOptions().error(mContext.getResources().getDrawable(R.drawable.moerntupian)))
                    .into(viewHolder.logoIV);
        } else {
            // With no URL the view's request is cleared, so a recycled row doesn't keep the
            // previous goods' image.
            Glide.with(mContext).clear(viewHolder.logoIV);
        }

        viewHolder.nameTV.setText(goods.getGname());
        viewHolder.specTV.setText(goods.getSpec());
        // Quantity shows as X followed by the number, for example 3 gives X3.
        viewHolder.numTV.setText("X" + goods.getNum());
        // The price is turned into text by MoneyUtil.doubleToString, then the yuan sign is put in
        // front.
        viewHolder.priceTV.setText("¥" + MoneyUtil.doubleToString(goods.getPrice()));

        return root;
    }

    static class ViewHolder {
        public ImageView logoIV;
        public TextView nameTV;
        public TextView specTV;
        public TextView priceTV;
        public TextView numTV;
    }

    /**
     * Callback type that receives a row position; one can be stored through the setter below.
     */
    public interface ConvertViewOnClickListener {
        void onClickListenerConvertView(int position);
    }

    private ConvertViewOnClickListener convertViewOnClickListener; //自定义的监听事件

    public void setConvertViewOnClickListener(ConvertViewOnClickListener convertViewOnClickListener) {
        this.convertViewOnClickListener = convertViewOnClickListener;
    }
}
