/*
 * Tests ordering against the test backend: submitting one goods or cart lines, the order list by
 * status with paging, refresh and delete, the order detail actions, and the e-pay QR screen.
 * member() logs in and can add two addresses, the second as default, storing the list in
 * MemberUtil.areaList and the entry at index 1's id in addressId. order() then uses addressId to
 * create unpaid orders through RequestData.apiOrderCreate. Screens are opened through open(),
 * which starts them from a plain Activity. Backend state is read back with call() or reply() and
 * by counting logged requests in pages().
 */
package com.bridezo.wuxi.ui.order;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.database.DataSetObserver;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bridezo.wuxi.AppTestBase;
import com.bridezo.wuxi.R;
import com.bumptech.glide.Glide;
import com.bridezo.wuxi.bean.AddressBean;
import com.bridezo.wuxi.bean.StoreDetailBean;
import com.bridezo.wuxi.net.RequestData;
import com.bridezo.wuxi.net.okhttp.callback.ResponseCallBack;
import com.bridezo.wuxi.ui.store.ShoppingCarActivity;
import com.bridezo.wuxi.utils.MemberUtil;
import com.rennorel.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

/** Jobs 15-18: confirm and submit an order, orders by status, order detail, e-pay QR. */
public class OrderTest extends AppTestBase {

    /**
     * Set by member(true) and put into shipAddressId by order(), so order() must run after
     * member(true); after member(false) it keeps its previous value.
     */
    private int addressId;

    @Test
    public void confirmOneGoodsSubmitsOrderAndOpensItsDetail() {
        member(true);
        // The store's goods list; the goods at index 1 is confirmed with quantity 2 at 128.0 each,
        // for a total of 256.0.
        StoreDetailBean store = JSON.parseObject(call(cb -> RequestData.apiGoodsGetlist("1", cb)), StoreDetailBean.class);
        BeConfirmedActivity a = open(BeConfirmedActivity.class, c -> BeConfirmedActivity.actionStart(c, 1, "阳山水蜜桃专卖店",
                store.getGoodsList().get(1), 2, store.getStoreMobile()));
        assertTrue(texts(a.findViewById(android.R.id.content)).containsAll(Arrays.asList("收件人：王芳", "13900000001",
                "收货地址：江苏省 无锡市 惠山区 阳山镇桃园路8号", "卖家：阳山水蜜桃专卖店", "联系方式：0510-83561001",
                "礼盒12只装", "128.0", "x2", "¥256.0")));
        // submit() taps the submit button, checks that the confirm screen finished, and returns
        // the detail screen opened with status "1".
        PlaceOrderActivity detail = submit(a);
        assertEquals("下单成功", lastToast());
        // The detail screen loads the order from the backend, so the total is awaited rather than
        // read at once.
        waitFor(() -> text(detail, R.id.order_tv_totalprice).equals("256.0"));
        assertEquals("收件人：王芳", text(detail, R.id.tv_name));
        assertEquals("江苏省 无锡市 惠山区 阳山镇桃园路8号", text(detail, R.id.tv_address));
    }

    @Test
    public void confirmCartLinesSubmitsOrderAndUsesUpTheCart() {
        member(true);
        // Adds two lines to store 2's cart through the app's own cart call.
        call(cb -> RequestData.apiCartCreate("", "2", "21", "2", cb));
        call(cb -> RequestData.apiCartCreate("", "2", "22", "1", cb));
        ShoppingCarActivity cart = open(ShoppingCarActivity.class, c -> ShoppingCarActivity.actionStart(c, 2, "桃园特产铺", "0510-83561002"));
        waitFor(() -> ((ListView) cart.findViewById(R.id.shoppingcar_lv)).getAdapter().getCount() == 2);
        click(cart.findViewById(R.id.shoppingcar_cb_all_select));
        click(cart.findViewById(R.id.shoppingcar_tv_jiesuan));
        ShoppingCarConfirmActivity a = next(cart, ShoppingCarConfirmActivity.class);
        // The total of 113.00 is 2 × 35.50 plus 1 × 42.00.
        assertTrue(texts(a.findViewById(android.R.id.content)).containsAll(Arrays.asList("收件人：王芳",
                "桃胶", "250克", "X2", "¥35.50", "桃花茶", "100克罐装", "X1", "¥42.00", "¥113.00")));
        PlaceOrderActivity detail = submit(a);
        waitFor(() -> text(detail, R.id.order_tv_totalprice).equals("113.0"));
        // After submitting, store 2's cart list is empty, so the ordered lines were removed.
        assertTrue(JSON.parseObject(call(cb -> RequestData.apiCartList("2", cb))).getJSONArray("cartList").isEmpty());
    }

    @Test
    public void submitWithoutAddressShowsToast() {
        // Without an address, submitting shows a toast, starts nothing and sends no order/create
        // request.
        member(false);
        StoreDetailBean.GoodsListBean goods = new StoreDetailBean.GoodsListBean();
        BeConfirmedActivity a = open(BeConfirmedActivity.class, c -> BeConfirmedActivity.actionStart(c, 1, "店", goods, 1, ""));
        click(a.findViewById(R.id.order_tv_cancel));
        assertEquals("请选择收货地址", lastToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(backend.requests().toString().contains("order/create"));
    }

    @Test
    public void orderListPagesRefreshesDeletesAndOpensDetail() {
        member(true);
        List<String> ids = new ArrayList<>();
        // Inserting at the front keeps ids newest first, matching the list. Adapter counts run one
        // above the orders shown: the first page of 10 orders gives 11, all 12 orders give 13, and
        // one order gives 2.
        for (int i = 0; i < 12; i++) ids.add(0, order(11)); // the list shows the newest first
        OrderListActivity a = open(OrderListActivity.class, c -> OrderListActivity.actionStart(c, "1"));
        assertEquals("待支付", text(a, R.id.tv_header_title));
        PullToRefreshListView ptr = a.findViewById(R.id.listView);
        ListView list = ptr.getRefreshableView();
        waitFor(() -> list.getAdapter().getCount() == 11);
        List<Integer> shown = new ArrayList<>();
        // Records the adapter count at each data change made after the first load, so the sequence
        // of list sizes can be checked.
        list.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                shown.add(list.getAdapter().getCount());
            }
        });
        // A pull up at the end of the list loads page 2, taking the count from 11 to 13.
        pull(ptr, list, -400);
        waitFor(() -> shown.contains(13));
        pull(ptr, list, -400); // last page reached: page 2 is asked again and nothing is added
        // pages(2) counts logged requests for page 2, so 2 means the second pull asked for that
        // page again.
        waitFor(() -> pages(2) == 2);
        waitFor(() -> { // a pull-down only starts once that reply has been handled
            if (list.getAdapter().getCount() == 13) pull(ptr, list, 400);
            return list.getAdapter().getCount() == 11;
        });
        // Page 1 was requested twice, by the first load and by the pull-down. The changes recorded
        // are 13 and then 11, so the refresh replaced the list with page 1 and the repeated page 2
        // added nothing.
        assertEquals(2, pages(1));
        assertEquals(Arrays.asList(13, 11), shown);
        // Child 1 is the newest order, ids.get(0). Its delete button is visible because the order
        // is unpaid, and after confirming, the count drops to 10.
        TextView delete = list.getChildAt(1).findViewById(R.id.item_tv_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        click(delete);
        Dialog d = ShadowDialog.getLatestDialog();
        click(find(d.getWindow().getDecorView(), "确认"));
        waitFor(() -> list.getAdapter().getCount() == 10);
        // The backend now answers the deleted order's detail with a non-zero code.
        assertNotEquals(0, reply(cb -> RequestData.apiOrderDetail(ids.get(0), cb)).getIntValue("code"));
        // Position 2 is ids.get(2). The detail screen receives that order id and the list's status
        // as extras.
        list.performItemClick(list.getChildAt(2), 2, 2);
        PlaceOrderActivity detail = next(a, PlaceOrderActivity.class);
        assertEquals(ids.get(2), detail.getIntent().getStringExtra("OrderId"));
        assertEquals("1", detail.getIntent().getStringExtra("Status"));
    }

    @Test
    public void failedPageEndsThePullAndIsAskedAgain() {
        member(true);
        for (int i = 0; i < 12; i++) order(11);
        OrderListActivity a = open(OrderListActivity.class, c -> OrderListActivity.actionStart(c, "1"));
        PullToRefreshListView ptr = a.findViewById(R.id.listView);
        ListView list = ptr.getRefreshableView();
        waitFor(() -> list.getAdapter().getCount() == 11);
        // failNext makes the next page-list request fail. The failed pull still ends, so a second
        // pull can ask for page 2 again, bringing the count to 13 with two page-2 requests logged.
        backend.failNext("order/page-list");
        pull(ptr, list, -400);
        settle();
        pull(ptr, list, -400);
        waitFor(() -> list.getAdapter().getCount() == 13);
        assertEquals(2, pages(2));
    }

    @Test
    public void orderListTitlesAndDeleteOnlyForUnpaidOrCancelled() {
        member(true);
        String[] titles = {"待支付", "已支付", "已发货", "已完成", "已取消"};
        // For each status from 1 to 5, a new order is created and moved to that status. The list
        // titled for the status then shows that one order, and only statuses 1 and 5 show the
        // delete button.
        for (int s = 1; s <= 5; s++) {
            String id = order(11);
            backend.setOrderStatus(id, s);
            String status = "" + s;
            OrderListActivity a = open(OrderListActivity.class, c -> OrderListActivity.actionStart(c, status));
            assertEquals(titles[s - 1], text(a, R.id.tv_header_title));
            ListView list = ((PullToRefreshListView) a.findViewById(R.id.listView)).getRefreshableView();
            waitFor(() -> list.getAdapter().getCount() == 2);
            assertEquals(s == 1 || s == 5, list.getChildAt(1).findViewById(R.id.item_tv_delete).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void orderDetailCancelPayAndConfirmReceipt() {
        member(true);
        String id = order(12);
        // With status "1" the pay button opens EPayActivity with the order id. Cancel finishes the
        // screen, and the backend then reports status 5.
        PlaceOrderActivity a = detail(id, "1");
        assertEquals("128.0", text(a, R.id.order_tv_totalprice));
        click(a.findViewById(R.id.order_tv_pay));
        assertEquals(id, next(a, EPayActivity.class).getIntent().getStringExtra("OrderId"));
        click(a.findViewById(R.id.order_tv_cancel));
        waitFor(a::isFinishing);
        assertEquals("取消成功", lastToast());
        assertEquals(5, status(id));

        // An order at status 3 shows 签收 on the pay button; tapping it finishes the screen and
        // moves the order to status 4.
        String shipped = order(12);
        backend.setOrderStatus(shipped, 3);
        PlaceOrderActivity b = detail(shipped, "3");
        assertEquals("签收", text(b, R.id.order_tv_pay));
        click(b.findViewById(R.id.order_tv_pay));
        waitFor(b::isFinishing);
        assertEquals("签收成功", lastToast());
        assertEquals(4, status(shipped));
    }

    @Test
    public void orderActionsPerStatusAndBackendRefusals() {
        member(true);
        String id = order(11);
        for (int s = 1; s <= 5; s++) {
            // The backend order stays at status 1 throughout, so the buttons follow the status
            // extra: pay shows for 1 and 3, cancel only for 1, and the pay label changes only for
            // 3.
            PlaceOrderActivity a = detail(id, "" + s);
            assertEquals(s == 1 || s == 3, a.findViewById(R.id.order_tv_pay).isShown());
            assertEquals(s == 1, a.findViewById(R.id.order_tv_cancel).isShown());
            assertEquals(s == 3 ? "签收" : "去支付", text(a, R.id.order_tv_pay));
        }
        // confirming an unpaid order: the screen shows the backend's refusal and stays
        PlaceOrderActivity a = detail(id, "3");
        click(a.findViewById(R.id.order_tv_pay));
        waitFor(() -> "订单尚未发货，不能签收".equals(lastToast()));
        assertFalse(a.isFinishing());
        assertEquals(1, status(id));
        // At status 2 the backend refuses the cancel with a non-zero code and a message, and the
        // order's status stays 2.
        backend.setOrderStatus(id, 2);
        JSONObject r = reply(cb -> RequestData.apiOrderCancel(id, "", cb));
        assertNotEquals(0, r.getIntValue("code"));
        assertEquals("只有待支付的订单可以取消", r.getString("message"));
        assertEquals(2, status(id));
    }

    @Test
    public void ePayShowsTheQrOfTheOrderWhichStaysUnpaid() {
        member(true);
        String id = order(11);
        Glide.tearDown(); // order ids restart with each test: no image cached by an earlier test may answer
        EPayActivity a = open(EPayActivity.class, c -> EPayActivity.actionStart(c, id));
        assertEquals("E收款二维码", text(a, R.id.tv_header_title));
        // The QR arrives as an image load, so the test waits for a BitmapDrawable. Both the pay
        // request and the QR png for this id must be logged, while the order stays at status 1.
        waitFor(() -> ((android.widget.ImageView) a.findViewById(R.id.iv_qrCode)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        assertTrue(backend.requests().contains("POST /api/v1.0/order/pay"));
        assertTrue(backend.requests().contains("GET /qr/" + id + ".png"));
        assertEquals(1, status(id));
    }

    /** Logs in and, if asked, adds an address and then a default one, and fills MemberUtil.areaList as PersonalFragment does. */
    private void member(boolean withAddress) {
        login("13800000005");
        if (!withAddress) return;
        AddressBean.ContentBean b = new AddressBean.ContentBean();
        b.setPhoneNumber("13900000001");
        b.setProvinceId("320000");
        b.setProvinceName("江苏省");
        b.setCityId("320200");
        b.setCityName("无锡市");
        b.setCountyId("320206");
        b.setCountyName("惠山区");
        b.setDetailAddress("阳山镇桃园路8号");
        // The same bean is sent twice, first not default and then as the default with another
        // consignee, so the address list holds two entries.
        for (int d = 0; d <= 1; d++) {
            b.setConsigneeName(d == 1 ? "王芳" : "李强");
            b.setIsDefaultAddress(d);
            call(cb -> RequestData.apiAddressOperateaddress(true, b, cb));
        }
        AddressBean list = JSON.parseObject(call(RequestData::apiAddressGetaddresslist), AddressBean.class);
        MemberUtil.areaList.clear();
        MemberUtil.areaList.addAll(list.getContent());
        // The entry at index 1 of the returned list supplies addressId.
        addressId = list.getContent().get(1).getId();
    }

    /** Creates an unpaid order of one goods of store 1 with the app's own order/create call. */
    private String order(int goodsId) {
        return JSON.parseObject(call(cb -> RequestData.apiOrderCreate("{\"storeId\":1,\"shipAddressId\":" + addressId
                + ",\"orderSubmitGoodsVoList\":[{\"goodsId\":" + goodsId + ",\"num\":1}]}", cb))).getString("orderId");
    }

    private static long pages(int n) {
        // Counts logged requests containing "pageNum=n&". The trailing ampersand stops pageNum=1
        // from also matching pageNum=12.
        return backend.requests().stream().filter(r -> r.contains("pageNum=" + n + "&")).count();
    }

    private int status(String id) {
        // Reads the order's status from the detail reply; call() needs a successful reply, so this
        // works only for orders that still exist.
        return JSON.parseObject(call(cb -> RequestData.apiOrderDetail(id, cb))).getJSONObject("orderDetail").getIntValue("status");
    }

    /** The message and code of a request that may be refused (call() takes only a success). */
    private static JSONObject reply(Consumer<ResponseCallBack> request) {
        JSONObject r = new JSONObject();
        // The callback stores the message and the code in r. waitFor returns once a code is
        // present, whatever its value, so refusals come back too.
        request.accept(new Callback() {
            @Override
            public void onResponse(String message, String data, int code) {
                r.put("message", message);
                r.put("code", code);
            }
        });
        waitFor(() -> r.containsKey("code"));
        return r;
    }

    private static <T extends Activity> T open(Class<T> type, Consumer<Context> start) {
        // A plain Activity is set up only to start the target screen from, and next() returns the
        // screen that start launched.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(from);
        return next(from, type);
    }

    private static PlaceOrderActivity detail(String id, String status) {
        PlaceOrderActivity a = open(PlaceOrderActivity.class, c -> PlaceOrderActivity.actionStart(c, id, status));
        // The detail counts as loaded once the order number appears, recognised by its leading
        // "20".
        waitFor(() -> text(a, R.id.tv_order_num).startsWith("20"));
        return a;
    }

    private static PlaceOrderActivity submit(Activity confirm) {
        // Both confirm screens submit through the view with id order_tv_cancel.
        click(confirm.findViewById(R.id.order_tv_cancel));
        waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        assertTrue(confirm.isFinishing());
        PlaceOrderActivity detail = next(confirm, PlaceOrderActivity.class);
        assertEquals("1", detail.getIntent().getStringExtra("Status"));
        return detail;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static View find(View root, String text) {
        // Depth-first search for the first TextView whose text equals the given string; it returns
        // null when none matches.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View v = find(((android.view.ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** A slow finger drag on the pull-to-refresh view (negative dy = pull up, at the list's end). */
    private static void pull(PullToRefreshListView ptr, ListView list, float dy) {
        // Scrolls to the last row for a pull up or to the first row for a pull down, so the drag
        // happens at the matching edge of the list.
        list.setSelection(dy < 0 ? list.getCount() - 1 : 0);
        idle();
        long t = SystemClock.uptimeMillis();
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 200, 0));
        for (int action : new int[]{MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // Events are 500 ms apart: a down at y 200, two moves to 200 + dy and an up, so dy =
            // -400 ends at y -200.
            t += 500;
            ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100, 200 + dy, 0));
        }
        idle();
    }
}
