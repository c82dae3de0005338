/*
 * Drives MainActivity's home, play and public tabs under Robolectric against the test backend from
 * AppTestBase. It checks that each tab fills its lists from the seeded data and that taps start
 * the expected screens. tab() builds a fresh MainActivity, taps the tab button and finds the
 * fragment by class, and it keeps the activity in main so started() can read the intents that
 * activity launches. Lists fill from network replies, so checks go through waitFor. Timed
 * behaviour such as the headline rotation and the slideshow is driven by idling the main looper
 * for fixed durations.
 */
package com.bridezo.wuxi.ui.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.bridezo.wuxi.AppTestBase;
import com.bridezo.wuxi.R;
import com.bridezo.wuxi.net.Urls;
import com.bridezo.wuxi.ui.WebViewActivity;
import com.bridezo.wuxi.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;

/** Jobs 3-5: the home, play and public tabs of MainActivity. */
public class MainTabsTest extends AppTestBase {
    /**
     * Set by each tab() call and read by started(), so started() always inspects the activity the
     * current test built.
     */
    private MainActivity main;

    /** Starts MainActivity, chooses the tab and answers its fragment's view. */
    private View tab(int tabId, Class<? extends Fragment> type) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(tabId));
        // Looks the fragment up by class among every fragment the support manager holds. The first
        // instance of the type wins, and if none matches the test fails with the class as its
        // message.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError(type);
    }

    private static RecyclerView list(View tab, int id) {
        return tab.findViewById(id);
    }

    /**
     * True only when every listed RecyclerView's adapter holds exactly three items, the size of a
     * loaded seed list; any other count keeps waitFor polling.
     */
    private static boolean loaded(View tab, int... ids) {
        for (int id : ids) if (list(tab, id).getAdapter().getItemCount() != 3) return false;
        return true;
    }

    private static void shows(View view, String... texts) {
        // Every given string must occur among the texts collected from the view tree, in any order
        // and alongside any other texts; the collected list becomes the failure message.
        assertTrue(texts(view).toString(), texts(view).containsAll(Arrays.asList(texts)));
    }

    /** The activity the last click started, and its "url" extra when it is the web page. */
    private String started(Class<?> type) {
        // getNextStartedActivity removes the intent it returns, so consecutive calls see
        // consecutive launches.
        Intent i = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), i.getComponent().getClassName());
        return i.getStringExtra("url");
    }

    @Test
    public void homeTabShowsTheSeedAndOpensEntries() {
        View home = tab(R.id.main_tab_home, com.bridezo.wuxi.ui.home.fragment.HomeFragment.class);
        // The three seeded lists, the two-item banner and the marquee arrive through separate
        // requests, so all of them are awaited together.
        waitFor(() -> loaded(home, R.id.home_rc_jingdian, R.id.home_rc_jiapin, R.id.home_rc_xianju)
                && list(home, R.id.home_rv_banner).getAdapter().getItemCount() == 2
                && home.findViewById(R.id.upmarqueetextview).getVisibility() == View.VISIBLE);
        shows(home, "阳山导览", "阳山四季", "阳山特产", "金融服务", "活动 桃花节赏花攻略",
                "阳山桃花园", "安阳山", "桃花源农家菜", "阳山老街面馆", "阳山桃园度假酒店", "太湖湾民宿");
        // The backend logs each request as the method and the path, which is the form this check
        // matches.
        assertTrue(backend.requests().contains("GET /api/v1.0/ads/homepage-top"));

        // The row at index 1 of this list opens the web page whose url is Urls.API_HOTEL_COLUMN
        // followed by 2.
        click(list(home, R.id.home_rc_xianju).getChildAt(1));
        assertEquals(Urls.API_HOTEL_COLUMN + 2, started(WebViewActivity.class));
        // The first entry of the type grid starts the map screen; only the class of the launched
        // activity is checked.
        click(list(home, R.id.home_rv_type).getChildAt(0));
        started(AmapActivity.class);
    }

    @Test
    public void homeGridTipAndHeadlineCycle() {
        View home = tab(R.id.main_tab_home, com.bridezo.wuxi.ui.home.fragment.HomeFragment.class);
        View marquee = home.findViewById(R.id.upmarqueetextview);
        waitFor(() -> marquee.getVisibility() == View.VISIBLE);
        // The grid entry at index 3 only shows a toast, and the null next intent proves that
        // nothing was started.
        click(list(home, R.id.home_rv_type).getChildAt(3));
        assertEquals("暂未开放", lastToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // the first headline shown is the second article; every 3 s the next one, wrapping to the first
        click(marquee);
        assertEquals(Urls.BaseUrl + "/api/v1.0/article/2", started(WebViewActivity.class));
        // Each idleFor advances the virtual clock by one 3 s period; after the second period the
        // marquee shows the headline whose tap opens article 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        shows(home, "公告 景区周末交通管制通知");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        shows(home, "热点 阳山水蜜桃节开幕");
        click(marquee);
        assertEquals(Urls.BaseUrl + "/api/v1.0/article/1", started(WebViewActivity.class));
    }

    @Test
    public void playTabShowsTheSeedAndOpensTraffic() {
        View play = tab(R.id.main_tab_play, com.bridezo.wuxi.ui.home.fragment.PlayFragment.class);
        // The slideshow view holds its ViewPager as its first child, and the pager's adapter is
        // set only once the slides have arrived.
        ViewPager slides = (ViewPager) ((ViewGroup) play.findViewById(R.id.slideshowview)).getChildAt(0);
        waitFor(() -> loaded(play, R.id.play_lv_bug, R.id.play_lv_play, R.id.home_rc_jingdian,
                R.id.home_rc_jiapin, R.id.home_rc_xianju) && slides.getAdapter() != null);
        shows(play, "攻略", "酒店", "餐饮", "门票", "交通", "阳山水蜜桃", "桃胶", "桃园采摘", "田园骑行",
                "阳山桃花园", "桃花源农家菜", "阳山桃园度假酒店");
        assertEquals(2, slides.getAdapter().getCount());
        // After 4000 ms of idle time the pager has moved from slide 0 to slide 1 of its 2 slides.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertEquals(1, slides.getCurrentItem());

        // The first specialty row opens the product page whose url ends in id 1, and the type
        // entry at index 4 starts the traffic screen.
        click(list(play, R.id.play_lv_bug).getChildAt(0));
        assertEquals(Urls.API_SPECIALPRODUCT + 1, started(WebViewActivity.class));
        click(list(play, R.id.play_rv_type).getChildAt(4));
        started(TrafficActivity.class);
    }

    @Test
    public void publicTabEntriesOpenTheirPages() {
        // The test logs in first because a guest on the offers screen is sent to login, as
        // guestOffersGoToLogin shows.
        login("13800000051");
        View pub = tab(R.id.main_tab_public, com.bridezo.wuxi.ui.home.fragment.PublicFragment.class);
        // The public tab's pager holds five pages, one for each entry name checked next.
        assertEquals(5, ((ViewPager) pub.findViewById(R.id.viewPager)).getAdapter().getCount());
        shows(pub, "生活缴费", "政务信息", "企业信息", "金融优惠", "附近网点");
        click(pub.findViewById(R.id.public_iv_jiaofei));
        assertEquals(Urls.API_ABCHINA, started(WebViewActivity.class));
        click(pub.findViewById(R.id.public_ll_qiye));
        assertEquals(Urls.API_ARTICLEE, started(WebViewActivity.class));
        click(pub.findViewById(R.id.public_ll_wangdian));
        started(NearByDotActivity.class);

        click(pub.findViewById(R.id.public_ll_jinrong));
        PreferentialActivitiesActivity offers = next(main, PreferentialActivitiesActivity.class);
        ListView rows = offers.findViewById(R.id.preferential_lv_list);
        waitFor(() -> rows.getChildCount() == 2);
        shows(rows, "农行卡积分兑换桃园门票", "掌上银行缴费满减");
        // Position and id 1 select the second offer. Its url is read from the offers activity's
        // own next intent, not from main's.
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        assertEquals("https://enjoy.abchina.com/jf-open/",
                shadowOf(offers).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void repliesArrivingAfterTheTabsAreGoneAreDropped() {
        // The test logs in so the personal tab opens in place instead of starting LoginActivity.
        login("13800000052");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        // Switches to the play tab and then to the personal tab. executePendingTransactions
        // attaches each fragment at once, so its requests start before the next click.
        for (int tab : new int[]{R.id.main_tab_play, R.id.main_tab_personal}) {
            controller.get().findViewById(tab).performClick();
            controller.get().getSupportFragmentManager().executePendingTransactions();
        }
        // The test has no assertions; it passes when delivering the late replies after destroy
        // throws nothing.
        controller.pause().stop().destroy(); // the tabs' replies come after their views are unbound
        settle();
    }

    @Test
    public void guestOffersGoToLogin() {
        // A guest opening the offers screen directly is sent to LoginActivity and the screen
        // finishes. After idling, the request log shows that no offers-list request was sent.
        PreferentialActivitiesActivity offers = Robolectric.buildActivity(PreferentialActivitiesActivity.class).setup().get();
        assertEquals(LoginActivity.class.getName(), shadowOf(offers).getNextStartedActivity().getComponent().getClassName());
        assertTrue(offers.isFinishing());
        idle();
        assertFalse(backend.requests().toString().contains("abc/articles"));
    }
}
