/*
 * Shows the payment QR code for one order. actionStart passes the order id as a string extra, and
 * onCreate reads it and calls getData. getData asks the server for payment data and loads the
 * returned image into ivQrCode with Glide. getData runs only from onCreate, so a failed call
 * leaves the image empty until the screen is opened again.
 */
package com.bridezo.wuxi.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bridezo.wuxi.R;
import com.bridezo.wuxi.bean.EPayBean;
import com.bridezo.wuxi.net.RequestData;
import com.bridezo.wuxi.net.okhttp.callback.ResponseCallBack;
import com.bridezo.wuxi.ui.BaseActivity;
import com.bridezo.wuxi.utils.ToastUtil;

import okhttp3.Call;

/**
 * 订单的E收款二维码支付
 */
public class EPayActivity extends BaseActivity {


    @Bind(R.id.iv_qrCode)
    ImageView ivQrCode;
    @Bind(R.id.activity_order_qr_code)
    LinearLayout activityOrderQrCode;
    private String orderId;

    /**
     * The "OrderId" key must match the read in onCreate; a missing extra gives null, which is
     * passed straight to the request.
     */
    public static void actionStart(Context context, String orderId) {
        Intent intent = new Intent(context, EPayActivity.class);
        intent.putExtra("OrderId", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epay);
        ButterKnife.bind(this);
        setTitle("E收款二维码");
        // The id must be set before getData runs, because the request reads this field.
        orderId = getIntent().getStringExtra("OrderId");
        getData();
    }

    private void getData() {
        RequestData.apiOrderPay(orderId, new ResponseCallBack() {
            @Override
            public void onResponse(String message, String data, int code) {
                Log.e("shmshmshm", "message = " + message);
                Log.e("shmshmshm", "response = " + data);
                // code 0 is success, and the parsed image is loaded into the QR view. Any other
                // type shows the server message instead.
                if (code == 0) {
                    EPayBean ePayBean = JSON.parseObject(data,EPayBean.class);
                    Glide.with(mContext).load(ePayBean.getImage()).into(ivQrCode);
                } else {
                    ToastUtil.showShortTip(message);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure only shows a toast; the QR view stays empty and no retry is
                // scheduled.
                ToastUtil.showShortTip("网络异常");
            }
        });
    }
}
