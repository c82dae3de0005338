/*
 * Lets the user pick a province, then a city, then a county, and hands the choice back to the
 * caller. Three ListViews share one screen and only one is visible at a time. The province list
 * loads from the server in onCreate. A province tap fetches that province's cities. A city tap
 * shows the regions already carried inside that city item. A county tap finishes with an
 * AddressBean.ContentBean in extra "area" and result code 2. The addressBean field is created at
 * the province step and filled in at each later step, so the city and county listeners depend on
 * that order.
 */
package com.bridezo.wuxi.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bridezo.wuxi.R;
import com.bridezo.wuxi.bean.AddressBean;
import com.bridezo.wuxi.bean.AreaAdapter;
import com.bridezo.wuxi.bean.CityAdapter;
import com.bridezo.wuxi.bean.CityBean;
import com.bridezo.wuxi.bean.ProvinceBean;
import com.bridezo.wuxi.net.RequestData;
import com.bridezo.wuxi.net.okhttp.callback.ResponseCallBack;
import com.bridezo.wuxi.ui.BaseActivity;
import com.bridezo.wuxi.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 地区选择
 */
public class AreaActivity extends BaseActivity {


    @Bind(R.id.listView)
    ListView listView;
    private AreaAdapter adapter;
    /**
     * Province items, shared by reference with the province adapter; loadData appends to it and
     * the province listener reads it by position.
     */
    private List<ProvinceBean.ContentBean> dataList;
    /**
     * Null until a province is tapped. A province tap replaces it with a new bean, and the city
     * and county taps add their names and ids to it.
     */
    private AddressBean.ContentBean addressBean;//后去数据
    private List<CityBean.ContentBean> cityList;
    @Bind(R.id.listViewCity)
    ListView listViewCity;
    private CityAdapter cityAdapter;
    private AreaAdapter countryAdapter;
    /**
     * Regions of the chosen city. The county listener reads this list by position, so it has to
     * match what countryAdapter shows.
     */
    private List<ProvinceBean.ContentBean> countryList;
    @Bind(R.id.listViewCountry)
    ListView listViewCountry;
    @Bind(R.id.activity_area)
    LinearLayout activityArea;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area);
        ButterKnife.bind(this);
        setTitle("选择地区");
        initView();
        loadData();
    }

    private void initView() {
        dataList = new ArrayList<>();
        adapter = new AreaAdapter(this, dataList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                final ProvinceBean.ContentBean bean = dataList.get(position);
                // The city request is asynchronous and the lists switch views at once, so the city
                // list can be empty for a moment until the reply arrives.
                loadCityAndCountry(bean.getId());
                addressBean = new AddressBean.ContentBean();
                addressBean.setProvinceName(bean.getLocalName());
                // Ids are stored as strings; the empty-string concatenation turns the int id into
                // its decimal text, for example 32 becomes "32".
                addressBean.setProvinceId(bean.getId() + "");
                listView.setVisibility(View.GONE);
                listViewCity.setVisibility(View.VISIBLE);
                listViewCountry.setVisibility(View.GONE);
            }
        });

        cityList = new ArrayList<>();
        cityAdapter = new CityAdapter(this, cityList);
        listViewCity.setAdapter(cityAdapter);
        listViewCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CityBean.ContentBean cityBean = cityList.get(position);
                addressBean.setCityName(cityBean.getLocalName());
                addressBean.setCityId(cityBean.getId() + "");
                listView.setVisibility(View.GONE);
                listViewCity.setVisibility(View.GONE);
                listViewCountry.setVisibility(View.VISIBLE);
                // The regions come from the tapped city item itself, so no further request is
                // made. They go both into countryList, which the click handler reads, and into the
                // adapter.
                countryList.addAll(cityBean.getRegionList());
                countryAdapter.refresh(cityBean.getRegionList());
            }
        });

        countryList = new ArrayList<>();
        countryAdapter = new AreaAdapter(this, countryList);
        listViewCountry.setAdapter(countryAdapter);
        listViewCountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes countryList, which the city tap filled.
                ProvinceBean.ContentBean contentBean = countryList.get(position);
                addressBean.setCountyName(contentBean.getLocalName());
                addressBean.setCountyId(contentBean.getId() + "");
                Intent intent = new Intent(AreaActivity.this, EditAddressActivity.class);
                // EditAddressActivity.onActivityResult reads this extra with getSerializableExtra
                // under the same "area" key, so the key and the bean type must stay in step on
                // both sides.
                intent.putExtra("area", addressBean);
                // Result code 2 is the value EditAddressActivity checks for. Leaving by back
                // instead returns the platform's cancel result, which that screen ignores.
                setResult(2, intent);
                finish();
            }
        });

    }


    /**
     * Fetches the cities of province pid, sending the id as a string, and appends them to
     * cityList. Each city item carries its own region list, which the city tap uses later.
     */
    private void loadCityAndCountry(int pid) {

        Log.e("shmshmshm", "loadCityAndCountry 1111111111111 = " + pid);
        RequestData.getCityAndCountry(pid + "", new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("shmshmshm", "loadCityAndCountry e = " + e);
                ToastUtil.showShortTip("网络异常");
            }

            @Override
            public void onResponse(String message, String data, int code) {
                Log.e("shmshmshm", "getCityAndCountry response = " + data);


                // code 0 is taken as a successful reply. Any other value leaves the city list
                // as it was.
                if (code == 0) {
                    CityBean cityBean = JSON.parseObject(data, CityBean.class);
                    if (cityBean != null) {
                        // The cities are appended to cityList, and the same list is then handed to
                        // the adapter's refresh.
                        cityList.addAll(cityBean.getContent());
                        cityAdapter.refresh(cityList);
                    }

                }
            }
        });
    }

    /**
     * Requests the province list. It is called once, from onCreate, after initView has created
     * dataList and the adapter, because the callback appends into them.
     */
    private void loadData() {
        //省级
        RequestData.getProvince(new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showShortTip("网络异常");
            }

            @Override
            public void onResponse(String message, String data, int code) {
                Log.e("shmshmshm", "getProvince response = " + data);

                // code 0 is taken as success. Other values leave the province list empty.
                if (code == 0) {
                    ProvinceBean provinceBean = JSON.parseObject(data, ProvinceBean.class);
                    if (provinceBean.getContent() != null) {
                        // Appends to dataList, the list the adapter was built with, and then
                        // refreshes the adapter with that same list.
                        dataList.addAll(provinceBean.getContent());
                        Log.e("shmshmshm", "getProvince dataList = " + JSON.toJSONString(dataList));
                        adapter.refresh(dataList);
                    }
                }
            }
        });
    }
}
