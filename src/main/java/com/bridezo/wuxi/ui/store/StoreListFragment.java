/*
 * Store tab fragment that fetches the store list each time its view is created and shows it
 * through StoreListAdapter. The adapter is given the same dataList, so the response fills that
 * list in place and notifies the adapter rather than building a new one.
 */
package com.bridezo.wuxi.ui.store;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.bridezo.wuxi.R;
import com.bridezo.wuxi.adapter.StoreListAdapter;
import com.bridezo.wuxi.bean.StoreListBean;
import com.bridezo.wuxi.net.RequestData;
import com.bridezo.wuxi.net.okhttp.callback.ResponseCallBack;
import com.bridezo.wuxi.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 商城 tab: the store list.
 */
public class StoreListFragment extends Fragment {

    /**
     * Created once per fragment and handed to every adapter made in onCreateView, so it keeps the
     * last loaded stores across view recreation.
     */
    private List<StoreListBean.StoreListDetailBean> dataList = new ArrayList<StoreListBean.StoreListDetailBean>();
    private StoreListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_list, container, false);
        ListView listView = (ListView) view.findViewById(R.id.store_lv_list);
        adapter = new StoreListAdapter(getContext(), dataList);
        listView.setAdapter(adapter);

        RequestData.apiStoreGetlist(new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showShortTip("网络异常");
            }

            @Override
            public void onResponse(String message, String data, int code) {
                if (code == 0) {
                    StoreListBean storeListBean = JSON.parseObject(data, StoreListBean.class);
                    // Clearing first keeps a repeat load, e.g. after the view is recreated, from
                    // duplicating rows.
                    dataList.clear();
                    dataList.addAll(storeListBean.getStoreList());
                    adapter.notifyDataSetChanged();
                } else {
                    // A non-zero code shows the server's message and leaves the existing rows in
                    // place.
                    ToastUtil.showShortTip(message);
                }
            }
        });
        return view;
    }
}
