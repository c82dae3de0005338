/*
 * Shows the member's profile page: the avatar, the nickname, count badges for five order states,
 * and entries to order lists, shipping addresses, feedback, settings and sharing. onCreateView
 * inflates the layout, binds the views and builds the share board. Each onResume reloads the
 * profile from MemberUtil.member and, when a member is present, starts two requests: one refills
 * the shared MemberUtil.areaList and one sets the badge counts. onDestroyView unbinds the views,
 * and the count callback checks for that before touching them. Every tap on a bound view goes
 * through onViewClicked, which opens the matching screen or the share board.
 */
package com.bridezo.wuxi.ui.home.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.bridezo.wuxi.R;
import com.bridezo.wuxi.bean.AddressBean;
import com.bridezo.wuxi.bean.OrderAmountBean;
import com.bridezo.wuxi.net.RequestData;
import com.bridezo.wuxi.net.Urls;
import com.bridezo.wuxi.net.okhttp.callback.ResponseCallBack;
import com.bridezo.wuxi.ui.order.OrderListActivity;
import com.bridezo.wuxi.ui.personal.FeedbackActivity;
import com.bridezo.wuxi.ui.personal.PersonalSetActivity;
import com.bridezo.wuxi.ui.personal.ShippingAddressActivity;
import com.bridezo.wuxi.utils.MemberUtil;
import com.bridezo.wuxi.view.CircleImageView;

import java.lang.ref.WeakReference;

import okhttp3.Call;

/**
 * Holds no member data of its own; every refresh reads the static MemberUtil state and the two
 * server responses.
 */
public class PersonalFragment extends Fragment {


    /**
     * Filled by the generated binder in onCreateView and set back to null by onDestroyView, so
     * these fields are usable only while the view exists.
     */
    @Bind(R.id.person_iv_head)
    CircleImageView personIvHead;
    @Bind(R.id.personal_tv_name)
    TextView personalTvName;
    @Bind(R.id.cancel_point)
    TextView cancelPoint;


    /**
     * The TextViews named "point" are count badges: onResume hides each one when its count is 0
     * and shows the number otherwise.
     */
    @Bind(R.id.daifukuan_point)
    TextView daifukuanPoint;
    @Bind(R.id.order_ll_daiqueren)
    RelativeLayout orderLlDaiqueren;
    @Bind(R.id.daifahuo_point)
    TextView daifahuoPoint;
    @Bind(R.id.order_ll_daishoukuan)
    RelativeLayout orderLlDaishoukuan;
    @Bind(R.id.daiqianshou_point)
    TextView daiqianshouPoint;
    @Bind(R.id.order_ll_weiwancheng)
    RelativeLayout orderLlWeiwancheng;
    @Bind(R.id.finish_point)
    TextView finishPoint;
    @Bind(R.id.order_ll_yiwancheng)
    RelativeLayout orderLlYiwancheng;
    @Bind(R.id.order_ll_yiquxiao)
    RelativeLayout orderLlYiquxiao;
    @Bind(R.id.personal_ll_address)
    LinearLayout personalLlAddress;
    @Bind(R.id.btn_my_yingfukuan)
    LinearLayout btnMyYingfukuan;
    @Bind(R.id.personal_ll_advance)
    LinearLayout personalLlAdvance;
    @Bind(R.id.personal_ll_setting)
    LinearLayout personalLlSetting;

    public PersonalFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_personal, container, false);
        // Must run before any field is used, including by onResume, which runs after this method.
        ButterKnife.bind(this, view);
        // Holds the activity only through a weak reference, so a share that finishes late does not
        // keep a closed activity in memory.
        final CustomShareListener mShareListener = new CustomShareListener(getActivity());
        // Built once per view and opened by the share row; the board offers only WeChat and QQ,
        // and picking one builds a web-link share of the download URL, with a fixed title, a fixed
        // description and the share_icon thumbnail.
        mShareAction = new ShareAction(getActivity()).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        UMWeb web = new UMWeb(Urls.API_DOWNLOAD);
                        web.setTitle("甜美阳山e服务");//标题
                        web.setDescription("携手科技智能，创增值未来。");//描述
                        UMImage image = new UMImage(getActivity(), R.drawable.share_icon);
                        web.setThumb(image);  //缩略图
                        // A fresh ShareAction is sent for the chosen platform, and its outcome is
                        // reported through mShareListener's toasts.
                        new ShareAction(getActivity()).withMedia(web)
                                .setPlatform(share_media)
                                .setCallback(mShareListener)
                                .share();
                    }
                });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a logged-in member nothing is refreshed and no request is sent, so the views
        // keep their earlier or layout-default content.
        if (MemberUtil.member != null) {
            // Binding Glide to the fragment ties the load to the fragment's lifecycle; if the
            // avatar cannot be loaded, header_logo is shown instead.
            Glide.with(PersonalFragment.this).load(MemberUtil.member.getMember().getAvatar())
                    .apply(new RequestOptions()
                            .error(getResources().getDrawable(R.drawable.header_logo)))
                    .into(personIvHead);
            // A null or empty nickname shows a fixed placeholder name instead of blank text.
            if (!(MemberUtil.member.getMember().getNickname() == null || MemberUtil.member.getMember().getNickname().isEmpty())) {
                personalTvName.setText(MemberUtil.member.getMember().getNickname());
            } else {
                personalTvName.setText("匿名");
            }
            // Refreshes the member's address list; a failure is only logged, and the list keeps
            // what it held before.
            RequestData.apiAddressGetaddresslist(new ResponseCallBack() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e("shmshmshm", "e = " + e);
                }

                @Override
                public void onResponse(String message, String data, int code) {
                    Log.e("shmshmshm", "response = " + data);
                    // Only code 0 is handled. On any other code, a null body or a failed parse,
                    // MemberUtil.areaList keeps its previous contents.
                    if (code == 0) {
                        if (data != null) {
                            AddressBean addressBean = JSON.parseObject(data, AddressBean.class);
                            if (addressBean != null) {
                                // Clearing before addAll replaces the list, so repeated resumes do
                                // not add the same addresses again.
                                MemberUtil.areaList.clear();
                                MemberUtil.areaList.addAll(addressBean.getContent());
                            }
                        }
                    }

                }
            });
            // Fetches the order count for each state to fill the five badges; the fields used are
            // unpaid, paid, delivery, finish and cancel.
            RequestData.apiOrderAmount(new ResponseCallBack() {
                @Override
                public void onResponse(String message, String data, int code) {
                    Log.e("shmshmshm", "id = " + code);
                    Log.e("shmshmshm", "message = " + message);
                    Log.e("shmshmshm", "apiOrderAmount = " + data);
                    // The badges are null once onDestroyView has unbound them.
                    if (code == 0 && daifukuanPoint != null) {
                        // Each count goes to one badge: unpaid to daifukuanPoint, paid to
                        // daifahuoPoint, delivery to daiqianshouPoint, finish to finishPoint and
                        // cancel to cancelPoint. For example, unpaid 3 shows daifukuanPoint with
                        // "3", and cancel 0 hides cancelPoint.
                        OrderAmountBean orderAmountBean = JSON.parseObject(data, OrderAmountBean.class);

                        if (orderAmountBean.getAmount().getUnpaid() == 0) {
                            daifukuanPoint.setVisibility(View.GONE);
                        } else {
                            daifukuanPoint.setVisibility(View.VISIBLE);
                            // Appending "" turns the count into a String before it is passed to
                            // setText.
                            daifukuanPoint.setText(orderAmountBean.getAmount().getUnpaid() + "");
                        }
                        if (orderAmountBean.getAmount().getPaid() == 0) {
                            daifahuoPoint.setVisibility(View.GONE);
                        } else {
                            daifahuoPoint.setVisibility(View.VISIBLE);
                            daifahuoPoint.setText(orderAmountBean.getAmount().getPaid() + "");
                        }
                        if (orderAmountBean.getAmount().getDelivery() == 0) {
                            daiqianshouPoint.setVisibility(View.GONE);
                        } else {
                            daiqianshouPoint.setVisibility(View.VISIBLE);
                            daiqianshouPoint.setText(orderAmountBean.getAmount().getDelivery() + "");
                        }
                        if (orderAmountBean.getAmount().getFinish() == 0) {
                            finishPoint.setVisibility(View.GONE);
                        } else {
                            finishPoint.setVisibility(View.VISIBLE);
                            finishPoint.setText(orderAmountBean.getAmount().getFinish() + "");
                        }
                        if (orderAmountBean.getAmount().getCancel() == 0) {
                            cancelPoint.setVisibility(View.GONE);
                        } else {
                            cancelPoint.setVisibility(View.VISIBLE);
                            cancelPoint.setText(orderAmountBean.getAmount().getCancel() + "");
                        }
                    }

                }

                // A failed request is ignored, so the badges keep the values from the previous
                // refresh.
                @Override
                public void onError(Call call, Exception e, int id) {

                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; callbacks that arrive after this point see a null daifukuanPoint
        // and skip the update.
        ButterKnife.unbind(this);
    }

    /**
     * Dispatches on the clicked view's id. The five order rows open the order list with a status
     * string: daiqueren "1", daishoukuan "2", weiwancheng "3", yiwancheng "4", yiquxiao "5". The
     * avatar and the settings row both open the same settings screen.
     */
    @OnClick({R.id.person_iv_head, R.id.personal_ll_share, R.id.order_ll_daiqueren, R.id.order_ll_daishoukuan, R.id.order_ll_weiwancheng, R.id.order_ll_yiquxiao, R.id.order_ll_yiwancheng, R.id.personal_ll_address, R.id.personal_ll_advance, R.id.personal_ll_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.person_iv_head:
                PersonalSetActivity.actionStart(getContext());
                break;
            case R.id.personal_ll_share:
                // Relies on mShareAction having been built in onCreateView; this click can only
                // come from a bound view, and binding happens there.
                mShareAction.open();
                break;
            case R.id.order_ll_daiqueren:
                OrderListActivity.actionStart(getContext(), "1");
                break;
            case R.id.order_ll_daishoukuan:
                OrderListActivity.actionStart(getContext(), "2");
                break;
            case R.id.order_ll_weiwancheng:
                OrderListActivity.actionStart(getContext(), "3");
                break;
            case R.id.order_ll_yiquxiao:
                OrderListActivity.actionStart(getContext(), "5");
                break;
            case R.id.order_ll_yiwancheng:
                OrderListActivity.actionStart(getContext(), "4");
                break;
            case R.id.personal_ll_address:
                ShippingAddressActivity.actionStart(getContext());
                break;
            case R.id.personal_ll_advance:
                FeedbackActivity.actionStart(getContext());
                break;
            case R.id.personal_ll_setting:
                PersonalSetActivity.actionStart(getContext());
                break;
        }
    }

    /**
     * Created in onCreateView and used only by the share-row click.
     */
    private ShareAction mShareAction;

    /**
     * Static, so it holds no reference to the fragment; it reports a share's outcome as toasts
     * shown on the weakly held activity.
     */
    private static class CustomShareListener implements UMShareListener {

        private WeakReference<Activity> mActivity;

        private CustomShareListener(Activity activity) {
            mActivity = new WeakReference<Activity>(activity);
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Matched by enum name, this platform gets its own toast text instead of the general
            // success text.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                Toast.makeText(mActivity.get(), platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
            } else {
                // A success toast appears only for platforms outside this list; the listed
                // platforms finish with no toast at all.
                if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                        && platform != SHARE_MEDIA.EMAIL
                        && platform != SHARE_MEDIA.FLICKR
                        && platform != SHARE_MEDIA.FOURSQUARE
                        && platform != SHARE_MEDIA.TUMBLR
                        && platform != SHARE_MEDIA.POCKET
                        && platform != SHARE_MEDIA.PINTEREST

                        && platform != SHARE_MEDIA.INSTAGRAM
                        && platform != SHARE_MEDIA.GOOGLEPLUS
                        && platform != SHARE_MEDIA.YNOTE
                        && platform != SHARE_MEDIA.EVERNOTE) {
                    Toast.makeText(mActivity.get(), platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Uses the same exclusion list as onResult: a failure toast appears only for the other
            // platforms, and the cause's message is logged when one is given.
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST
                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE) {
                Toast.makeText(mActivity.get(), platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
                if (t != null) {
                    Log.d("throw", "throw:" + t.getMessage());
                }
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    }

    /**
     * When a share starts on QQ or WeChat, this listener sends another web-link share for that
     * platform, with a fixed invite title, description, text and the yiquxiao thumbnail, and
     * registers itself as its callback. Other platforms, results, errors and cancellations do
     * nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
            if (platform == SHARE_MEDIA.QQ) {
                // The QQ and WeChat branches build the same content and differ only in the
                // platform they are reached from.
                UMWeb web = new UMWeb(Urls.API_ABC_ARTICLES);
                web.setTitle("邀请好友注册APP");//标题
                web.setDescription("进货批发首选叠石桥e服务");//描述
                UMImage image = new UMImage(getActivity(), R.drawable.yiquxiao);
                web.setThumb(image);  //缩略图
                new ShareAction(getActivity()).withMedia(web)
                        .withText("叠石桥ｅ服务")
                        .setPlatform(platform)
                        .setCallback(shareListener)
                        .share();
            } else if (platform == SHARE_MEDIA.WEIXIN) {
                UMWeb web = new UMWeb(Urls.API_ABC_ARTICLES);
                web.setTitle("邀请好友注册APP");//标题
                web.setDescription("进货批发首选叠石桥e服务");//描述
                UMImage image = new UMImage(getActivity(), R.drawable.yiquxiao);
                web.setThumb(image);  //缩略图
                new ShareAction(getActivity()).withMedia(web)
                        .withText("叠石桥ｅ服务")
                        .setPlatform(platform)
                        .setCallback(shareListener)
                        .share();
            }

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };
}
