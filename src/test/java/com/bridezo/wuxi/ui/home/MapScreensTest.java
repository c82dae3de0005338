/*
 * Builds AmapActivity, NearByDotActivity and TrafficActivity in turn. For each it checks the
 * header title against the entry of titles at the same index, and that the map placeholder is
 * visible with one text. The titles array follows the class list order, so the two must change
 * together.
 */
package com.bridezo.wuxi.ui.home;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import com.bridezo.wuxi.AppTestBase;
import com.bridezo.wuxi.R;
import com.bridezo.wuxi.ui.BaseActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

/** Job 20: the three map screens show their title over a plain map placeholder. */
public class MapScreensTest extends AppTestBase {

    @Test
    public void mapScreensShowTitleAndPlaceholder() {
        String[] titles = {"阳山导览", "附近网点", "交通出行"};
        int i = 0;
        for (Class<? extends BaseActivity> type : Arrays.asList(AmapActivity.class, NearByDotActivity.class, TrafficActivity.class)) {
            BaseActivity screen = Robolectric.buildActivity(type).setup().get();
            assertEquals(titles[i++], ((TextView) screen.findViewById(R.id.tv_header_title)).getText().toString());
            View map = screen.findViewById(R.id.map_placeholder);
            assertEquals(View.VISIBLE, map.getVisibility());
            // The placeholder's whole text list must equal the single string, so any extra text
            // inside it fails.
            assertEquals(Arrays.asList("地图"), texts(map));
        }
    }
}
