/*
 * Fills a ListView with order rows and lets the user delete an order through a confirmation dialog
 * and a server call. getView reuses row views through a holder kept in the view tag, then binds
 * the order's name, mobile, order time and amount. When the adapter's status string is "1" or "5"
 * it shows the delete button. Confirming the dialog sends the order id to the delete API, and a
 * zero response code removes that order object from the shared list and redraws it. refresh swaps
 * in a new list from the caller.
 */
package com.bridezo.wuxi.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bridezo.wuxi.R;
import com.bridezo.wuxi.bean.OrderDetailListBean;
import com.bridezo.wuxi.net.RequestData;
import com.bridezo.wuxi.net.okhttp.callback.ResponseCallBack;
import com.bridezo.wuxi.utils.ToastUtil;
import com.bridezo.wuxi.view.AlertDialog;

import java.util.List;

import okhttp3.Call;

public class OrderAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<OrderDetailListBean.OrderListBean.RowsBean> dataList;
    private Context ctx;
    private boolean isShowDelete = false;
    /**
     * Set once at construction and the same for every row; it must not be null, since getView
     * calls equals on it.
     */
    private String status;

    public OrderAdapter(Context ctx, List<OrderDetailListBean.OrderListBean.RowsBean> dataList, String status) {
        this.ctx = ctx;
        mInflater = LayoutInflater.from(ctx);
        this.dataList = dataList;
        this.status = status;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the order, so getItem gives back an Integer.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder viewHolder;

        // A null convertView means no row to reuse, so one is inflated and its views cached in a
        // holder stored as the tag. Otherwise the tag holds the holder made earlier.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = mInflater.inflate(R.layout.item_order_list, null);
            viewHolder.tvBuyerName = (TextView) view.findViewById(R.id.tv_order_buyer_name);
            viewHolder.tvOrderCreateTime = (TextView) view.findViewById(R.id.tv_order_create_time);
            viewHolder.tvOrderPayRemark = (TextView) view.findViewById(R.id.tv_order_pay_remark);
            viewHolder.tvOrderRealyPay = (TextView) view.findViewById(R.id.tv_order_realy_pay);
            viewHolder.deleteTV = (TextView) view.findViewById(R.id.item_tv_delete);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) convertView.getTag();
        }


        // Declared final so the delete callbacks capture this row's order object, not its
        // position, which may point to another order after the list changes.
        final OrderDetailListBean.OrderListBean.RowsBean dataBean = dataList.get(position);
        //订单信息
        viewHolder.tvBuyerName.setText(dataBean.getSname());
        viewHolder.tvOrderCreateTime.setText(dataBean.getMobile());
        viewHolder.tvOrderPayRemark.setText(dataBean.getOrderTime());
        // The amount is appended after a yuan sign as it comes, with no formatting.
        viewHolder.tvOrderRealyPay.setText("¥"+dataBean.getOrderAmount());

        // The status is the same for all rows, so the button is either shown on every row or left
        // at the layout's own visibility.
        if(status.equals("1") || status.equals("5")){
            viewHolder.deleteTV.setVisibility(View.VISIBLE);
        }

        // A new listener is set on each bind, so a reused row deletes the order it shows now, not
        // the one it held before.
        viewHolder.deleteTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog(ctx).builder().setMsg("是否删除此条订单")
                        .setNegativeButton("取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).setPositiveButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The order id is sent as a string. On an error the row stays in place.
                        RequestData.apiOrderDelete(dataBean.getOrderId()+"", new ResponseCallBack() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                Log.e("shmshmshm","e = "+e);
                                ToastUtil.showShortTip("网络异常");
                            }

                            @Override
                            public void onResponse(String message, String data, int code) {
                                Log.e("shmshmshm","response = "+data);
                                // A code of 0 means the delete succeeded. The order bound here is
                                // removed, wherever the list has moved it, and the list redraws.
                                // Any other code shows the server message.
                                if(code==0){
                                    dataList.remove(dataBean);
                                    notifyDataSetChanged();
                                }else{
                                    ToastUtil.showShortTip(message);
                                }
                            }
                        });
                    }
                }).show();
            }
        });

        return view;
    }


    /**
     * Caches the row's text views so a reused row skips the findViewById lookups.
     */
    static class ViewHolder {
        private TextView tvBuyerName;
        private TextView tvOrderCreateTime;
        private TextView tvOrderPayRemark;
        private TextView tvOrderRealyPay;
        public TextView deleteTV;
    }


    /**
     * Replaces the list reference, so later deletes remove orders from the new list, then redraws.
     */
    public void refresh(List<OrderDetailListBean.OrderListBean.RowsBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void showDelete(){
        isShowDelete = true;
    }
}
