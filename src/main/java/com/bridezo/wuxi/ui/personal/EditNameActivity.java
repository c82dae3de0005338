/*
 * Screen for changing the member's nickname. Once the layout is bound, the header's right button
 * sends the typed text to the member update request, with null in the slot that
 * PersonalSetActivity uses for the avatar file. On a zero code the cached member's nickname is set
 * to that text and the screen closes; otherwise the server message is toasted and the user stays
 * on the screen. The onError callback is empty, so after a network failure the screen simply stays
 * open with no feedback.
 */
package com.bridezo.wuxi.ui.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bridezo.wuxi.R;
import com.bridezo.wuxi.net.RequestData;
import com.bridezo.wuxi.net.okhttp.callback.ResponseCallBack;
import com.bridezo.wuxi.ui.BaseActivity;
import com.bridezo.wuxi.utils.MemberUtil;
import com.bridezo.wuxi.utils.ToastUtil;

import okhttp3.Call;

public class EditNameActivity extends BaseActivity {
    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, EditNameActivity.class));
    }

    @Bind(R.id.editname_et_name)
    EditText editnameEtName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_name);
        ButterKnife.bind(this);
        setHeaderRight("完成", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is read when the button is tapped, not when the screen is created, and
                // held as final so the callback stores exactly what was sent; an empty string is
                // sent as it is.
                final String name = editnameEtName.getText().toString();
                RequestData.apiMemberUpdate(null,name, new ResponseCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String message, String data, int code) {
                        Log.e("shmshmshm","id = "+code);
                        Log.e("shmshmshm","response = "+data);
                        Log.e("shmshmshm","message = "+message);
                        // A code of 0 counts as success; any other code shows the returned message
                        // text.
                        if (code==0){
                            MemberUtil.member.getMember().setNickname(name);
                            finish();
                        }else {
                            ToastUtil.showShortTip(message);
                        }
                    }
                });
            }
        });
    }
}
