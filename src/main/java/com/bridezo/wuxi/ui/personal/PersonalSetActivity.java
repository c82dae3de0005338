/*
 * Personal settings screen that shows the cached member's avatar, nickname and account name, and
 * lets the user change the avatar, open nickname editing or log out. The display is refreshed in
 * onResume from MemberUtil.member, so a nickname saved in EditNameActivity shows on return. An
 * avatar change runs as a chain: selectImage asks for a permission with a request code,
 * permissionSuccess maps that code to the gallery or the camera, onActivityResult sends the picked
 * or taken picture to tailoring, and the tailoring result is previewed and uploaded.
 * PictureUtils.phoneFile is the file shared between the tailoring step and the upload.
 */
package com.bridezo.wuxi.ui.personal;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bridezo.wuxi.R;
import com.bridezo.wuxi.bean.EditHearBean;
import com.bridezo.wuxi.net.RequestData;
import com.bridezo.wuxi.net.okhttp.callback.ResponseCallBack;
import com.bridezo.wuxi.ui.BaseActivity;
import com.bridezo.wuxi.ui.login.LoginActivity;
import com.bridezo.wuxi.utils.AppContent;
import com.bridezo.wuxi.utils.MemberUtil;
import com.bridezo.wuxi.utils.MessageEvent;
import com.bridezo.wuxi.utils.PictureUtils;
import com.bridezo.wuxi.utils.ToastUtil;
import com.bridezo.wuxi.view.ActionSheet;
import com.bridezo.wuxi.view.CircleImageView;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class PersonalSetActivity extends BaseActivity {
    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, PersonalSetActivity.class));
    }

    @Bind(R.id.personal_iv_head)
    CircleImageView personalIvHead;
    @Bind(R.id.set_tv_name)
    TextView setTvName;
    @Bind(R.id.set_rl_name)
    RelativeLayout setRlName;
    @Bind(R.id.person_tv_acount)
    TextView personTvAcount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_set);
        ButterKnife.bind(this);
        setTitle("个人设置");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The avatar URL comes from the cached member; if loading fails, the header_logo drawable
        // is shown instead.
        Glide.with(this).load(MemberUtil.member.getMember().getAvatar()).apply(new RequestOptions().error(getResources().getDrawable(R.drawable.header_logo))).into(personalIvHead);
        // A null or empty nickname shows the placeholder text, so the name row is never blank.
        if (MemberUtil.member.getMember().getNickname() != null && !MemberUtil.member.getMember().getNickname().isEmpty()) {
            setTvName.setText(MemberUtil.member.getMember().getNickname());
        }else {
            setTvName.setText("匿名");
        }
        personTvAcount.setText(MemberUtil.member.getMember().getUsername());

    }

    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        // These codes match the ones selectImage passes to requestPermission: 1 after camera
        // permission and 2 after storage permission; any other code does nothing here.
        switch (requestCode) {
            case 1:
                //拍照
                PictureUtils.takePhoto(this);
                break;
            case 2:
                //打开相册
                PictureUtils.openPhoto(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("shmshmshm","resultCode = "+resultCode);
        Log.e("shmshmshm","requestCode = "+requestCode);
        // Cancelled or failed results are skipped, so the avatar stays as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode == AppContent.IMAGE_OPEN) {
                //打开相册
                Uri uri = data.getData();
                // From the gallery the picked image's Uri is passed on; after the camera, null is
                // passed instead, so in that case tailoringPicture gets no Uri to work from.
                PictureUtils.tailoringPicture(PersonalSetActivity.this, uri);
            } else if (requestCode == AppContent.TAKE_PICTURE) {
                //拍照返回
                PictureUtils.tailoringPicture(PersonalSetActivity.this, null);
            } else if (requestCode == AppContent.TAILORING_PICTURE) {
                //裁剪返回
                Log.e("shmshmshm", "PictureUtils.phoneFile = " + PictureUtils.phoneFile.getAbsolutePath());
                // The tailored file is previewed at once, skipping both the memory cache and the
                // disk cache so that no image cached earlier for the same file is shown. The same
                // file is then uploaded with a null name, the reverse of the nickname screen's
                // call.
                Glide.with(this).load(PictureUtils.phoneFile).apply(new RequestOptions().error(getResources().getDrawable(R.drawable.tianmei_bridezo_img)).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)).into(personalIvHead);
                //上传修改头像
                RequestData.apiMemberUpdate( PictureUtils.phoneFile,null, new ResponseCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Told and undone like a refusal.
                        onResponse("网络异常", null, -1);
                    }

                    @Override
                    public void onResponse(String message, String data, int code) {
                        Log.e("shmshmshm","id = "+code);
                        Log.e("shmshmshm","response = "+data);
                        if (code==0){
                            // The server's stored avatar URL becomes the cached member's avatar.
                            EditHearBean bean = JSON.parseObject(data, EditHearBean.class);
                            MemberUtil.member.getMember().setAvatar(bean.getObjs().getAvatar());
                        }else {
                            ToastUtil.showShortTip(message);
                        }
                        // The local preview gives way to the avatar the server holds: the new one,
                        // or the old one after a failure.
                        Glide.with(PersonalSetActivity.this).load(MemberUtil.member.getMember().getAvatar()).apply(new RequestOptions().error(getResources().getDrawable(R.drawable.header_logo))).into(personalIvHead);
                    }
                });
            }
        }
    }

    /**
     * 相册或拍照
     */
    private void selectImage() {
        // The sheet can be dismissed with back or a tap outside it; in that case no permission is
        // requested and nothing changes.
        final ActionSheet actionSheet = new ActionSheet(this).builder();
        actionSheet.setCancelable(true);
        actionSheet.setCanceledOnTouchOutside(true);
        actionSheet.addSheetItem("选择图库", ActionSheet.SheetItemColor.Blue, new ActionSheet.OnSheetItemClickListener() {

            @Override
            public void onClick(int which) {
                // Storage permission with code 2; permissionSuccess then opens the gallery.
                requestPermission(new String[]{ Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
            }
        });

        actionSheet.addSheetItem("选择拍照", ActionSheet.SheetItemColor.Blue, new ActionSheet.OnSheetItemClickListener() {

            @Override
            public void onClick(int which) {
                // Camera permission with code 1; permissionSuccess then takes a photo.
                requestPermission(new String[]{Manifest.permission.CAMERA}, 1);
            }
        });
        actionSheet.show();
    }

    @OnClick({R.id.personal_iv_head, R.id.set_rl_name,R.id.person_tv_out})
    public void onViewClicked(View view) {
        // Any id other than the three listed in @OnClick falls to default and does nothing.
        switch (view.getId()) {
            case R.id.personal_iv_head:
                selectImage();
                break;
            case R.id.set_rl_name:
                startActivity(new Intent(mContext, EditNameActivity.class));
                break;
            case R.id.person_tv_out:
                // Logout clears the shared member and cookie first, opens the login screen, posts
                // LOGIN_OUT on the default EventBus for any screens listening for it, stores an
                // empty credential and closes this screen. Closing matters because onResume reads
                // MemberUtil.member, which is now null.
                MemberUtil.member = null;
                MemberUtil.cookie=null;
                LoginActivity.actionStart(PersonalSetActivity.this);
                EventBus.getDefault().post(new MessageEvent("LOGIN_OUT", "0"));
                RequestData.saveMemeberCredential("");
                finish();
                break;
            default:
                break;
        }
    }
}
