/*
 * Tests the launcher screen. The launch intent must resolve to LoadingActivity, which deals with
 * permissions, tries auto-login with the saved credential, then starts MainActivity and finishes.
 * awaitMain waits for that launch and returns the MainActivity it started. The file also covers
 * the version check MainActivity makes on startup: no dialog for the current version, a cancelable
 * dialog for a newer optional version, and a dialog that ignores back for a forced one.
 */
package com.bridezo.wuxi.ui.login;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.bridezo.wuxi.AppTestBase;
import com.bridezo.wuxi.R;
import com.bridezo.wuxi.net.RequestData;
import com.bridezo.wuxi.net.okhttp.OkHttpUtils;
import com.bridezo.wuxi.ui.home.MainActivity;
import com.bridezo.wuxi.utils.MemberUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class LoadingTest extends AppTestBase {
    /**
     * Granted up front in savedTokenLogsInAndOpensMain; denied through onRequestPermissionsResult
     * in the guest test.
     */
    private static final String[] PERMS = {"android.permission.ACCESS_FINE_LOCATION",
            "android.permission.READ_EXTERNAL_STORAGE"};

    private LoadingActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Checks that the package's launch intent names LoadingActivity before the activity is
        // built with that intent.
        assertEquals(LoadingActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoadingActivity.class, intent).setup().get();
    }

    private MainActivity awaitMain(LoadingActivity loading) {
        // peekNextStartedActivity leaves the intent in place, so next() can still take it
        // afterwards.
        waitFor(() -> shadowOf(loading).peekNextStartedActivity() != null);
        assertTrue(loading.isFinishing());
        return next(loading, MainActivity.class);
    }

    @Test
    public void savedTokenLogsInAndOpensMain() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        String token = login("13800000001").getToken();
        // Clearing the in-memory member means only the stored token can sign the user in during
        // startup.
        MemberUtil.member = null;
        MainActivity main = awaitMain(launch());
        assertEquals(token, MemberUtil.member.getToken());
        assertEquals("阳山用户0001", MemberUtil.member.getMember().getNickname());
        click(main.findViewById(R.id.main_tab_personal));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void refusedPermissionsAndBadTokenOpenMainAsGuest() {
        // With a bogus credential auto-login fails. Because no permissions were granted, the first
        // started activity is the permission request.
        RequestData.saveMemeberCredential("bogus");
        LoadingActivity loading = launch();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS,
                shadowOf(loading).getNextStartedActivity().getAction());
        // Both permissions are denied, yet loading still goes on to MainActivity, with no member
        // set and the auto-login request logged.
        loading.onRequestPermissionsResult(3, PERMS,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        awaitMain(loading);
        assertNull(MemberUtil.member);
        assertTrue(backend.requests().contains("GET /api/v1.0/auto-login"));
    }

    @Test
    public void updateDialogOnlyForNewerVersion() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Waits until the version request has been logged and no OkHttp call is still running, so
        // the missing dialog is not merely an early check.
        waitFor(() -> backend.requests().contains("GET /api/v1.0/version/apk")
                && OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        assertNull(ShadowDialog.getLatestDialog());

        // Version 2 with false as the second argument yields a cancelable dialog with the notes, a
        // later button and an update button.
        backend.setApkVersion(2, false);
        Dialog optional = updateDialog();
        assertTrue(texts(optional.getWindow().getDecorView())
                .containsAll(List.of("修复已知问题", "以后再说", "立即更新")));
        assertTrue(shadowOf(optional).isCancelable());

        backend.setApkVersion(3, true);
        Dialog forced = updateDialog();
        assertEquals(List.of("修复已知问题", "立即更新"), texts(forced.getWindow().getDecorView()));
        // Back leaves the forced dialog showing. Tapping update also leaves the latest dialog
        // showing.
        forced.onBackPressed();
        assertTrue(forced.isShowing());
        ArrayList<View> update = new ArrayList<>();
        forced.getWindow().getDecorView().findViewsWithText(update, "立即更新", View.FIND_VIEWS_WITH_TEXT);
        click(update.get(0)); // opens the download and stays in force
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private Dialog updateDialog() {
        // Remembers the latest dialog, starts another MainActivity and waits until a different
        // dialog is the latest, so each call returns the dialog this launch raised.
        Dialog before = ShadowDialog.getLatestDialog();
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() != before);
        return ShadowDialog.getLatestDialog();
    }
}
