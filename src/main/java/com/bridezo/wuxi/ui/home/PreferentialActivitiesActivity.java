/*
 * Lists the titles of the ABC articles fetched from the server and opens a tapped article's url in
 * WebViewActivity. A guest is sent to LoginActivity and this screen closes before any request is
 * made. articles and titles are filled together, so a row position indexes the matching article
 * object.
 */
package com.bridezo.wuxi.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bridezo.wuxi.R;
import com.bridezo.wuxi.net.RequestData;
import com.bridezo.wuxi.net.okhttp.callback.ResponseCallBack;
import com.bridezo.wuxi.ui.BaseActivity;
import com.bridezo.wuxi.ui.WebViewActivity;
import com.bridezo.wuxi.ui.login.LoginActivity;
import com.bridezo.wuxi.utils.MemberUtil;
import com.bridezo.wuxi.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 优惠活动: the ABC article titles; a row opens its page.
 */
public class PreferentialActivitiesActivity extends BaseActivity {

    /**
     * Starts as an empty array, not null, so the list shows no rows until the response replaces
     * it.
     */
    private JSONArray articles = new JSONArray();
    private List<String> titles = new ArrayList<String>();
    private ArrayAdapter<String> adapter;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, PreferentialActivitiesActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferential);
        setTitle("优惠活动");
        ListView listView = (ListView) findViewById(R.id.preferential_lv_list);
        // The adapter reads the titles list itself, so appending to it and calling
        // notifyDataSetChanged is what updates the rows.
        adapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, titles);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                WebViewActivity.actionStart(articles.getJSONObject(position).getString("url"), mContext);
            }
        });

        // The articles are a member-only call: a guest logs in first, as the shop screens do.
        if (MemberUtil.member == null) {
            LoginActivity.actionStart(mContext);
            // finish right after starting LoginActivity keeps this screen from staying behind it;
            // the request below is never made for a guest.
            finish();
            return;
        }
        RequestData.apiAbcArticles(new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showShortTip("网络异常");
            }

            @Override
            public void onResponse(String message, String data, int code) {
                if (code == 0) {
                    // The server's array replaces the field, so taps now index the loaded
                    // articles.
                    articles = JSON.parseObject(data).getJSONArray("articles");
                    // Titles are appended rather than replaced; the request runs once, from
                    // onCreate.
                    for (int i = 0; i < articles.size(); i++) {
                        titles.add(articles.getJSONObject(i).getString("title"));
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtil.showShortTip(message);
                }
            }
        });
    }
}
