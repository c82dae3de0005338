/*
 * Builds the home screen from five RecyclerViews, a scrolling headline view and a set of shortcuts
 * that open web pages. onCreateView inflates the layout, binds its views and gives four of the
 * RecyclerViews an adapter over one of the fragment's own lists. Only after that does it start
 * five server requests, so each response can refill its list in place and notify the matching
 * adapter. Headlines do not go through an adapter. Their response starts a Handler-driven runnable
 * that changes the marquee text at a fixed interval and makes a tap open that headline's link.
 */
package com.bridezo.wuxi.ui.home.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bridezo.wuxi.R;
import com.bridezo.wuxi.adapter.HomeBannerAdapter;
import com.bridezo.wuxi.adapter.HomeTypeAdapter;
import com.bridezo.wuxi.adapter.JiaPinAdapter;
import com.bridezo.wuxi.adapter.JingdianAdapter;
import com.bridezo.wuxi.bean.AdsHomepageTopRusultBean;
import com.bridezo.wuxi.bean.ArticleHomeResultBean;
import com.bridezo.wuxi.bean.ScenicspotColumnListRusultBean;
import com.bridezo.wuxi.bean.TaoYuanJiaPinResultBean;
import com.bridezo.wuxi.bean.TaoYuanXianJuResultBean;
import com.bridezo.wuxi.net.RequestData;
import com.bridezo.wuxi.net.Urls;
import com.bridezo.wuxi.net.okhttp.callback.ResponseCallBack;
import com.bridezo.wuxi.ui.WebViewActivity;
import com.bridezo.wuxi.view.UpMarqueeTextView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HomeFragment extends Fragment {


    @Bind(R.id.home_rc_jiapin)
    RecyclerView homeRcJiapin;
    @Bind(R.id.home_rc_xianju)
    RecyclerView homeRcXianju;


    @Bind(R.id.home_rv_type)
    RecyclerView homeRvType;
    /**
     * HomeTypeAdapter receives only a context, so none of the requests below feed the four-column
     * type grid.
     */
    private HomeTypeAdapter homeTypeAdapter;
    private int selectPosition = 0;
    @Bind(R.id.home_rv_banner)
    RecyclerView homeRvBanner;
    private HomeBannerAdapter homeBannerAdapter;
    @Bind(R.id.upmarqueetextview)
    UpMarqueeTextView upmarqueetextview;
    private JiaPinAdapter jiaPinAdapter;
    /**
     * One adapter class serves two sections, and each instance wraps its own list.
     */
    private JiaPinAdapter xianjuAdapter;
    @Bind(R.id.home_rc_jingdian)
    RecyclerView homeRcJingdian;
    private JingdianAdapter jingdianAdapter;
    /**
     * These lists are created once per fragment and handed to adapters by reference. Responses
     * must therefore change them in place with clear and addAll. Assigning a new list would leave
     * the adapters showing the old one.
     */
    private List<TaoYuanXianJuResultBean.ObjsBean> xianjuList = new ArrayList<>();
    private List<TaoYuanJiaPinResultBean.ObjsBean> jiapinList = new ArrayList<>();
    private List<AdsHomepageTopRusultBean.AdsBean> adsList = new ArrayList<>();
    private List<ScenicspotColumnListRusultBean.ObjsBean> scenicspotList = new ArrayList<>();

    public HomeFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // With attachToRoot false, the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        // initView must run before initData, because the response callbacks call
        // notifyDataSetChanged on adapters that initView creates.
        initView();
        initData();
        return view;
    }


    private void initData() {
        // The five requests start together and may finish in any order. Each callback touches only
        // its own list and adapter, so none depends on another.
        RequestData.apiHotelColumnListhomepage(new ResponseCallBack() {
            @Override
            public void onResponse(String message, String data, int code) {
                // Only code 0 is handled; any other code leaves the list unchanged. Clearing before
                // addAll means a repeated response replaces the items rather than appending to
                // them.
                if (code == 0) {
                    Log.e("shmshmshm", "仙居 response = " + data);
                    xianjuList.clear();
                    // fastjson maps the raw data string onto the result bean, and the bean's list
                    // becomes the section's new contents.
                    TaoYuanXianJuResultBean taoYuanXianJuResultBean = JSON.parseObject(data, TaoYuanXianJuResultBean.class);
                    xianjuList.addAll(taoYuanXianJuResultBean.getObjs());
                    xianjuAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
        RequestData.apiRestaurantColumnListhomepage(new ResponseCallBack() {
            @Override
            public void onResponse(String message, String data, int code) {
                // This body is logged before the code check, so failed responses are logged too.
                Log.e("shmshmshm", "佳品 response = " + data);
                if (code == 0) {
                    jiapinList.clear();
                    TaoYuanJiaPinResultBean taoYuanJiaPinResultBean = JSON.parseObject(data, TaoYuanJiaPinResultBean.class);
                    jiapinList.addAll(taoYuanJiaPinResultBean.getObjs());
                    jiaPinAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
        // Only this request logs the error id and exception on failure. The banner then keeps what
        // it had, which on first load is nothing.
        RequestData.apiAdsHomepageTop(new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("shmshmshm", "id = " + id);
                Log.e("shmshmshm", "e = " + e);
            }

            @Override
            public void onResponse(String message, String data, int code) {
                if (code == 0) {
                    adsList.clear();
                    AdsHomepageTopRusultBean adsHomepageTopRusultBean = JSON.parseObject(data, AdsHomepageTopRusultBean.class);
                    adsList.addAll(adsHomepageTopRusultBean.getAds());
                    // homeBannerAdapter holds adsList itself, so notifying it is enough to redraw
                    // the banner with the new ads.
                    homeBannerAdapter.notifyDataSetChanged();
                }
                Log.e("shmshmshm", "apiAdsHomepageTop response = " + data);
            }
        });


        RequestData.apiScenicspotColumnListhomepage(new ResponseCallBack() {
            @Override
            public void onResponse(String message, String data, int code) {
                Log.e("shmshmshm", "apiScenicspotColumnListhomepage    response = " + data);

                if (code == 0) {
                    scenicspotList.clear();
                    ScenicspotColumnListRusultBean scenicspotColumnListRusultBean = JSON.parseObject(data, ScenicspotColumnListRusultBean.class);
                    scenicspotList.addAll(scenicspotColumnListRusultBean.getObjs());
                    jingdianAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });

        // Headlines go into articleList, which no adapter reads; the marquee runnable reads it
        // directly.
        RequestData.apiArticleHomepageTopic(new ResponseCallBack() {
            @Override
            public void onResponse(String message, String data, int code) {
                Log.e("shmshmshm", "apiArticleHomepageTopic response = " + data);
                if (code == 0) {
                    articleList.clear();
                    ArticleHomeResultBean articleHomeResultBean = JSON.parseObject(data, ArticleHomeResultBean.class);
                    articleList.addAll(articleHomeResultBean.getObjs());
                    // A delay of 0 shows a headline on the next loop pass. The runnable then
                    // reschedules itself every DELAY_TIME ms; a cycle already posted is replaced.
                    handler.removeCallbacks(myRunnable);
                    handler.postDelayed(myRunnable, 0);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }


    private void initView() {

        // The span count of 4 gives the type grid four cells per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        homeRvType.setLayoutManager(gridLayoutManager);
        homeTypeAdapter = new HomeTypeAdapter(getContext());
        homeRvType.setAdapter(homeTypeAdapter);

        // The banner and the three sections below scroll horizontally, and reverseLayout false
        // keeps the first item at the start.
        LinearLayoutManager linearLayoutManagerBanner = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        homeRvBanner.setLayoutManager(linearLayoutManagerBanner);
        homeBannerAdapter = new HomeBannerAdapter(getContext(), adsList);
        homeRvBanner.setAdapter(homeBannerAdapter);


        LinearLayoutManager linearLayoutManagerJingdian = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        homeRcJingdian.setLayoutManager(linearLayoutManagerJingdian);
        jingdianAdapter = new JingdianAdapter(getContext(), scenicspotList);
        homeRcJingdian.setAdapter(jingdianAdapter);


        LinearLayoutManager linearLayoutManagerJiapin = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        homeRcJiapin.setLayoutManager(linearLayoutManagerJiapin);
        jiaPinAdapter = new JiaPinAdapter(getContext(), jiapinList);
        homeRcJiapin.setAdapter(jiaPinAdapter);


        LinearLayoutManager linearLayoutManagerXianju = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        homeRcXianju.setLayoutManager(linearLayoutManagerXianju);
        // xianjuAdapter is a JiaPinAdapter over xianjuList, so this section and the jiapin section
        // use the same adapter class with separate data.
        xianjuAdapter = new JiaPinAdapter(getContext(), xianjuList);
        homeRcXianju.setAdapter(xianjuAdapter);
    }

    /**
     * Records the runnable's index after each headline it manages to show.
     */
    private int currentIndex;
    /**
     * Milliseconds between headline changes, also used when rescheduling while the list is null.
     */
    public static int DELAY_TIME = 3000;
    /**
     * The no-argument Handler uses the Looper of the thread that constructs the fragment. Posted
     * runnables run on that thread, which is where they touch upmarqueetextview.
     */
    private Handler handler = new Handler();
    private List<ArticleHomeResultBean.ObjsBean> articleList = new ArrayList<>();
    // Cycles the article headlines through the marquee every DELAY_TIME ms
    private Runnable myRunnable = new Runnable() {
        // Starts at 0 and is incremented before use. With three headlines the first pass shows
        // item 1, then item 2, then wraps to 0.
        private int index;

        @Override
        public void run() {
            if (articleList != null) {
                index++;
                // Wraps at the end, also when a refresh has shrunk the list below index.
                if (index >= articleList.size()) {
                    index = 0;
                }
                // Any exception while showing a headline lands in the catch, for example get(0) on
                // an empty list after the wrap. No next pass is posted then, so the cycle stays
                // stopped until another article response posts it again.
                try {
                    if (articleList != null) {
                        // A null category or caption becomes an empty string, so the markup never
                        // contains the text null.
                        String category = "";
                        if (articleList.get(index).getCategoryText() != null) {
                            category = articleList.get(index).getCategoryText();
                        }
                        if (category == null) {
                            category = "";
                        }
                        String caption = "";
                        if (articleList.get(index).getCaption() != null) {
                            // Leading spaces keep the caption visually apart from the category
                            // inside its span.
                            caption = "        " + articleList.get(index).getCaption();
                        }
                        if (caption == null) {
                            caption = "";
                        }

                        // Two font spans give the category and the caption separate colours.
                        // Html.fromHtml turns the markup into styled text for showText.
                        String html = "<font color=\"#FF6E97\">" + category + "</font>"
                                + "        " + "<font color=\"#1f1f1f\">" + caption + "</font>";
                        upmarqueetextview.showText(Html.fromHtml(html));
                        upmarqueetextview.setVisibility(View.VISIBLE);
                        // A new listener replaces the old one on every pass. It reads
                        // articleList.get(index) when tapped rather than when set, so it opens
                        // whichever headline index points to at that moment, appended to
                        // Urls.BaseUrl.
                        upmarqueetextview.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                WebViewActivity.actionStart(Urls.BaseUrl + articleList.get(index).getLinkUrl(), getContext());
                            }
                        });
                        currentIndex = index;
                    }
                    // Rescheduling sits inside the try, so it happens only after a headline was
                    // shown without error.
                    handler.postDelayed(this, DELAY_TIME);
                } catch (Exception e) {
                    handler.removeCallbacks(myRunnable);
                }
            } else {
                // While articleList is null nothing is shown, and the runnable keeps checking at
                // the same interval.
                handler.postDelayed(this, DELAY_TIME);
            }
        }
    };


    /**
     * These ids match the eight the binder wires. A new shortcut needs its id both in this list
     * and as a case below.
     */
    @OnClick({R.id.home_iv_gonglue, R.id.home_iv_jingqu, R.id.public_iv_jiaofei, R.id.home_ll_xianju,
            R.id.home_ll_jiapin, R.id.home_ll_jingdian, R.id.home_tv_more,R.id.home_ll_gonglue})
    public void onViewClicked(View view) {
        // Each case opens a WebViewActivity on a fixed URL, and an id with no case does nothing.
        // The two gonglue ids open the same page, as do home_iv_jingqu and home_ll_jingdian.
        switch (view.getId()) {
            case R.id.home_ll_gonglue:
                WebViewActivity.actionStart(Urls.API_WALK_ETAIL, getContext());
                break;
            case R.id.home_iv_gonglue:
                WebViewActivity.actionStart(Urls.API_WALK_ETAIL, getContext());
                break;
            case R.id.home_iv_jingqu:
                WebViewActivity.actionStart(Urls.API_SCENICSPOT_COLUMN_LISTALL, getContext());
                break;
            case R.id.public_iv_jiaofei:
                WebViewActivity.actionStart(Urls.API_ABCHINA, getContext());
                break;
            case R.id.home_ll_xianju:
                WebViewActivity.actionStart(Urls.API_HOTEL_COLUMN_LISTBYPAGE, getContext());
                break;
            case R.id.home_ll_jiapin:
                WebViewActivity.actionStart(Urls.API_RESTAURANT_COLUMN_LISTBYPAGE, getContext());
                break;
            case R.id.home_ll_jingdian:
                WebViewActivity.actionStart(Urls.API_SCENICSPOT_COLUMN_LISTALL, getContext());
                break;
            case R.id.home_tv_more:
                WebViewActivity.actionStart(Urls.API_ARTICLEE, getContext());
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind runs the binder's unbind, clearing the six bound view fields; the next
        // onCreateView binds them again to the new view.
        ButterKnife.unbind(this);
    }
}
