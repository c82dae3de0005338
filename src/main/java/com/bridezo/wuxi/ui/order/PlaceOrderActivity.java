/*
 * Shows one order's details and lets the user cancel it, pay for it, or confirm receipt.
 * actionStart puts the order id and a status string into the Intent. onCreate reads them back,
 * picks which bottom buttons to show from the status, and calls getData, which fetches the order
 * detail and fills the views when the response code is 0. onViewClicked sends a cancel or confirm
 * request and closes the screen on success, or opens EPayActivity. The orderId and status fields
 * are set once in onCreate and read by every later request and click.
 */
package com.bridezo.wuxi.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.rennorel.library.weight.NoScrollListView;
import com.bridezo.wuxi.R;
import com.bridezo.wuxi.adapter.PlaceOrderGoodAdapter;
import com.bridezo.wuxi.bean.OrderDetailGetBean;
import com.bridezo.wuxi.net.RequestData;
import com.bridezo.wuxi.net.okhttp.callback.ResponseCallBack;
import com.bridezo.wuxi.ui.BaseActivity;
import com.bridezo.wuxi.utils.ToastUtil;

import okhttp3.Call;

public class PlaceOrderActivity extends BaseActivity {
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.address_ll)
    LinearLayout addressLl;
    @Bind(R.id.tv_business_name)
    TextView tvBusinessName;
    @Bind(R.id.tv_business_phone)
    TextView tvBusinessPhone;
    @Bind(R.id.store_ll_detail)
    LinearLayout storeLlDetail;
    @Bind(R.id.order_goods_lv)
    NoScrollListView orderGoodsLv;
    @Bind(R.id.order_tv_totalprice)
    TextView orderTvTotalprice;
    @Bind(R.id.tv_order_num)
    TextView tvOrderNum;
    @Bind(R.id.tv_order_time)
    TextView tvOrderTime;
    @Bind(R.id.activity_store_create_order_detail)
    ScrollView activityStoreCreateOrderDetail;
    @Bind(R.id.order_tv_cancel)
    TextView orderTvCancel;
    @Bind(R.id.order_tv_pay)
    TextView orderTvPay;
    @Bind(R.id.order_ll_buttom)
    LinearLayout orderLlButtom;
    /**
     * Order id kept as a string and passed unchanged to the detail, cancel, confirm and payment
     * calls.
     */
    private String orderId;
    /**
     * Status string that is compared only with "1" and "3"; it decides the visible buttons and
     * what the pay button does.
     */
    private String status;

    /**
     * The extra keys "OrderId" and "Status" must match the ones read in onCreate.
     * ShoppingCarConfirmActivity calls this with status "1" right after it creates an order.
     */
    public static void actionStart(Context c, String orderId, String status) {
        Intent i = new Intent(c, PlaceOrderActivity.class);
        i.putExtra("OrderId", orderId);
        i.putExtra("Status", status);
        c.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_order);
        // The binding has to run before the status checks below, because they touch orderLlButtom,
        // orderTvCancel and orderTvPay.
        ButterKnife.bind(this);
        setTitle("订单详情");

        orderId = getIntent().getStringExtra("OrderId");
        status = getIntent().getStringExtra("Status");

        // Trace: "1" shows the bottom bar with both buttons. "3" shows the bar, hides cancel and
        // relabels pay. Any other value hides the whole bar, so neither click handler can fire.
        if (status.equals("1") || status.equals("3")) {
            orderLlButtom.setVisibility(View.VISIBLE);
        } else {
            orderLlButtom.setVisibility(View.GONE);
        }
        if (status.equals("3")) {
            orderTvCancel.setVisibility(View.GONE);
            orderTvPay.setText("签收");
        }
        // The request is asynchronous, so the text views keep their layout defaults until a
        // successful response arrives.
        getData();
    }

    /**
     * Requests the order detail by orderId. Any response code other than 0 is ignored without a
     * message, and a network error only shows a toast.
     */
    private void getData() {
        RequestData.apiOrderDetail(orderId, new ResponseCallBack() {
            @Override
            public void onResponse(String message, String data, int code) {
                Log.e("shmshmshm", "response = " + data);
                Log.e("shmshmshm", "id = " + code);
                Log.e("shmshmshm", "message = " + message);
                // code 0 counts as success, and only then is the body parsed.
                if (code == 0) {
                    // Every value shown below comes from the nested getOrderDetail object of the
                    // parsed response.
                    OrderDetailGetBean bean = JSON.parseObject(data, OrderDetailGetBean.class);

                    tvName.setText("收件人：" + bean.getOrderDetail().getShipName());
                    tvPhoneNum.setText(bean.getOrderDetail().getShipContact());
                    tvAddress.setText(bean.getOrderDetail().getShipAddress());
                    tvBusinessName.setText("卖家：" + bean.getOrderDetail().getSname());
                    tvBusinessPhone.setText("联系方式：" + bean.getOrderDetail().getMobile());

                    tvOrderNum.setText(bean.getOrderDetail().getOrderSn());
                    tvOrderTime.setText(bean.getOrderDetail().getOrderTime());
                    // Appending "" turns the amount into a String, so setText gets text rather
                    // than a number.
                    orderTvTotalprice.setText(bean.getOrderDetail().getOrderAmount() + "");
                    // A new adapter is built from the response's goods items on each successful
                    // response.
                    PlaceOrderGoodAdapter orderAdapter = new PlaceOrderGoodAdapter(mContext, bean.getOrderDetail().getGoodsItems());
                    orderGoodsLv.setAdapter(orderAdapter);
                    orderAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showShortTip("网络异常");
            }
        });
    }

    /**
     * One handler serves both buttons and branches on the clicked view's id.
     */
    @OnClick({R.id.order_tv_cancel, R.id.order_tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.order_tv_cancel:
                // The second argument is sent as an empty string. On success the screen closes; a
                // refusal shows nothing.
                RequestData.apiOrderCancel(orderId, "", new ResponseCallBack() {
                    @Override
                    public void onResponse(String message, String data, int code) {
                        if (code == 0) {
                            ToastUtil.showShortTip("取消成功");
                            finish();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.showShortTip("网络异常");
                    }
                });
                break;
            case R.id.order_tv_pay:
                // status "3" means the order awaits receipt confirmation
                if (status.equals("3")) {
                    // Both the success and the refusal branch toast the server's message; only
                    // success (code 0) closes the screen.
                    RequestData.apiOrderConfirm(orderId, new ResponseCallBack() {
                        @Override
                        public void onResponse(String message, String data, int code) {
                            if (code == 0) {
                                ToastUtil.showShortTip(message);
                                finish();
                            } else {
                                ToastUtil.showShortTip(message);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtil.showShortTip("网络异常");
                        }
                    });
                } else {
                    // For any status other than "3" the pay button opens the payment screen with
                    // this order id, and this screen stays underneath.
                    EPayActivity.actionStart(mContext, orderId);
                }
                break;
        }
    }
}
