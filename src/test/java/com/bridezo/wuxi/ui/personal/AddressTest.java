/*
 * Drives the shipping-address screens the way a member does: opening the list from the main
 * screen's personal tab, adding through the edit screen and the three-level area picker, checking
 * the save checks, editing, setting the default, deleting, and choosing an address for an order.
 * Each screen is built by Robolectric from the intent the previous one started, and results go
 * back through receiveResult. The fields main and list keep the last main screen and list
 * controller, so a test can pause and resume the list to see changes. The add helper creates
 * addresses through the request layer before any screen opens.
 */
package com.bridezo.wuxi.ui.personal;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.bridezo.wuxi.AppTestBase;
import com.bridezo.wuxi.R;
import com.bridezo.wuxi.bean.AddressBean;
import com.bridezo.wuxi.bean.StoreDetailBean;
import com.bridezo.wuxi.net.RequestData;
import com.bridezo.wuxi.ui.home.MainActivity;
import com.bridezo.wuxi.ui.order.BeConfirmedActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** Job 11: address list, add with the area picker, save checks, edit, default, delete, pick for an order. */
public class AddressTest extends AppTestBase {
    private MainActivity main;
    /**
     * Set by openList; tests call pause().resume() on it after an edit screen finishes, and the
     * waits that follow expect the list to show the change.
     */
    private ActivityController<ShippingAddressActivity> list;

    /** From the member page's 收货地址 entry, as the user opens it. */
    private ShippingAddressActivity openList() {
        // Each call builds a new MainActivity, so the started intent read below can only come from
        // this instance's clicks.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.main_tab_personal));
        click(main.findViewById(R.id.personal_ll_address));
        // getNextStartedActivity takes the intent the address entry started, so the list gets
        // whatever extras the personal page put on it.
        list = Robolectric.buildActivity(ShippingAddressActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        return list.get();
    }

    /**
     * Inflates a new row with no convertView and returns its texts, so it reads the adapter's
     * current data without the list being laid out.
     */
    private static List<String> row(ListView lv, int pos) {
        return texts(lv.getAdapter().getView(pos, null, lv));
    }

    private static View rowView(ListView lv, int pos, int id) {
        return lv.getAdapter().getView(pos, null, lv).findViewById(id);
    }

    /**
     * Polls until some row holds the text, then clicks that row as the ListView would. pos is a
     * one-element array because the lambda can only change state through an effectively final
     * reference; the loop resets it to 0 on each poll and leaves it on the matching row when it
     * returns true.
     */
    private static void tap(ListView lv, String text) {
        int[] pos = {0};
        waitFor(() -> {
            for (pos[0] = 0; pos[0] < lv.getAdapter().getCount(); pos[0]++) if (row(lv, pos[0]).contains(text)) return true;
            return false;
        });
        // Clicking a list the user cannot see would pass without showing that the screen really
        // offers this choice.
        assertEquals(View.VISIBLE, lv.getVisibility());
        lv.performItemClick(lv.getAdapter().getView(pos[0], null, lv), pos[0], pos[0]);
        idle();
    }

    /**
     * Creates an address for the logged-in member without any screen. Every field but the name and
     * the default flag is fixed, which is why later rows read 江苏省无锡市滨湖区太湖大道1号. isDefault 1 marks
     * the default and 0 does not, as the rows in editDefaultAndDelete show.
     */
    private static void add(String name, int isDefault) {
        AddressBean.ContentBean a = new AddressBean.ContentBean();
        a.setConsigneeName(name);
        a.setPhoneNumber("13912345678");
        a.setProvinceId("320000");
        a.setProvinceName("江苏省");
        a.setCityId("320200");
        a.setCityName("无锡市");
        a.setCountyId("320211");
        a.setCountyName("滨湖区");
        a.setDetailAddress("太湖大道1号");
        a.setIsDefaultAddress(isDefault);
        // An array, so the anonymous callback can set it; the helper returns only after a response
        // arrives, whatever its code.
        boolean[] done = {false};
        RequestData.apiAddressOperateaddress(true, a, new Callback() {
            @Override
            public void onResponse(String message, String data, int code) {
                done[0] = true;
            }
        });
        waitFor(() -> done[0]);
    }

    @Test
    public void addWithAreaPicker() {
        login("13800000003");
        ShippingAddressActivity shipping = openList();
        // A member with no addresses sees the empty layout; waiting for it also means the first
        // load has been answered.
        waitFor(() -> shipping.addressLlNone.getVisibility() == View.VISIBLE);
        click(shipping.btnAdd);
        EditAddressActivity edit = next(shipping, EditAddressActivity.class);
        assertEquals("添加地址", edit.tvHeaderTitle.getText().toString());
        edit.edtAddressConsigneeName.setText("张三");
        edit.edtAddressMobile.setText("13912345678");
        edit.edtAddressDetail.setText("太湖大道1号");
        // Tapping the area field starts the picker instead of taking typed text; its intent is
        // kept so the result can be delivered against it.
        click(edit.edtAddress);
        Intent toArea = shadowOf(edit).getNextStartedActivity();
        AreaActivity area = Robolectric.buildActivity(AreaActivity.class, toArea).setup().get();
        tap(area.listView, "江苏省");
        tap(area.listViewCity, "无锡市");
        tap(area.listViewCountry, "滨湖区");
        // Choosing the county finishes the picker, so its result code and intent are already set
        // when they are passed to the edit screen.
        assertTrue(area.isFinishing());
        shadowOf(edit).receiveResult(toArea, shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
        // The edit screen joins the three names with two spaces each, while the list row shows
        // them run together with the detail address.
        assertEquals("江苏省  无锡市  滨湖区", edit.edtAddress.getText().toString());
        click(edit.findViewById(R.id.btn_save));
        waitFor(edit::isFinishing);
        assertEquals("地址增加成功", lastToast());
        list.pause().resume();
        waitFor(() -> shipping.listView.getAdapter().getCount() == 1);
        assertEquals(View.GONE, shipping.addressLlNone.getVisibility());
        // Row texts in order: name, phone, full address, then the default, edit and delete labels;
        // a row that is not the default shows 设为默认.
        assertEquals(List.of("张三", "13912345678", "江苏省无锡市滨湖区太湖大道1号", "设为默认", "编辑", "删除"),
                row(shipping.listView, 0));
    }

    @Test
    public void saveChecksInOrder() {
        login("13800000003");
        // Built without an intent, the edit screen is in add mode.
        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class).setup().get();
        View save = edit.findViewById(R.id.btn_save);
        click(save);
        assertEquals("请输入收件人姓名", lastToast());
        edit.edtAddressConsigneeName.setText("张三");
        click(save);
        assertEquals("请选择所在地区省份", lastToast());
        // One area bean is reused, and each pass fills one more level so the next missing one is
        // reported: pass 0 has only the province and gets the city message, pass 1 adds the city
        // and gets the county message, pass 2 adds the county and gets the detail-address message.
        AddressBean.ContentBean area = new AddressBean.ContentBean();
        String[] names = {"江苏省", "无锡市", "滨湖区"};
        String[] toasts = {"请选择所在地区市", "请选择所在地区", "请输入详细地址"};
        for (int i = 0; i < 3; i++) {
            area.setProvinceName(names[0]);
            area.setCityName(i > 0 ? names[1] : null);
            area.setCountyName(i > 1 ? names[2] : null);
            // The area result is handed in directly with request code 1, result code 2 and the
            // bean under the extra "area".
            edit.onActivityResult(1, 2, new Intent().putExtra("area", area));
            click(save);
            assertEquals(toasts[i], lastToast());
        }
        edit.edtAddressDetail.setText("太湖大道1号");
        click(save);
        assertEquals("请输入联系电话", lastToast());
        // A number beginning with 12 passes the empty check but fails the format check.
        edit.edtAddressMobile.setText("12912345678");
        click(save);
        assertEquals("请输入正确的联系电话", lastToast());
        // A single pass through waitFor before the log is read.
        waitFor(() -> true);
        // No failed save may have reached the address operate endpoint.
        assertFalse(backend.requests().toString().contains("operateAddress"));
    }

    @Test
    public void editDefaultAndDelete() {
        login("13800000003");
        // 甲 is created as the default and 乙 not, so the first row is 甲 marked 已设为默认.
        add("甲", 1);
        add("乙", 0);
        ShippingAddressActivity shipping = openList();
        ListView lv = shipping.listView;
        waitFor(() -> lv.getAdapter().getCount() == 2);
        assertTrue(row(lv, 0).containsAll(List.of("甲", "已设为默认")));
        assertTrue(row(lv, 1).containsAll(List.of("乙", "设为默认")));

        // Editing opens the screen in edit mode, with the 修改地址 title, a 删除 header action and the
        // area already filled.
        click(rowView(lv, 1, R.id.tv_shipping_edit));
        EditAddressActivity edit = next(shipping, EditAddressActivity.class);
        assertEquals(List.of("修改地址", "删除"), List.of(edit.tvHeaderTitle.getText().toString(), edit.tvRightTitle.getText().toString()));
        assertEquals("江苏省  无锡市  滨湖区", edit.edtAddress.getText().toString());
        edit.edtAddressDetail.setText("湖滨路2号");
        // Marks 乙 to become the default when saved.
        click(edit.tvSetDefault);
        click(edit.findViewById(R.id.btn_save));
        waitFor(edit::isFinishing);
        assertEquals("地址修改成功", lastToast());
        list.pause().resume();
        // After the reload 甲 shows 设为默认 again, so making 乙 the default took it from 甲; 乙 stays
        // second with its new detail address.
        waitFor(() -> row(lv, 0).contains("设为默认"));
        assertTrue(row(lv, 1).containsAll(List.of("乙", "江苏省无锡市滨湖区湖滨路2号", "已设为默认")));

        // The row's delete link removes 甲 without any confirm dialog.
        click(rowView(lv, 0, R.id.tv_shipping_delete));
        waitFor(() -> lv.getAdapter().getCount() == 1);
        click(rowView(lv, 0, R.id.tv_shipping_edit));
        edit = next(shipping, EditAddressActivity.class);
        // The header's 删除 deletes the address and closes the edit screen; after the reload the
        // list is empty and the empty layout is shown.
        click(edit.tvRightTitle);
        waitFor(edit::isFinishing);
        list.pause().resume();
        waitFor(() -> shipping.addressLlNone.getVisibility() == View.VISIBLE);
        assertEquals(0, lv.getAdapter().getCount());
    }

    @Test
    public void pickOneForAnOrder() {
        login("13800000003");
        add("甲", 1);
        add("乙", 0);
        StoreDetailBean.GoodsListBean goods = new StoreDetailBean.GoodsListBean();
        goods.setGname("阳山水蜜桃");
        goods.setPrice(20);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opens order confirmation for one goods item, as a store page would.
        BeConfirmedActivity.actionStart(main, 1, "阳山果园", goods, 1, "0510-1");
        BeConfirmedActivity confirm = Robolectric.buildActivity(BeConfirmedActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Tapping the address area starts the list as a chooser; there a row click returns that
        // address and finishes instead of opening the edit screen.
        click(confirm.findViewById(R.id.address_ll));
        Intent pick = shadowOf(confirm).getNextStartedActivity();
        ShippingAddressActivity chooser = Robolectric.buildActivity(ShippingAddressActivity.class, pick).setup().get();
        tap(chooser.listView, "乙");
        assertTrue(chooser.isFinishing());
        shadowOf(confirm).receiveResult(pick, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // The confirmation puts single spaces between the area names, unlike the edit screen's
        // double spaces.
        assertTrue(texts(confirm.getWindow().getDecorView()).containsAll(
                List.of("收件人：乙", "13912345678", "收货地址：江苏省 无锡市 滨湖区 太湖大道1号")));
    }
}
