/*
 * Builds a scrolling page of horizontal lists and a slideshow, filled from six independent network
 * requests. onCreateView inflates the layout, binds the views, runs initView to give each list a
 * layout manager and adapter, then runs initData to start the requests. Each adapter is handed one
 * of the data lists, and each successful response clears that same list, refills it from the
 * parsed JSON and notifies the adapter, so the lists are only changed in place and never
 * reassigned. Clicks on three header areas open a web page for their section.
 */
package com.bridezo.wuxi.ui.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bridezo.wuxi.R;
import com.bridezo.wuxi.adapter.JiaPinAdapter;
import com.bridezo.wuxi.adapter.JingdianAdapter;
import com.bridezo.wuxi.adapter.PlayTypeAdapter;
import com.bridezo.wuxi.adapter.ScenicSpotAdapter;
import com.bridezo.wuxi.bean.AdsHomepageTopRusultBean;
import com.bridezo.wuxi.bean.EntertainmentListResultBean;
import com.bridezo.wuxi.bean.ScenicspotColumnListRusultBean;
import com.bridezo.wuxi.bean.SpecialProductResultBean;
import com.bridezo.wuxi.bean.TaoYuanJiaPinResultBean;
import com.bridezo.wuxi.bean.TaoYuanXianJuResultBean;
import com.bridezo.wuxi.net.RequestData;
import com.bridezo.wuxi.net.Urls;
import com.bridezo.wuxi.net.okhttp.callback.ResponseCallBack;
import com.bridezo.wuxi.ui.WebViewActivity;
import com.bridezo.wuxi.view.SlideShowView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PlayFragment extends Fragment {

    /**
     * Filled by the generated binder during ButterKnife.bind and set back to null in
     * onDestroyView.
     */
    @Bind(R.id.play_rv_type)
    RecyclerView playRvType;
    @Bind(R.id.home_rc_xianju)
    RecyclerView homeRcXianju;
    @Bind(R.id.home_rc_jiapin)
    RecyclerView homeRcJiapin;
    @Bind(R.id.play_lv_bug)
    RecyclerView playLvBug;
    @Bind(R.id.play_lv_play)
    RecyclerView playLvPlay;
    @Bind(R.id.slideshowview)
    SlideShowView slideshowview;
    @Bind(R.id.home_ll_xianju)
    LinearLayout homeLlXianju;
    @Bind(R.id.home_ll_jiapin)
    LinearLayout homeLlJiapin;
    @Bind(R.id.home_rc_jingdian)
    RecyclerView homeRcJingdian;

    private int selectPosition = 0;
    /**
     * buyAdapter shows specialProductList in playLvBug and playAdapter shows entertainmentList in
     * playLvPlay; both are ScenicSpotAdapter instances over different bean types.
     */
    private ScenicSpotAdapter buyAdapter;
    private ScenicSpotAdapter playAdapter;
    private JingdianAdapter jingdianAdapter;
    /**
     * jiaPinAdapter and xianjuAdapter are two JiaPinAdapter instances, over jiapinList and
     * xianjuList respectively.
     */
    private JiaPinAdapter jiaPinAdapter;
    private JiaPinAdapter xianjuAdapter;

    // 精品推荐
    private List<SpecialProductResultBean.SpecialProductBean> specialProductList = new ArrayList<>();
    //游购乐娱
    private List<EntertainmentListResultBean.EntertainmentBean> entertainmentList = new ArrayList<>();
    //轮播图
    private List<AdsHomepageTopRusultBean.AdsBean> adsList = new ArrayList<>();
    //当地景点
    private List<ScenicspotColumnListRusultBean.ObjsBean> scenicspotList = new ArrayList<>();
    //陶渊仙居
    private List<TaoYuanXianJuResultBean.ObjsBean> xianjuList = new ArrayList<>();
    //陶渊佳品
    private List<TaoYuanJiaPinResultBean.ObjsBean> jiapinList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_play, container, false);
        ButterKnife.bind(this, view);
        // initView must come before initData: the response callbacks call notifyDataSetChanged on
        // adapter fields that initView assigns, and those fields would still be null if a callback
        // ran first.
        initView();
        initData();
        return view;
    }

    /**
     * Starts all six requests at once, without waiting for any of them, so responses can arrive in
     * any order; each callback touches only its own list and adapter, or the slideshow. Failures
     * are ignored except for the slideshow request, which logs them, and nothing is retried.
     */
    private void initData() {

        /**
         * 获取仙居
         */
        RequestData.apiHotelColumnListhomepage(new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String message, String data, int code) {
                // Only a response with code 0 is applied. Any other code leaves the list unchanged.
                if (code == 0) {
                    Log.e("shmshmshm", "仙居 response = " + data);

                    xianjuList.clear();
                    // fastjson maps the data string onto the result bean, and getObjs supplies the
                    // items appended to the list the adapter already holds.
                    TaoYuanXianJuResultBean taoYuanXianJuResultBean = JSON.parseObject(data, TaoYuanXianJuResultBean.class);
                    xianjuList.addAll(taoYuanXianJuResultBean.getObjs());
                    // notifyDataSetChanged redraws the whole horizontal list because the contents
                    // were replaced wholesale rather than item by item.
                    xianjuAdapter.notifyDataSetChanged();
                }
            }
        });

        /**
         * 获取佳品
         */
        RequestData.apiRestaurantColumnListhomepage(new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String message, String data, int code) {
                // This and the later callbacks log the raw response before the code check, so
                // non-zero ids are logged too.
                Log.e("shmshmshm", "佳品 response = " + data);
                if (code == 0) {

                    // Clearing before addAll makes a repeated response replace the items instead
                    // of appending duplicates.
                    jiapinList.clear();
                    TaoYuanJiaPinResultBean taoYuanJiaPinResultBean = JSON.parseObject(data, TaoYuanJiaPinResultBean.class);
                    jiapinList.addAll(taoYuanJiaPinResultBean.getObjs());
                    jiaPinAdapter.notifyDataSetChanged();
                }
            }
        });

        /**
         * 获取精品推荐
         */
        RequestData.apiSpecialproductListbypage(new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String message, String data, int code) {
                Log.e("shmshmshm", "apiSpecialproductListbypage response = " + data);
                if (code == 0) {
                    specialProductList.clear();
                    SpecialProductResultBean specialProductResultBean = JSON.parseObject(data, SpecialProductResultBean.class);
                    specialProductList.addAll(specialProductResultBean.getSpecialProduct());
                    // The special products land in the list that playLvBug shows.
                    buyAdapter.notifyDataSetChanged();
                }
            }
        });
        /**
         * 游购乐娱
         */
        RequestData.apiEntertainmentListbypage(new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String message, String data, int code) {
                Log.e("shmshmshm", "apiEntertainmentListbypage response = " + data);
                if (code == 0) {

                    entertainmentList.clear();
                    EntertainmentListResultBean entertainmentListResultBean = JSON.parseObject(data, EntertainmentListResultBean.class);
                    entertainmentList.addAll(entertainmentListResultBean.getEntertainment());
                    // Entertainment entries reach playLvPlay through playAdapter.
                    playAdapter.notifyDataSetChanged();
                }
            }
        });

        //轮播图
        RequestData.apiAdsServicepageTop(new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // This is the only request whose failure leaves a trace, logging the request id
                // and the exception.
                Log.e("shmshmshm", "id = " + id);
                Log.e("shmshmshm", "e = " + e);

            }

            @Override
            public void onResponse(String message, String data, int code) {
                Log.e("shmshmshm", "apiAdsServicepageTop response = " + data);
                // slideshowview is null once onDestroyView has unbound it.
                if (code == 0 && slideshowview != null) {
                    adsList.clear();
                    AdsHomepageTopRusultBean adsResultBean = JSON.parseObject(data, AdsHomepageTopRusultBean.class);
                    adsList.addAll(adsResultBean.getAds());
                    // setImageData receives the same adsList instance each time, cleared and
                    // refilled just above.
                    slideshowview.setImageData(adsList);
                }
            }
        });

        /**
         * 获取当地景点
         */
        RequestData.apiScenicspotColumnListhomepage(new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String message, String data, int code) {
                Log.e("shmshmshm", "apiScenicspotColumnListhomepage    response = " + data);

                if (code == 0) {
                    scenicspotList.clear();
                    ScenicspotColumnListRusultBean scenicspotColumnListRusultBean = JSON.parseObject(data, ScenicspotColumnListRusultBean.class);
                    scenicspotList.addAll(scenicspotColumnListRusultBean.getObjs());
                    // Scenic spots feed homeRcJingdian through jingdianAdapter.
                    jingdianAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Gives every RecyclerView its layout manager and adapter. playRvType's PlayTypeAdapter is
     * built from the context alone, so its items do not depend on any request; the other five
     * lists scroll horizontally and stay empty until their responses arrive.
     */
    private void initView() {

        // No span size lookup is set, so each item takes one column and the items wrap into rows
        // of five.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 5);
        playRvType.setLayoutManager(manager);
        PlayTypeAdapter adapter = new PlayTypeAdapter(getContext());

        playRvType.setAdapter(adapter);

        LinearLayoutManager jiapinManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        homeRcJiapin.setLayoutManager(jiapinManager);
        jiaPinAdapter = new JiaPinAdapter(getContext(), jiapinList);
        homeRcJiapin.setAdapter(jiaPinAdapter);

        LinearLayoutManager xianjuManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        homeRcXianju.setLayoutManager(xianjuManager);
        // xianjuList reuses the JiaPinAdapter class, so the xianju and jiapin lists render with
        // the same adapter type.
        xianjuAdapter = new JiaPinAdapter(getContext(), xianjuList);
        homeRcXianju.setAdapter(xianjuAdapter);

        LinearLayoutManager buyManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        playLvBug.setLayoutManager(buyManager);
        buyAdapter = new ScenicSpotAdapter(getContext(), specialProductList);
        playLvBug.setAdapter(buyAdapter);

        LinearLayoutManager playManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        playLvPlay.setLayoutManager(playManager);
        playAdapter = new ScenicSpotAdapter(getContext(), entertainmentList);
        playLvPlay.setAdapter(playAdapter);

        LinearLayoutManager jingdianManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        homeRcJingdian.setLayoutManager(jingdianManager);
        jingdianAdapter = new JingdianAdapter(getContext(), scenicspotList);
        homeRcJingdian.setAdapter(jingdianAdapter);
    }

    /**
     * Tells the three clickable areas apart by view id and opens WebViewActivity with each area's
     * own Urls constant; the generated binder routes the clicks here, and any other id does
     * nothing.
     */
    @OnClick({R.id.xingzaiyanghsan_ll, R.id.home_ll_xianju, R.id.home_ll_jiapin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_ll_jiapin:
                WebViewActivity.actionStart(Urls.API_RESTAURANT_COLUMN_LISTBYPAGE, getContext());
                break;
            case R.id.home_ll_xianju:
                WebViewActivity.actionStart(Urls.API_HOTEL_COLUMN_LISTBYPAGE, getContext());
                break;
            case R.id.xingzaiyanghsan_ll:
                WebViewActivity.actionStart(Urls.API_WALK_ETAIL, getContext());
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, which is why the slideshow callback checks
        // slideshowview for null; nothing here cancels requests still in flight.
        ButterKnife.unbind(this);
    }
}
