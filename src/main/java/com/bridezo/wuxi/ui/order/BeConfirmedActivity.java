/*
 * Shows a one-item order for confirmation and submits it to the server. actionStart packs the
 * store id, store name, chosen goods item, quantity and store phone into the intent. onCreate
 * reads them back into fields, and initView fills the screen, choosing a shipping address from
 * MemberUtil.areaList. The address row opens ShippingAddressActivity for a result, which replaces
 * areaBean, and the submit view checks login and address, posts a CreateOrderBean as JSON, and on
 * success opens PlaceOrderActivity with the new order id and finishes.
 */
package com.bridezo.wuxi.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bridezo.wuxi.R;
import com.bridezo.wuxi.bean.AddressBean;
import com.bridezo.wuxi.bean.CreateOrderBean;
import com.bridezo.wuxi.bean.CreateOrderResultBean;
import com.bridezo.wuxi.bean.StoreDetailBean;
import com.bridezo.wuxi.net.RequestData;
import com.bridezo.wuxi.net.okhttp.callback.ResponseCallBack;
import com.bridezo.wuxi.ui.BaseActivity;
import com.bridezo.wuxi.ui.login.LoginActivity;
import com.bridezo.wuxi.ui.personal.ShippingAddressActivity;
import com.bridezo.wuxi.utils.AppContent;
import com.bridezo.wuxi.utils.MemberUtil;
import com.bridezo.wuxi.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class BeConfirmedActivity extends BaseActivity {
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_business_name)
    TextView tvBusinessName;
    @Bind(R.id.tv_business_phone)
    TextView tvBusinessPhone;
    @Bind(R.id.store_ll_detail)
    LinearLayout storeLlDetail;
    @Bind(R.id.order_tv_totalprice)
    TextView orderTvTotalprice;
    @Bind(R.id.activity_store_create_order_detail)
    ScrollView activityStoreCreateOrderDetail;
    @Bind(R.id.order_tv_cancel)
    TextView orderTvCancel;
    @Bind(R.id.address_ll)
    LinearLayout addressLl;
    @Bind(R.id.goods_tv_name)
    TextView goodsTvName;
    @Bind(R.id.goods_tv_spec)
    TextView goodsTvSpec;
    @Bind(R.id.goods_tv_price)
    TextView goodsTvPrice;
    @Bind(R.id.goods_tv_num)
    TextView goodsTvNum;
    @Bind(R.id.item_goods_ll_goods)
    LinearLayout itemGoodsLlGoods;
    @Bind(R.id.item_iv_logo)
    ImageView itemIvLogo;
    /**
     * Filled once in onCreate from the intent extras, then read by initView and by the submit
     * handler.
     */
    private int storeId;
    private String storeName;
    private StoreDetailBean.GoodsListBean checkGoods;
    private int goodsNum;
    private String storePhone;
    /**
     * Address the order is sent to; it stays null until initView finds one or the user picks one,
     * and submission stops with a toast while it is null.
     */
    private AddressBean.ContentBean areaBean;


    /**
     * The extra keys must match those read in onCreate, and onCreate reads the goods item back
     * with getSerializableExtra, so it travels as a Serializable.
     */
    public static void actionStart(Context context, int id, String storeName, StoreDetailBean.GoodsListBean bean, int goodsNum, String storePhone) {
        Intent intent = new Intent(context, BeConfirmedActivity.class);
        intent.putExtra("StoreId", id);
        intent.putExtra("StoreName", storeName);
        intent.putExtra("checkGoods", bean);
        intent.putExtra("GoodsNum", goodsNum);
        intent.putExtra("StorePhone", storePhone);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_be_confirmed);
        ButterKnife.bind(this);
        setTitle("立即下单");
        // Missing int extras fall back to 0, so a missing quantity shows "x0" and a total of zero.
        storeId = getIntent().getIntExtra("StoreId", 0);
        storeName = getIntent().getStringExtra("StoreName");
        checkGoods = (StoreDetailBean.GoodsListBean) getIntent().getSerializableExtra("checkGoods");
        goodsNum = getIntent().getIntExtra("GoodsNum", 0);
        storePhone = getIntent().getStringExtra("StorePhone");
        initView();
    }

    private void initView() {
        // The loop keeps the last entry flagged isDefaultAddress 1, so with flags at indices 1 and
        // 3 it picks index 3; with none flagged it falls back to index 0. A null or empty list
        // leaves areaBean null and the address texts as the layout has them.
        if (MemberUtil.areaList != null && MemberUtil.areaList.size() != 0) {
            for (int i = 0; i < MemberUtil.areaList.size(); i++) {
                if (MemberUtil.areaList.get(i).getIsDefaultAddress() == 1) {
                    areaBean = MemberUtil.areaList.get(i);
                }
            }
            if (areaBean == null) {
                areaBean = MemberUtil.areaList.get(0);
            }
            tvName.setText("收件人：" + areaBean.getConsigneeName());
            tvPhoneNum.setText(areaBean.getPhoneNumber());
            tvAddress.setText("收货地址：" + areaBean.getProvinceName() + " " + areaBean.getCityName() + " " + areaBean.getCountyName() + " " + areaBean.getDetailAddress());
        }

        // Glide is asked to load only when the URL is non-empty; otherwise the layout's own image
        // stays. When a load fails, the error drawable is shown.
        if (checkGoods.getImgUrl() != null && !checkGoods.getImgUrl().isEmpty()) {
            Glide.with(mContext)
                    .load(checkGoods.getImgUrl())
                    .apply(new RequestOptions().error(mContext.getResources().getDrawable(R.drawable.moerntupian)))//图片加载失败的图案！
                    .into(itemIvLogo);
        }
        tvBusinessName.setText("卖家：" + storeName);
        goodsTvName.setText(checkGoods.getGname());
        goodsTvSpec.setText(checkGoods.getSpec());
        goodsTvPrice.setText("" + checkGoods.getPrice());
        goodsTvNum.setText("x" + goodsNum);
        // The total is the unit price times the quantity; for example, price 12 with quantity 3
        // gives 36 after the ¥ sign.
        orderTvTotalprice.setText("¥" + checkGoods.getPrice() * goodsNum);
        tvBusinessPhone.setText("联系方式："+storePhone);
    }

    @OnClick({R.id.address_ll, R.id.order_tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address_ll:
                // The flag goes to the address screen, and its reply comes back in
                // onActivityResult under SHIPPING_ADDRESS_REQUEST.
                Intent intent = new Intent(this, ShippingAddressActivity.class);
                intent.putExtra("isFromStore", true);
                startActivityForResult(intent, AppContent.SHIPPING_ADDRESS_REQUEST);
                break;
            case R.id.order_tv_cancel:
                // Without a logged-in member the login screen opens and no order is built.
                if (MemberUtil.member == null) {
                    LoginActivity.actionStart(mContext);
                    return;
                }
                if (areaBean == null) {
                    ToastUtil.showShortTip("请选择收货地址");
                    return;
                }
                // The request carries the store id, the address id with its consignee name and
                // phone, and a one-element goods list holding the item id and quantity.
                CreateOrderBean createOrderBean = new CreateOrderBean();
                createOrderBean.setStoreId(storeId);
                createOrderBean.setShipAddressId(areaBean.getId());
                createOrderBean.setShipName(areaBean.getConsigneeName());
                createOrderBean.setShipContact(areaBean.getPhoneNumber());
                CreateOrderBean.OrderSubmitGoodsVoListBean goodsBean = new CreateOrderBean.OrderSubmitGoodsVoListBean();
                goodsBean.setGoodsId(checkGoods.getId());
                goodsBean.setNum(goodsNum);
                List<CreateOrderBean.OrderSubmitGoodsVoListBean> goodsVoListBeanList = new ArrayList<>();
                goodsVoListBeanList.add(goodsBean);
                createOrderBean.setOrderSubmitGoodsVoList(goodsVoListBeanList);
                // The submit view stays disabled while the request is in flight so it cannot be
                // sent twice, and both callbacks enable it again.
                orderTvCancel.setEnabled(false);
                RequestData.apiOrderCreate(JSON.toJSONString(createOrderBean), new ResponseCallBack() {
                    @Override
                    public void onResponse(String message, String data, int code) {
                        Log.e("shmshmshm", "response = " + data);
                        orderTvCancel.setEnabled(true);
                        // code 0 is success. Any other code only re-enables the button and shows
                        // no message.
                        if (code == 0) {
                            ToastUtil.showShortTip("下单成功");
                            // The response data is parsed for the order id, which
                            // PlaceOrderActivity receives as a string together with status "1",
                            // the value OrderListActivity uses for its first list.
                            CreateOrderResultBean createOrderResultBean = JSON.parseObject(data, CreateOrderResultBean.class);
                            PlaceOrderActivity.actionStart(mContext, "" + createOrderResultBean.getOrderId(), "1");
                            // Finishing removes this screen, so going back from the order page
                            // does not return to an already submitted confirmation.
                            finish();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        orderTvCancel.setEnabled(true);
                        ToastUtil.showShortTip("网络异常");
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 with the address request code is handled; any other result, including
        // a cancelled pick, keeps the current address.
        if (resultCode == 2 && requestCode == AppContent.SHIPPING_ADDRESS_REQUEST) {
            // data is read without a null check, so the address screen must return an intent
            // carrying an "area" extra whenever it sends result code 2.
            AddressBean.ContentBean bean = (AddressBean.ContentBean) data.getSerializableExtra("area");
            Log.e("shmshmshm", "bean = " + JSON.toJSONString(bean));
            tvName.setText("收件人：" + bean.getConsigneeName());
            tvPhoneNum.setText(bean.getPhoneNumber());
            tvAddress.setText("收货地址：" + bean.getProvinceName() + " " + bean.getCityName() + " " + bean.getCountyName() + " " + bean.getDetailAddress());
            // Storing the bean last means the next submit uses the address just shown.
            areaBean = bean;
        }
    }
}
