/*
 * Shipping address list screen. Every onResume reloads the list from the server, so an address
 * added or edited elsewhere shows on return. A successful reply replaces both the shared
 * MemberUtil.areaList and the adapter's list, and the empty-state layout is shown when there are
 * no addresses. When opened with the isFromStore extra, tapping a row returns that address to the
 * caller instead of only listing it.
 */
package com.bridezo.wuxi.ui.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bridezo.wuxi.R;
import com.bridezo.wuxi.adapter.ShippingAddressAdapter;
import com.bridezo.wuxi.bean.AddressBean;
import com.bridezo.wuxi.net.RequestData;
import com.bridezo.wuxi.net.okhttp.callback.ResponseCallBack;
import com.bridezo.wuxi.ui.BaseActivity;
import com.bridezo.wuxi.ui.order.BeConfirmedActivity;
import com.bridezo.wuxi.utils.MemberUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ShippingAddressActivity extends BaseActivity {
    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, ShippingAddressActivity.class));
    }

    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.address_ll_none)
    LinearLayout addressLlNone;
    @Bind(R.id.btn_add)
    Button btnAdd;
    @Bind(R.id.activity_shipping_address)
    LinearLayout activityShippingAddress;
    private ShippingAddressAdapter adapter;

    private List<AddressBean.ContentBean> dataList = new ArrayList<>();
    private boolean isFromStore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping_address);
        ButterKnife.bind(this);
        setTitle("收货地址");
        // Defaults to false, so a plain actionStart launch gives a list with no row selection.
        isFromStore = getIntent().getBooleanExtra("isFromStore", false);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    private void loadData() {
        RequestData.apiAddressGetaddresslist(new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("shmshmshm","e = "+e);
            }

            @Override
            public void onResponse(String message, String data, int code) {
                Log.e("shmshmshm","response = "+data);
                // On an error the callback only logs, and on a non-zero code it does nothing, so
                // the list and the empty-state view keep their previous state.
                if (code == 0 && data!=null) {
                    AddressBean bean = JSON.parseObject(data, AddressBean.class);
                    if (bean!=null){
                        // Both lists are rebuilt in place with clear and then addAll, so other
                        // holders of areaList see the new content.
                        MemberUtil.areaList.clear();
                        MemberUtil.areaList.addAll(bean.getContent());
                        //成功
                        dataList.clear();
                        dataList.addAll(bean.getContent());
                        adapter.refresh(dataList);
                    }
                    // This check runs even when parsing returned null; in that case the old list
                    // decides the visibility.
                    if (dataList.size() == 0) {
                        addressLlNone.setVisibility(View.VISIBLE);
                    } else {
                        addressLlNone.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void initView() {
        // This replaces the list the field started with. The adapter is built on this new one and
        // loadData later fills it in place, so dataList and the adapter keep sharing the same
        // list.
        dataList = new ArrayList<>();
        adapter = new ShippingAddressAdapter(this, dataList);
        listView.setAdapter(adapter);
        if (isFromStore) {
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    AddressBean.ContentBean address = dataList.get(i);
                    Intent intent = new Intent(ShippingAddressActivity.this, BeConfirmedActivity.class);
                    intent.putExtra("area", address);
                    // Result code 2, with the chosen address under the area extra, tells the
                    // caller which address was picked; position i indexes dataList, the list the
                    // adapter shows.
                    setResult(2, intent);
                    finish();
                }
            });
        }

    }

    @OnClick({R.id.back, R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // A new address opens EditAddressActivity with isAddAddress set to true; the list
            // refreshes through onResume when the user comes back.
            case R.id.btn_add:
                Intent intent = new Intent(ShippingAddressActivity.this, EditAddressActivity.class);
                intent.putExtra("isAddAddress", true);
                startActivity(intent);
                break;
        }
    }
}
