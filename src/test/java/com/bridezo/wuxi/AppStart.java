/*
 * Starts the app's launcher activity under Robolectric, with location and storage permissions
 * granted. It then follows at most three screens: for each one it prints every visible text, polls
 * up to 4 s for an activity that screen started, and builds that activity as the next screen. The
 * walk stops early when a screen starts nothing in time.
 */
package com.bridezo.wuxi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command: the backend replacement in-process, then the manifest's launcher
 * activity, following each screen it opens and printing what it shows.
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.READ_EXTERNAL_STORAGE");
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        // The count caps the walk at three screens even if every screen opens another.
        for (int screens = 0; activity != null && screens < 3; screens++) {
            final Activity shown = activity;
            // A condition that holds at once only idles the main looper, running posted work
            // before the texts are read.
            waitFor(() -> true);
            System.out.println("== " + shown.getClass().getSimpleName() + " shows: " + texts(shown.getWindow().getDecorView()));
            long deadline = System.currentTimeMillis() + 4000;
            Intent started = null;
            while (started == null && System.currentTimeMillis() < deadline) {
                idle();
                Thread.sleep(20);
                started = shadowOf(shown).getNextStartedActivity();
            }
            activity = started == null ? null : Robolectric.buildActivity(
                    Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
            if (activity != null) {
                // Half a second of real time lets work on other threads post to the main looper
                // before it is idled.
                Thread.sleep(500);
                waitFor(() -> true);
            }
        }
    }
}
