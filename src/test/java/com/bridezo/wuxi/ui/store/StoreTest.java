/*
 * Tests the store list on the main screen's store tab, a store's detail page and its cart against
 * the test backend. Helpers lay ListViews out so their rows exist as children, find dialog views
 * by text and read which screen an activity started; the cart is seeded and read through
 * RequestData. The detail page is reached from the first store row and the cart from the detail
 * header or its own intent with storeId 1. Checkout passes the checked lines on to the
 * confirmation screen, and prices are checked with one decimal on the detail page and two in the
 * cart.
 */
package com.bridezo.wuxi.ui.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bridezo.wuxi.AppTestBase;
import com.bridezo.wuxi.R;
import com.bridezo.wuxi.bean.CarListBean;
import com.bridezo.wuxi.adapter.StoreListAdapter;
import com.bridezo.wuxi.bean.StoreDetailBean;
import com.bridezo.wuxi.bean.StoreListBean;
import com.bridezo.wuxi.net.RequestData;
import com.bridezo.wuxi.ui.home.MainActivity;
import com.bridezo.wuxi.ui.login.LoginActivity;
import com.bridezo.wuxi.ui.order.BeConfirmedActivity;
import com.bridezo.wuxi.ui.order.ShoppingCarConfirmActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Jobs 12-14: the store list, the store detail and the cart, plus the cart and order totals. */
public class StoreTest extends AppTestBase {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Lays the list out and returns its i-th row view. */
    private static View row(ListView lv, int i) {
        // A fixed 1080 by 4000 layout gives room for every row here; with no scrolling,
        // getChildAt(i) is the i-th row of the data.
        lv.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY));
        lv.layout(0, 0, 1080, 4000);
        return lv.getChildAt(i);
    }

    private static View byText(View root, String text) {
        ArrayList<View> out = new ArrayList<>();
        // Android matches views whose text contains the string, ignoring case; the first match is
        // taken and get(0) throws if there is none.
        root.findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT);
        return out.get(0);
    }

    private static int drawableRes(ImageView iv) {
        // The resource id Robolectric records for the drawable, so images are compared by
        // resource.
        return shadowOf(iv.getDrawable()).getCreatedFromResId();
    }

    /** The intent the activity started last, checked to be for the expected screen. */
    private static Intent started(Activity a, Class<?> expected) {
        // getNextStartedActivity also removes the intent it returns, so each start can be checked
        // only once.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    private static JSONArray cart() {
        // Reads store "1"'s cart from the backend and takes its cartList array.
        return JSON.parseObject(call(cb -> RequestData.apiCartList("1", cb))).getJSONArray("cartList");
    }

    private static void addToCart(int goodsId, int num) {
        // Goods id and quantity go as strings, with an empty first argument.
        call(cb -> RequestData.apiCartCreate("", "1", goodsId + "", num + "", cb));
    }

    /** The cart's list once both of its loads (onCreate and onResume) have been answered. */
    private static ListView cartRows(ShoppingCarActivity car) {
        ListView lv = car.findViewById(R.id.shoppingcar_lv);
        // Every caller seeds exactly two lines, so two rows means a load has landed; settle then
        // lets the other load finish before rows are clicked.
        waitFor(() -> lv.getCount() == 2);
        settle();
        return lv;
    }

    /** MainActivity's 商城 tab: the first store row once the list has loaded. */
    private static View storeRow() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.main_tab_store));
        ListView list = main.findViewById(R.id.store_lv_list);
        // The backend lists two stores; the first is the one tested.
        waitFor(() -> list.getCount() == 2);
        return row(list, 0);
    }

    private static StoreDetailActivity openStore() {
        View row = storeRow();
        click(row.findViewById(R.id.store_tv_into));
        return next((Activity) row.getContext(), StoreDetailActivity.class);
    }

    @Test
    public void storeListOpensImageViewerAndStore() {
        View row = storeRow();
        Activity main = (Activity) row.getContext();
        assertEquals("阳山水蜜桃专卖店", ((TextView) row.findViewById(R.id.item_tv_store_name)).getText().toString());
        for (int id : new int[]{R.id.squareimageview_one, R.id.squareimageview_two, R.id.squareimageview_three}) {
            ImageView iv = row.findViewById(id); // the store's own picture replaces the placeholder
            // moerntupian is the placeholder, so each image counts as loaded only once another
            // resource replaces it.
            waitFor(() -> iv.getDrawable() != null && drawableRes(iv) != R.drawable.moerntupian);
        }
        click(row.findViewById(R.id.squareimageview_two));
        ImageListActivity images = next(main, ImageListActivity.class);
        // Tapping the second image opens the viewer at index 1, titled position over count: 2/3.
        assertEquals(1, ((ViewPager) images.findViewById(R.id.image_vp_list)).getCurrentItem());
        assertEquals("2/3", text(images, R.id.tv_header_title));

        click(row.findViewById(R.id.store_tv_into));
        StoreDetailActivity detail = next(main, StoreDetailActivity.class);
        assertEquals("阳山水蜜桃专卖店", text(detail, R.id.store_detail_tv_name));

        // the row recycled for a store with one image shows and opens nothing of the other's
        List<StoreListBean.StoreListDetailBean> one = List.of(JSON.parseObject("{\"sname\":\"一图店\",\"images\":[\"a.png\"]}",
                StoreListBean.StoreListDetailBean.class));
        new StoreListAdapter(main, one).getView(0, row, null);
        assertEquals(View.VISIBLE, row.findViewById(R.id.squareimageview_one).getVisibility());
        assertEquals(View.INVISIBLE, row.findViewById(R.id.squareimageview_two).getVisibility());
        assertEquals(View.INVISIBLE, row.findViewById(R.id.squareimageview_three).getVisibility());
    }

    @Test
    public void quantityFieldAndPhoneIconBeforeTheDetailArrives() {
        // The goods request fails, so the detail never arrives.
        backend.failNext("goods/getList");
        StoreDetailActivity d = openStore();
        settle();
        click(d.findViewById(R.id.store_iv_phone)); // the number comes with the detail
        assertNull(shadowOf(d).getNextStartedActivity());
        EditText num = d.findViewById(R.id.store_detail_et_num);
        num.setText("0");
        // At 0 the minus button leaves the quantity at 0 rather than going below it.
        click(d.findViewById(R.id.store_detail_iv_minus));
        assertEquals("0", num.getText().toString());
        // The field holds at most nine characters, so eleven typed digits keep the first nine.
        num.setText("12345678901");
        assertEquals("123456789", num.getText().toString());
    }

    @Test
    public void storeDetailPicksSpecAndQuantityThenBuysAddsDialsAndOpensCart() {
        login("13800000001");
        StoreDetailActivity d = openStore();
        ListView specs = d.findViewById(R.id.store_lv_spec);
        waitFor(() -> specs.getAdapter() != null && specs.getCount() == 3);
        // Buying before a spec is chosen is refused.
        click(d.findViewById(R.id.store_detail_tv_confirm));
        assertEquals("请选择规格", lastToast());

        click(row(specs, 1).findViewById(R.id.item_tv_spec));
        TextView picked = row(specs, 1).findViewById(R.id.item_tv_spec);
        TextView other = row(specs, 0).findViewById(R.id.item_tv_spec);
        // The label is the spec name, six spaces, then the price with one decimal and 元.
        assertEquals("礼盒12只装      128.0元", picked.getText().toString());
        // The chosen spec turns white on the filled shape while the others keep the white shape.
        assertEquals(Color.WHITE, picked.getCurrentTextColor());
        assertEquals(R.drawable.shape_store_spec, shadowOf(picked.getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.shape_store_spec_white, shadowOf(other.getBackground()).getCreatedFromResId());
        assertEquals("¥128.0", text(d, R.id.store_detail_iv_price));

        ImageView minus = d.findViewById(R.id.store_detail_iv_minus);
        click(d.findViewById(R.id.store_detail_iv_plus));
        assertEquals("2", text(d, R.id.store_detail_et_num));
        // The price is the spec price times the quantity: 128.0 × 2 = 256.0.
        assertEquals("¥256.0", text(d, R.id.store_detail_iv_price));
        // Minus is red above 1 and gray at 1, where a second press keeps the quantity at 1.
        assertEquals(R.drawable.minus_red, drawableRes(minus));
        click(minus);
        click(minus);
        assertEquals("1", text(d, R.id.store_detail_et_num));
        assertEquals(R.drawable.minus_gray, drawableRes(minus));
        assertEquals("¥128.0", text(d, R.id.store_detail_iv_price));

        click(d.findViewById(R.id.store_detail_tv_shoppingcar));
        waitFor(() -> "加入购物车成功".equals(lastToast()));
        // Clears the toast so the wait below sees the second add's toast, not the first.
        ShadowToast.reset();
        click(d.findViewById(R.id.store_detail_iv_plus));
        click(d.findViewById(R.id.store_detail_tv_shoppingcar));
        waitFor(() -> lastToast() != null);
        JSONArray lines = cart();
        assertEquals(1, lines.size());
        // Adding 1 and then 2 of goods 12 leaves one cart line with num 1 + 2 = 3.
        assertEquals(12, lines.getJSONObject(0).getIntValue("goodsId"));
        assertEquals(3, lines.getJSONObject(0).getIntValue("num"));

        click(d.findViewById(R.id.store_detail_tv_confirm));
        // Buying passes the chosen goods and the quantity shown, 2, to order confirmation.
        Intent buy = started(d, BeConfirmedActivity.class);
        assertEquals(12, ((StoreDetailBean.GoodsListBean) buy.getSerializableExtra("checkGoods")).getId());
        assertEquals(2, buy.getIntExtra("GoodsNum", 0));

        click(d.findViewById(R.id.store_iv_phone));
        Intent dial = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number to dial comes with the store detail.
        assertEquals("tel:0510-83561001", dial.getDataString());

        click(d.findViewById(R.id.iv_header_right));
        assertEquals(1, started(d, ShoppingCarActivity.class).getIntExtra("storeId", 0));
    }

    @Test
    public void guestBuyingOrAddingToCartGoesToLogin() {
        StoreDetailActivity d = openStore();
        // A guest's buy, add-to-cart and cart taps each start login; started removes each intent,
        // so every tap is checked on its own.
        for (int id : new int[]{R.id.store_detail_tv_confirm, R.id.store_detail_tv_shoppingcar, R.id.iv_header_right}) {
            click(d.findViewById(id));
            started(d, LoginActivity.class);
        }
    }

    @Test
    public void cartChecksEditsDeletesAndChecksOut() {
        login("13800000002");
        // Seeds two of goods 11 at 68.00 and one of goods 13.
        addToCart(11, 2);
        addToCart(13, 1);
        StoreDetailActivity d = openStore();
        click(d.findViewById(R.id.iv_header_right));
        ActivityController<ShoppingCarActivity> controller = Robolectric.buildActivity(ShoppingCarActivity.class,
                started(d, ShoppingCarActivity.class)).setup();
        ShoppingCarActivity car = controller.get();
        ListView lv = cartRows(car);
        assertEquals("[礼盒6只装, ¥68.00, 2, 删除]", texts(row(lv, 0)).toString());

        // Checkout with no line checked is refused.
        click(car.findViewById(R.id.shoppingcar_tv_jiesuan));
        assertEquals("请选择商品", lastToast());
        click(row(lv, 0).findViewById(R.id.shoppingcar_cb_select));
        // The first line alone: 68.00 × 2 = 136.00.
        assertEquals("¥136.00", text(car, R.id.shoppingcar_tv_amount));
        click(car.findViewById(R.id.shoppingcar_cb_all_select));
        // Checking all adds one of goods 13, so it costs 185.90 − 136.00 = 49.90.
        assertEquals("¥185.90", text(car, R.id.shoppingcar_tv_amount));
        controller.pause().resume(); // the lines come back unchecked, and so do the box and the total
        settle();
        assertEquals("¥0.00", text(car, R.id.shoppingcar_tv_amount));
        click(car.findViewById(R.id.shoppingcar_cb_all_select));
        assertEquals("¥185.90", text(car, R.id.shoppingcar_tv_amount));

        click(row(lv, 1).findViewById(R.id.item_tv_num));
        View empty = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) byText(empty, "1")).setText(""); // refused as a 0 is: the line keeps its number
        click(byText(empty, "确认"));
        settle();
        assertEquals("1", ((TextView) row(lv, 1).findViewById(R.id.item_tv_num)).getText().toString());
        click(row(lv, 1).findViewById(R.id.item_tv_num));
        View edit = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) byText(edit, "1")).setText("3"); // the quantity field starts at 1
        click(byText(edit, "确认"));
        waitFor(() -> "3".equals(((TextView) row(lv, 1).findViewById(R.id.item_tv_num)).getText().toString()));
        // 136.00 + 3 × 49.90 = 285.70, and the backend now stores num 3 for the second line.
        assertEquals("¥285.70", text(car, R.id.shoppingcar_tv_amount));
        assertEquals(3, cart().getJSONObject(1).getIntValue("num"));

        click(row(lv, 0).findViewById(R.id.item_ll_delete));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否删除该商品", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        // Deleting the first line asks first; confirming removes it.
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> lv.getCount() == 1);
        assertEquals("删除成功", lastToast());
        // Only goods 13 is left, still checked: 3 × 49.90 = 149.70.
        assertEquals("¥149.70", text(car, R.id.shoppingcar_tv_amount));
        assertEquals(13, cart().getJSONObject(0).getIntValue("goodsId"));
        assertEquals(1, cart().size());

        click(car.findViewById(R.id.shoppingcar_tv_jiesuan));
        // Checkout passes the checked lines under "checkList" and closes the cart; the cast is
        // unchecked.
        List<CarListBean.CartListBean> lines = (List<CarListBean.CartListBean>) started(car, ShoppingCarConfirmActivity.class)
                .getSerializableExtra("checkList");
        assertEquals(1, lines.size());
        assertEquals(13, lines.get(0).getGoodsId());
        assertEquals(3, lines.get(0).getNum());
        assertTrue(car.isFinishing());
    }

    @Test
    public void deleteConfirmedAfterAnEarlierDeleteRemovesItsOwnLine() {
        login("13800000008");
        addToCart(11, 2);
        addToCart(13, 1);
        // Built directly with storeId 1, the extra the detail header passes.
        ShoppingCarActivity car = Robolectric.buildActivity(ShoppingCarActivity.class,
                new Intent().putExtra("storeId", 1)).setup().get();
        ListView lv = cartRows(car);
        // The dialog for row 1 (goods 13) is opened first but confirmed last, after row 0 has been
        // deleted through a second dialog.
        click(row(lv, 1).findViewById(R.id.item_ll_delete));
        AlertDialog later = (AlertDialog) ShadowDialog.getLatestDialog();
        click(row(lv, 0).findViewById(R.id.item_ll_delete));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> lv.getCount() == 1);
        // Confirming the older dialog must delete goods 13, the line it was opened for, leaving
        // the cart empty.
        click(later.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> lv.getCount() == 0);
        assertTrue(cart().isEmpty());
    }
}
