/*
 * Lists the user's orders for one status, a page at a time from the server. actionStart passes the
 * status string, and initView reads it, sets the title and attaches an adapter over dataList,
 * which loadData fills. onResume and pull-down reload from page 1, and pull-up asks for the next
 * page until the server reports the last one. Tapping a row opens PlaceOrderActivity for that
 * order with the same status.
 */
package com.bridezo.wuxi.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.rennorel.pulltorefresh.library.PullToRefreshBase;
import com.rennorel.pulltorefresh.library.PullToRefreshListView;
import com.bridezo.wuxi.R;
import com.bridezo.wuxi.adapter.OrderAdapter;
import com.bridezo.wuxi.bean.OrderDetailListBean;
import com.bridezo.wuxi.net.RequestData;
import com.bridezo.wuxi.net.okhttp.callback.ResponseCallBack;
import com.bridezo.wuxi.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 说明：不同状态的订单列表
 */
public class OrderListActivity extends BaseActivity {
    @Bind(R.id.listView)
    PullToRefreshListView listView;
    @Bind(R.id.activity_my_collection)
    RelativeLayout activityMyCollection;
    @Bind(R.id.no_order_ll)
    LinearLayout noOrderLl;
    private OrderAdapter adapter;
    /**
     * The adapter is built over this same list, and loadData clears or appends to it before
     * calling refresh.
     */
    private List<OrderDetailListBean.OrderListBean.RowsBean> dataList;
    /**
     * Page number sent to the server, starting at 1; isLast turns true once the server marks the
     * loaded page as the final one.
     */
    private int page;
    private boolean isLast = false;
    private String status;

    public static void actionStart(Context context, String status) {
        Intent intent = new Intent(context, OrderListActivity.class);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on every return to this screen, so the list is rebuilt from page
        // 1 each time.
        loadData(true, status);
    }

    private void initView() {
        // status must be read before init and the adapter use it, and the refresh listeners read
        // this field on each pull.
        status = getIntent().getStringExtra("status");
        init(status);
        dataList = new ArrayList<>();
        adapter = new OrderAdapter(this, dataList, status);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadData(true, status);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadData(false, status);
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is shifted by one, so list position 1 maps to dataList index
                // 0.
                PlaceOrderActivity.actionStart(mContext, "" + (dataList.get(position - 1).getOrderId()), status);
            }
        });
    }

    private void init(String status) {
        // Status values "1" to "5" each set a title, and any other value leaves the title unset. A
        // null status throws, because a switch on a null String does.
        switch (status) {
            case "1":
                setTitle("待支付");
                break;
            case "2":
                setTitle("已支付");
                break;
            case "3":
                setTitle("已发货");
                break;
            case "4":
                setTitle("已完成");
                break;
            case "5":
                setTitle("已取消");
                break;
        }
    }

    private void loadData(boolean isRefres, String status) {
        // A refresh empties the list and resets to page 1 before the response arrives. A pull-up
        // moves to the next page only while isLast is false; after the last page, the same page
        // number is requested again.
        if (isRefres) {
            dataList.clear();
            page = 1;
            isLast = false;
        } else {
            if (!isLast) {
                page++;
            }
        }
        RequestData.apiOrderPageList("" + page, status, new ResponseCallBack() {
            @Override
            public void onResponse(String message, String data, int code) {
                Log.e("shmshmshm", "response = " + data);
                if (null != listView) {
                    listView.onRefreshComplete();
                }
                if (code == 0) {
                    OrderDetailListBean bean = JSON.parseObject(data, OrderDetailListBean.class);
                    if (bean.getOrderList() != null) {
                        // Rows are appended only while the previous response was not marked last.
                        // For example, page 3 marked last adds its rows and sets isLast, and a
                        // further pull-up requests page 3 again and adds nothing.
                        if (!isLast) {
                            dataList.addAll(bean.getOrderList().getRows());
                            adapter.refresh(dataList);
                        }
                        isLast = bean.getOrderList().isLast();
                        // The empty view shows only when no rows are loaded at all; a non-zero
                        // code or a null order list leaves its visibility unchanged.
                        if (dataList.size() == 0) {
                            noOrderLl.setVisibility(View.VISIBLE);
                        } else {
                            noOrderLl.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // The pull ends, and a failed next page is asked for again on the next pull-up.
                if (null != listView) {
                    listView.onRefreshComplete();
                }
                // Undoing the increment puts page back on the last loaded number; for example, a
                // failed page 4 sets it back to 3, so the next pull-up asks for 4 again.
                if (!isRefres && !isLast) {
                    page--;
                }
            }
        });
    }
}
