/*
 * Lets the member view and edit one suggestion. onCreate loads any stored suggestion into the text
 * field and records its id; submit then sends the text as an update when an id is known, or as a
 * new suggestion otherwise, and closes the screen on success. If submit runs before the load
 * finishes, the id is still null and a create is sent.
 */
package com.bridezo.wuxi.ui.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bridezo.wuxi.R;
import com.bridezo.wuxi.net.RequestData;
import com.bridezo.wuxi.net.okhttp.callback.ResponseCallBack;
import com.bridezo.wuxi.ui.BaseActivity;
import com.bridezo.wuxi.utils.ToastUtil;

import okhttp3.Call;

/**
 * 意见反馈: shows the member's suggestion and creates or updates it.
 */
public class FeedbackActivity extends BaseActivity {

    private EditText etContent;
    /**
     * Id of the member's existing suggestion; null until one is loaded, then submit updates it.
     */
    private String suggestionId;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        setTitle("意见反馈");
        etContent = (EditText) findViewById(R.id.feedback_et_content);
        findViewById(R.id.feedback_tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        // Loads the stored suggestion; an empty data string makes JSON.parseObject return null,
        // which is read as no suggestion yet.
        RequestData.apiSuggestion(new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showShortTip("网络异常");
            }

            @Override
            public void onResponse(String message, String data, int code) {
                if (code == 0) {
                    JSONObject suggestion = JSON.parseObject(data);
                    if (suggestion != null) {
                        // The id stays the string read from the JSON and is passed back unchanged
                        // on update.
                        suggestionId = suggestion.getString("id");
                        etContent.setText(suggestion.getString("content"));
                    }
                } else {
                    ToastUtil.showShortTip(message);
                }
            }
        });
    }

    private void submit() {
        String content = etContent.getText().toString();
        // Only an empty string is rejected; text of only spaces is sent as is.
        if (content.isEmpty()) {
            ToastUtil.showShortTip("请输入反馈内容");
            return;
        }
        ResponseCallBack callBack = new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtil.showShortTip("网络异常");
            }

            @Override
            public void onResponse(String message, String data, int code) {
                // The server's message is shown on both success and failure; only code 0 closes
                // the screen.
                ToastUtil.showShortTip(message);
                if (code == 0) {
                    finish();
                }
            }
        };
        // Both paths share one callback, so create and update report their results the same way.
        if (suggestionId == null) {
            RequestData.apiSuggestionCreate(content, callBack);
        } else {
            RequestData.apiSuggestionUpdate(content, suggestionId, callBack);
        }
    }
}
