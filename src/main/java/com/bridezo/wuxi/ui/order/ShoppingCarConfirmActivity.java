/*
 * Confirms a cart checkout for one store and submits it as an order. actionStart passes the store
 * id, name and phone and the checked cart items through the Intent. onCreate reads them back, and
 * initView picks a shipping address from MemberUtil.areaList, shows the seller and totals the
 * items. Tapping the address row opens ShippingAddressActivity, and onActivityResult replaces the
 * chosen address. Tapping order_tv_cancel checks the login and the address, then sends the order
 * as JSON; on success it opens PlaceOrderActivity with the new order id and status "1", and
 * closes. The areaBean field is the state shared by initView, onActivityResult and the submit
 * branch.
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
import com.bridezo.wuxi.adapter.OrderGoodsAdapter;
import com.bridezo.wuxi.bean.AddressBean;
import com.bridezo.wuxi.bean.CarListBean;
import com.bridezo.wuxi.bean.CreateOrderBean;
import com.bridezo.wuxi.bean.CreateOrderResultBean;
import com.bridezo.wuxi.net.RequestData;
import com.bridezo.wuxi.net.okhttp.callback.ResponseCallBack;
import com.bridezo.wuxi.ui.BaseActivity;
import com.bridezo.wuxi.ui.login.LoginActivity;
import com.bridezo.wuxi.ui.personal.ShippingAddressActivity;
import com.bridezo.wuxi.utils.AppContent;
import com.bridezo.wuxi.utils.MemberUtil;
import com.bridezo.wuxi.utils.MoneyUtil;
import com.bridezo.wuxi.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ShoppingCarConfirmActivity extends BaseActivity {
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
    @Bind(R.id.goods_lv)
    NoScrollListView goodsLv;
    @Bind(R.id.order_tv_totalprice)
    TextView orderTvTotalprice;
    @Bind(R.id.activity_store_create_order_detail)
    ScrollView activityStoreCreateOrderDetail;
    @Bind(R.id.order_tv_cancel)
    TextView orderTvCancel;
    /**
     * Defaults to 0 when the "StoreId" extra is absent.
     */
    private int storeId;
    private String storeName;
    private String storePhone;
    /**
     * The checked cart items; they feed the total, the goods list adapter and each order line sent
     * on submit.
     */
    private List<CarListBean.CartListBean> checkList;

    /**
     * The cast to Serializable needs the passed list object to implement it, as ArrayList does,
     * and its elements must be serializable for the Intent to carry them.
     */
    public static void actionStart(Context c, int storeId, String storeName, String storePhone, List<CarListBean.CartListBean> checkList) {
        Intent i = new Intent(c, ShoppingCarConfirmActivity.class);
        i.putExtra("StoreId", storeId);
        i.putExtra("StoreName", storeName);
        i.putExtra("StorePhone", storePhone);

        i.putExtra("checkList", (Serializable) checkList);
        c.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_car_confirm);
        ButterKnife.bind(this);
        setTitle("立即下单");

        storeId = getIntent().getIntExtra("StoreId", 0);
        storeName = getIntent().getStringExtra("StoreName");
        storePhone = getIntent().getStringExtra("StorePhone");
        // An unchecked cast back to the list type; it relies on actionStart having stored a list
        // of CartListBean under "checkList".
        checkList = (List<CarListBean.CartListBean>) getIntent().getSerializableExtra("checkList");

        initView();

    }

    private void initView() {
        // With a null or empty address list, areaBean stays null and the address views keep their
        // layout text, so a submit only asks the user to pick an address.
        if (MemberUtil.areaList != null && MemberUtil.areaList.size() != 0) {
            // prefer the default address, otherwise fall back to the first one
            for (int i = 0; i < MemberUtil.areaList.size(); i++) {
                // The loop does not break, so when several addresses carry the flag 1 the last one
                // wins: flags [0, 1, 1] pick index 2.
                if (MemberUtil.areaList.get(i).getIsDefaultAddress() == 1) {
                    areaBean = MemberUtil.areaList.get(i);
                }
            }
            if (areaBean == null) {
                areaBean = MemberUtil.areaList.get(0);
            }

            tvName.setText("收件人：" + areaBean.getConsigneeName());
            tvPhoneNum.setText(areaBean.getPhoneNumber());
            tvAddress.setText("收货地址：" + areaBean.getProvinceName() + " " + areaBean.getCityName()
                    + " " + areaBean.getCountyName() + " " + areaBean.getDetailAddress());
        }
        tvBusinessName.setText("卖家：" + storeName);
        tvBusinessPhone.setText("联系方式：" + storePhone);

        // The total is the sum of num times price: items (2, 3.5) and (1, 10) give 7 + 10 = 17,
        // which is then formatted by MoneyUtil and prefixed with "¥".
        double price = 0;
        for (int i = 0; i < checkList.size(); i++) {
            price += checkList.get(i).getNum() * checkList.get(i).getPrice();
        }
        orderTvTotalprice.setText("¥" + MoneyUtil.doubleToString(price));

        OrderGoodsAdapter adapter = new OrderGoodsAdapter(mContext, checkList);
        goodsLv.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    /**
     * Chosen shipping address, set by initView or onActivityResult; while it is null, submitting
     * stops at the address prompt.
     */
    private AddressBean.ContentBean areaBean;

    @OnClick({R.id.address_ll, R.id.order_tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.address_ll:
                // ShippingAddressActivity is started for a result; onActivityResult accepts only
                // result code 2 with the address stored under "area".
                Intent intent = new Intent(this, ShippingAddressActivity.class);
                intent.putExtra("isFromStore", true);
                startActivityForResult(intent, AppContent.SHIPPING_ADDRESS_REQUEST);
                break;
            case R.id.order_tv_cancel:
                // The login check runs before the address check, so a user who is not logged in
                // goes to the login screen even when no address is chosen.
                if (MemberUtil.member == null) {
                    LoginActivity.actionStart(mContext);
                    return;
                }
                if (areaBean == null) {
                    ToastUtil.showShortTip("请选择收货地址");
                    return;
                }


                // Each order line sends only the goodsId, num and cartId from the cart item;
                // neither the item prices nor the total shown on screen are part of the request.
                CreateOrderBean bean = new CreateOrderBean();
                bean.setStoreId(storeId);
                bean.setShipAddressId(areaBean.getId());
                bean.setShipName(areaBean.getConsigneeName());
                bean.setShipContact(areaBean.getPhoneNumber());
                List<CreateOrderBean.OrderSubmitGoodsVoListBean> list = new ArrayList<>();
                for (int i = 0; i < checkList.size(); i++) {
                    CreateOrderBean.OrderSubmitGoodsVoListBean goodsBean = new CreateOrderBean.OrderSubmitGoodsVoListBean();
                    goodsBean.setNum(checkList.get(i).getNum());
                    goodsBean.setGoodsId(checkList.get(i).getGoodsId());
                    goodsBean.setCartId(checkList.get(i).getCartId());
                    list.add(goodsBean);
                }
                bean.setOrderSubmitGoodsVoList(list);
                // The button stays disabled while the create request is pending, which blocks a
                // second submission; both callbacks enable it again.
                orderTvCancel.setEnabled(false);
                RequestData.apiOrderCreate(JSON.toJSONString(bean), new ResponseCallBack() {
                    @Override
                    public void onResponse(String message, String data, int code) {
                        Log.e("shmshmshm", "response = " + data);
                        // Re-enabled before the code check, so a refused order (code not 0) can be
                        // submitted again.
                        orderTvCancel.setEnabled(true);
                        if (code == 0) {
                            ToastUtil.showShortTip("下单成功");
                            // This parsed bean shadows the outer request bean and supplies the new
                            // order id.
                            CreateOrderResultBean bean = JSON.parseObject(data, CreateOrderResultBean.class);

                            // The id is made a string with + "", and status "1" makes
                            // PlaceOrderActivity show both the cancel and the pay buttons.
                            PlaceOrderActivity.actionStart(mContext,bean.getOrderId()+"","1");
                            // Finishing here keeps the Back button from returning to an order that
                            // has already been placed.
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
        // Only result code 2 is handled; any other result, such as RESULT_CANCELED (0), leaves the
        // current address unchanged.
        if (resultCode == 2) {
            if (requestCode == AppContent.SHIPPING_ADDRESS_REQUEST) {
                AddressBean.ContentBean bean = (AddressBean.ContentBean) data.getSerializableExtra("area");
                Log.e("shmshmshm", "bean = " + JSON.toJSONString(bean));
                tvName.setText("收件人：" + bean.getConsigneeName());
                tvPhoneNum.setText(bean.getPhoneNumber());
                tvAddress.setText("收货地址：" + bean.getProvinceName() + " " + bean.getCityName()
                        + " " + bean.getCountyName() + " " + bean.getDetailAddress());
                // Storing the bean means the next submit uses this address's id, name and phone.
                areaBean = bean;
            }
        }
    }
}
