/*
 * Tests the member tab of MainActivity for a logged-in user: the order-count badges, the nickname,
 * the entry taps and the share board. Orders are created through the app's own RequestData calls
 * before the tab opens, so the badge counts come from the backend. memberTab keeps the
 * ActivityController in controller, so a test can pause and resume the activity to make it reload.
 */
package com.bridezo.wuxi.ui.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bridezo.wuxi.AppTestBase;
import com.bridezo.wuxi.R;
import com.bridezo.wuxi.bean.AddressBean;
import com.bridezo.wuxi.net.RequestData;
import com.bridezo.wuxi.net.Urls;
import com.bridezo.wuxi.ui.order.OrderListActivity;
import com.bridezo.wuxi.ui.personal.ShippingAddressActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

/** Jobs 7-8: the member page and sharing the app. */
public class PersonalTabTest extends AppTestBase {
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /**
     * Callers must log in first. Tapping the personal tab must start nothing, whereas for a guest
     * it starts LoginActivity.
     */
    private View memberTab() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        click(main.findViewById(R.id.main_tab_personal));
        assertNull(shadowOf(main).getNextStartedActivity());
        // The root view of the share row is returned as the page, so findViewById from it reaches
        // every widget of the activity.
        return main.findViewById(R.id.personal_ll_share).getRootView();
    }

    @Test
    public void memberSeesNameAndBadgesAndOpensEntries() {
        login("13800000071");
        AddressBean.ContentBean a = new AddressBean.ContentBean();
        a.setConsigneeName("王芳");
        a.setPhoneNumber("13900000001");
        a.setProvinceId("320000");
        a.setProvinceName("江苏省");
        a.setCityId("320200");
        a.setCityName("无锡市");
        a.setCountyId("320206");
        a.setCountyName("惠山区");
        a.setDetailAddress("阳山镇桃园路8号");
        // The address reply's data carries the new id, which becomes shipAddressId in the order
        // JSON below.
        String address = call(cb -> RequestData.apiAddressOperateaddress(true, a, cb));
        String id = JSON.parseObject(address).getString("id");
        // One unit of goods 11 from store 1 makes one unpaid order. The unpaid badge should
        // therefore read 1, and the other four badges stay hidden.
        String order = JSON.parseObject(call(cb -> RequestData.apiOrderCreate("{\"storeId\":1,\"shipAddressId\":" + id
                + ",\"orderSubmitGoodsVoList\":[{\"goodsId\":11,\"num\":1}]}", cb))).getString("orderId");

        View page = memberTab();
        TextView unpaid = page.findViewById(R.id.daifukuan_point);
        waitFor(() -> unpaid.getVisibility() == View.VISIBLE);
        assertEquals("1", unpaid.getText().toString());
        // The nickname is a fixed prefix plus the last four digits of the phone number: 0071 for
        // 13800000071.
        assertEquals("阳山用户0071", ((TextView) page.findViewById(R.id.personal_tv_name)).getText().toString());
        for (int badge : new int[]{R.id.daifahuo_point, R.id.daiqianshou_point, R.id.finish_point, R.id.cancel_point}) {
            assertEquals(View.GONE, page.findViewById(badge).getVisibility());
        }

        // on return the badges follow the backend (shipped: 已发货)
        backend.setOrderStatus(order, 3);
        // Pausing and resuming makes the tab fetch the counts again. With the order now at status
        // 3, the shipped badge shows 1 and the unpaid badge hides.
        controller.pause().resume();
        TextView shipped = page.findViewById(R.id.daiqianshou_point);
        waitFor(() -> shipped.getVisibility() == View.VISIBLE);
        assertEquals("1", shipped.getText().toString());
        assertEquals(View.GONE, unpaid.getVisibility());

        // This order entry starts OrderListActivity with the status extra "1".
        click(page.findViewById(R.id.order_ll_daiqueren));
        Intent orders = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals("1", orders.getStringExtra("status"));
        click(page.findViewById(R.id.personal_ll_address));
        assertEquals(ShippingAddressActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareBoardSharesTheDownloadAddress() {
        login("13800000072");
        View page = memberTab();
        click(page.findViewById(R.id.personal_ll_share));
        // The share board is the latest AlertDialog. Its items are the platform names in order, so
        // item 1 is QQ.
        ShadowAlertDialog board = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(Arrays.asList("WEIXIN", "QQ"), Arrays.asList(board.getItems()));
        board.clickOnItem(1);
        // After idling, ShareAction.lastShared holds the chosen platform and the shared url, and
        // the success toast names the platform.
        idle();
        assertEquals(SHARE_MEDIA.QQ, ShareAction.lastShared.getPlatform());
        assertEquals(Urls.API_DOWNLOAD, ShareAction.lastShared.getMedia().toUrl());
        assertEquals("QQ 分享成功啦", lastToast());
    }
}
