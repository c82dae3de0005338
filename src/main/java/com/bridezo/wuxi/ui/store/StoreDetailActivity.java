/*
 * Shows one store's goods specs and lets the user pick a spec and a quantity, with the price
 * updating as they change. From here the user can confirm an order, add the pick to the cart, open
 * the cart, view the store images or dial the store. The store bean arrives serialized in the
 * intent and feeds the header, the logo and every request, while the spec list comes from getData.
 * The adapter callback sets checkGoods and checkPosition, the quantity TextWatcher alone sets num,
 * and storeDetailBean is set when the response arrives. Minus and plus only write the text field,
 * so every quantity change passes through the watcher.
 */
package com.bridezo.wuxi.ui.store;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bridezo.wuxi.R;
import com.bridezo.wuxi.adapter.StoreSpecAdapter;
import com.bridezo.wuxi.bean.StoreDetailBean;
import com.bridezo.wuxi.bean.StoreListBean;
import com.bridezo.wuxi.net.RequestData;
import com.bridezo.wuxi.net.okhttp.callback.ResponseCallBack;
import com.bridezo.wuxi.ui.BaseActivity;
import com.bridezo.wuxi.ui.login.LoginActivity;
import com.bridezo.wuxi.ui.order.BeConfirmedActivity;
import com.bridezo.wuxi.utils.MemberUtil;
import com.bridezo.wuxi.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class StoreDetailActivity extends BaseActivity {

    @Bind(R.id.store_lv_spec)
    ListView storeLvSpec;
    @Bind(R.id.store_detail_iv_logo)
    ImageView storeDetailIvLogo;
    @Bind(R.id.store_detail_tv_name)
    TextView storeDetailTvName;
    @Bind(R.id.store_detail_iv_price)
    TextView storeDetailIvPrice;
    @Bind(R.id.store_detail_tv_confirm)
    TextView storeDetailTvConfirm;
    @Bind(R.id.store_detail_iv_minus)
    ImageView storeDetailIvMinus;
    @Bind(R.id.store_detail_et_num)
    EditText storeDetailEtNum;
    @Bind(R.id.store_detail_iv_plus)
    ImageView storeDetailIvPlus;
    @Bind(R.id.store_iv_phone)
    ImageView storeIvPhone;
    @Bind(R.id.store_ll)
    LinearLayout storeLl;
    @Bind(R.id.store_detail_tv_shoppingcar)
    TextView storeDetailTvShoppingcar;

    private int screenWidth;
    private int screenHeight;

    private StoreDetailBean storeDetailBean;
    private StoreDetailBean.GoodsListBean checkGoods;//选中的规格
    private StoreListBean.StoreListDetailBean storeListDetailBean;//从上一页传过来的商家信息
    /**
     * Starts at 1, and afterwards only the TextWatcher changes it. It becomes 0 if 0 is typed,
     * which both confirm and add-to-cart refuse.
     */
    private int num = 1;
    /**
     * Index into dataList of the chosen spec. setPrice reads the price through this index rather
     * than through checkGoods, so the two must be set together, as the adapter callback does.
     */
    private int checkPosition = 0;

    private List<StoreDetailBean.GoodsListBean> dataList = new ArrayList<>();
    private HashMap<Integer, float[]> xyMap = new HashMap<>();

    public static void actionStart(Context context, StoreListBean.StoreListDetailBean storeListDetailBean) {
        Intent intent = new Intent(context, StoreDetailActivity.class);
        intent.putExtra("StoreListDetailBean", storeListDetailBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_detail);
        ButterKnife.bind(this);

        // This bean has to be present: initView, getData and the header button all use it without
        // a null check.
        storeListDetailBean = (StoreListBean.StoreListDetailBean) getIntent().getSerializableExtra("StoreListDetailBean");

        // The header cart icon opens login when no member is stored in MemberUtil. Otherwise it
        // opens this store's cart with its id, name and mobile.
        setHeaderRight(R.drawable.shoppingcar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MemberUtil.member == null) {
                    LoginActivity.actionStart(mContext);
                    return;
                }
                ShoppingCarActivity.actionStart(mContext, storeListDetailBean.getId(), storeListDetailBean.getSname(), storeListDetailBean.getMobile());

            }
        });

        initView();
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        WindowManager wm = (WindowManager) mContext
                .getSystemService(Context.WINDOW_SERVICE);

        screenWidth = wm.getDefaultDisplay().getWidth();
        screenHeight = wm.getDefaultDisplay().getHeight();
    }

    private void initView() {
        // Loads the first store image as the logo, so the image list needs at least one entry or
        // get(0) throws.
        Glide.with(mContext).load(storeListDetailBean.getImages().get(0)).into(storeDetailIvLogo);
        storeDetailTvName.setText(storeListDetailBean.getSname());

        storeDetailEtNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text leaves num at its previous value, so clearing the field and tapping
                // plus counts from that old value. The field takes at most 9 digits, so the text
                // always fits an int.
                if (!s.toString().isEmpty()) {
                    num = Integer.valueOf(s.toString());
                    // The minus icon is gray at exactly 1 and red for any other value, 0 included.
                    // The price is redrawn only once a spec has been chosen.
                    if (num == 1) {
                        storeDetailIvMinus.setImageResource(R.drawable.minus_gray);
                    } else {
                        storeDetailIvMinus.setImageResource(R.drawable.minus_red);
                    }

                    if (checkGoods != null) {
                        setPrice();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void getData() {
        // On success the spec list is replaced and a new adapter is built and attached each time.
        // Errors are ignored, so the list stays empty and no spec can be picked.
        RequestData.apiGoodsGetlist("" + storeListDetailBean.getId(), new ResponseCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String message, String data, int code) {
                Log.e("shmshmshm", "response = " + data);
                if (code == 0) {
                    storeDetailBean = JSON.parseObject(data, StoreDetailBean.class);
                    dataList.clear();
                    dataList.addAll(storeDetailBean.getGoodsList());
                    StoreSpecAdapter storeSpecAdapter = new StoreSpecAdapter(mContext, dataList);
                    storeSpecAdapter.setConvertViewOnClickListener(new StoreSpecAdapter.CheckOnClickListener() {
                        @Override
                        public void onClickListenerConvertView(int myposition) {
                            // Choosing a spec records both the bean and its index, then redraws
                            // the price with the current num.
                            checkGoods = dataList.get(myposition);
                            checkPosition = myposition;
                            setPrice();
                        }
                    });
                    storeLvSpec.setAdapter(storeSpecAdapter);
                }
            }
        });
    }

    /**
     * Multiplies num by the chosen spec's unit price and appends the product to ¥ by string
     * concatenation, so its look follows Java's default formatting of that number rather than
     * MoneyUtil. For example, num 3 with a unit price of 25 shows the value 75.
     */
    private void setPrice() {
        storeDetailIvPrice.setText("¥" + num * dataList.get(checkPosition).getPrice());
    }

    @OnClick({R.id.store_detail_iv_logo, R.id.store_detail_iv_minus, R.id.store_detail_iv_plus, R.id.store_detail_tv_confirm, R.id.store_iv_phone, R.id.store_detail_tv_shoppingcar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.store_detail_iv_logo:
                // Opens the full store image list starting at the first image.
                ImageListActivity.actionStart(mContext, storeListDetailBean.getImages(), 0);
                break;
            case R.id.store_detail_iv_minus:
                // setText fires the TextWatcher, which updates num, the minus icon and the price.
                // The handler itself never changes num, and a typed 0 stays 0.
                if (num > 1) {
                    storeDetailEtNum.setText((num - 1) + "");
                }
                break;
            case R.id.store_detail_iv_plus:
                // No upper bound is applied here; the new text reaches num through the watcher,
                // just as minus does.
                storeDetailEtNum.setText((num + 1) + "");
                break;
            case R.id.store_detail_tv_confirm:
                // Checks run in order: login first, then a chosen spec, then a nonzero quantity,
                // each stopping with login or a tip.
                if (MemberUtil.member == null) {
                    LoginActivity.actionStart(mContext);
                    return;
                }
                if (checkGoods == null) {
                    ToastUtil.showShortTip("请选择规格");
                    return;
                }
                if (num == 0) {
                    ToastUtil.showShortTip("请选择购买数量");
                    return;
                }
                // storeDetailBean is set by this point, because checkGoods can only be assigned
                // from the adapter built after the response parsed it.
                BeConfirmedActivity.actionStart(mContext, storeListDetailBean.getId(), storeListDetailBean.getSname(), checkGoods, num,storeDetailBean.getStoreMobile());
                break;
            case R.id.store_iv_phone:
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call. The number comes with the detail, so the icon does nothing before it.
                if (storeDetailBean == null) {
                    break;
                }
                Intent i = new Intent(Intent.ACTION_DIAL);
                i.setData(Uri.parse("tel:" + storeDetailBean.getStoreMobile()));
                startActivity(i);

                break;
            case R.id.store_detail_tv_shoppingcar:
                // Adding to the cart runs the same three checks in the same order. It then posts
                // the store id, spec id and num as strings, with an empty first argument. The
                // server's message is shown only when code is 0, and failures are only logged.
                // Nothing on this screen changes afterwards, and the cart screen reloads its list
                // in its own onResume.
                if (MemberUtil.member == null) {
                    LoginActivity.actionStart(mContext);
                    return;
                }
                if (checkGoods == null) {
                    ToastUtil.showShortTip("请选择商品");
                    return;
                }
                if (num == 0) {
                    ToastUtil.showShortTip("请选择购买数量");
                    return;
                }
                RequestData.apiCartCreate("", storeListDetailBean.getId() + "", checkGoods.getId() + "", num + "", new ResponseCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("shmshmshm", "e = " + e);
                    }

                    @Override
                    public void onResponse(String message, String data, int code) {
                        Log.e("shmshmshm", "response = " + data);
                        Log.e("shmshmshm", "message = " + message);
                        if (code == 0) {
                            ToastUtil.showShortTip(message);
                        }
                    }
                });

                break;
            default:
                break;
        }
    }
}
