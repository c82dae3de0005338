/*
 * Checks that the living-payment screen resolves through the package manager and, once built by
 * Robolectric, shows its categories in the grid in a fixed order.
 */
package com.bridezo.wuxi.ui.payment;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.bridezo.wuxi.AppTestBase;
import com.bridezo.wuxi.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Job 21: the living payment grid, registered in the manifest. */
public class LivingPaymentTest extends AppTestBase {

    @Test
    public void gridShowsTheSevenCategories() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent().setClassName(app, LivingPaymentActivity.class.getName());
        // A null here means no activity matches the intent's class, so the launch below would not
        // reflect a start the app can really make.
        assertNotNull(app.getPackageManager().resolveActivity(intent, 0));
        LivingPaymentActivity screen = Robolectric.buildActivity(LivingPaymentActivity.class, intent).setup().get();
        RecyclerView grid = screen.findViewById(R.id.payment_rc_grid);
        // Comparing whole lists fails on any missing, extra or reordered label, not only on a
        // wrong one.
        assertEquals(Arrays.asList("水费", "电费", "燃气费", "有线电视", "固话", "宽带", "物业费"), texts(grid));
    }
}
