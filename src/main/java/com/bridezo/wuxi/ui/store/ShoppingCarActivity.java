/*
 * Shows one store's cart items in a list, lets the user tick items singly or all at once, keeps a
 * total for the ticked items and hands them to the confirm screen. actionStart packs the store id,
 * name and phone into the intent, and onCreate reads them back, builds the adapter and loads the
 * cart. One dataList instance is shared by the adapter, the selection handlers, the total and
 * checkout, and every reload refills it in place. The cart is fetched in onCreate and again in
 * every onResume, so the first show sends two requests into the same list.
 */
package com.bridezo.wuxi.ui.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bridezo.wuxi.R;
import com.bridezo.wuxi.adapter.ShoppingCarAdapter;
import com.bridezo.wuxi.bean.CarListBean;
import com.bridezo.wuxi.net.RequestData;
import com.bridezo.wuxi.net.okhttp.callback.ResponseCallBack;
import com.bridezo.wuxi.ui.BaseActivity;
import com.bridezo.wuxi.ui.order.ShoppingCarConfirmActivity;
import com.bridezo.wuxi.utils.MoneyUtil;
import com.bridezo.wuxi.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ShoppingCarActivity extends BaseActivity {

    @Bind(R.id.shoppingcar_lv)
    ListView shoppingcarLv;
    @Bind(R.id.shoppingcar_cb_all_select)
    CheckBox shoppingcarCbAllSelect;
    @Bind(R.id.shoppingcar_tv_amount)
    TextView shoppingcarTvAmount;
    @Bind(R.id.shoppingcar_tv_jiesuan)
    TextView shoppingcarTvJiesuan;

    /**
     * Read from the intent extras; a missing storeId becomes 0 and is sent to the server as "0".
     */
    private int storeId;
    private String storeName;
    private String storePhone;

    /**
     * The adapter holds this same instance, so it has to be changed in place; assigning a new list
     * would leave the adapter showing the old one.
     */
    private List<CarListBean.CartListBean> dataList = new ArrayList<>();
    private ShoppingCarAdapter shoppingCarAdapter;

    public static void actionStart(Context context, int storeId, String storeName, String storePhone) {
        Intent intent = new Intent(context, ShoppingCarActivity.class);
        intent.putExtra("storeId", storeId);
        intent.putExtra("storeName", storeName);
        intent.putExtra("storePhone", storePhone);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_car);
        ButterKnife.bind(this);

        setTitle("购物车");

        storeId = getIntent().getIntExtra("storeId", 0);
        storeName = getIntent().getStringExtra("storeName");
        storePhone = getIntent().getStringExtra("storePhone");

        initView();
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    private void initView() {
        shoppingCarAdapter = new ShoppingCarAdapter(mContext, dataList);
        shoppingcarLv.setAdapter(shoppingCarAdapter);
        // The adapter reports two kinds of tap. The one with a position flips that item's check
        // flag here. The one without only recomputes the total from the flags already in dataList.
        shoppingCarAdapter.setConvertViewOnClickListener(new ShoppingCarAdapter.ConvertViewOnClickListener() {
            @Override
            public void onClickListenerConvertView(int position) {
                if (dataList.get(position).isCheck()) {
                    dataList.get(position).setCheck(false);
                } else {
                    dataList.get(position).setCheck(true);
                }
                getAmount();
            }

            @Override
            public void onClickListenerConvertView() {
                getAmount();
            }
        });

        // Forces every item's flag to match the box, recomputes the total and redraws the rows so
        // their own check marks follow. Ticking rows one by one never changes this box.
        shoppingcarCbAllSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    for (int i = 0; i < dataList.size(); i++) {
                        dataList.get(i).setCheck(true);
                    }
                } else {
                    for (int i = 0; i < dataList.size(); i++) {
                        dataList.get(i).setCheck(false);
                    }
                }
                getAmount();
                shoppingCarAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Sums price times num over ticked items only. For example, ticked items at 12.5 × 2 and 3.0 ×
     * 1 give 28.0, which MoneyUtil formats after the ¥ sign. An empty list or no ticked items
     * gives 0.
     */
    private void getAmount() {
        double amount = 0;
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isCheck()) {
                amount += dataList.get(i).getPrice() * dataList.get(i).getNum();
            }
        }
        shoppingcarTvAmount.setText("¥" + MoneyUtil.doubleToString(amount));
    }

    private void getData() {
        // Request errors are only logged, so the list keeps whatever it last showed.
        RequestData.apiCartList(storeId + "", new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("shmshmshm", "e = " + e);
            }

            @Override
            public void onResponse(String message, String data, int code) {
                Log.e("shmshmshm", "response = " + data);
                if (code == 0) {
                    CarListBean carListBean = JSON.parseObject(data, CarListBean.class);
                    // The list is replaced in place so the adapter keeps the same list instance.
                    // Check flags come from the new beans, so the all-select box and the total
                    // start over with them.
                    dataList.clear();
                    dataList.addAll(carListBean.getCartList());
                    shoppingCarAdapter.notifyDataSetChanged();
                    // If the box was checked, this call fires the listener above, which clears
                    // every new item's flag and redraws. If it was already unchecked, no callback
                    // runs and the items keep the flags they were parsed with.
                    shoppingcarCbAllSelect.setChecked(false);
                    getAmount();
                }
            }
        });
    }

    /**
     * Copies the ticked items, in list order, into a new list. With none ticked it shows a tip and
     * stays on this screen. Otherwise it opens the confirm screen with the store data and then
     * finishes, so going back from the confirm screen skips the cart.
     */
    @OnClick(R.id.shoppingcar_tv_jiesuan)
    public void onViewClicked() {
        List<CarListBean.CartListBean> list = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).isCheck()) {
                list.add(dataList.get(i));
            }
        }
        if (list.size() == 0) {
            ToastUtil.showShortTip("请选择商品");
            return;
        }
        ShoppingCarConfirmActivity.actionStart(mContext, storeId, storeName, storePhone, list);
        finish();
    }
}
