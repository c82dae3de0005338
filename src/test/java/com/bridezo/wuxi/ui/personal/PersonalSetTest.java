/*
 * Exercises the settings screen and the nickname editor, each test opening settings from a new
 * main screen after logging in MOBILE. An avatar change goes through a dialog, then a gallery pick
 * or a camera shot behind the camera permission, then a crop into PictureUtils.phoneFile, whose
 * bytes are uploaded and stored on the member. A refused or failed upload leaves the avatar as it
 * was. Logging out finishes both screens, clears the member, the cookie and the stored password,
 * and starts login; nickname changes reach the backend and show on settings after a resume.
 */
package com.bridezo.wuxi.ui.personal;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.bridezo.wuxi.AppTestBase;
import com.bridezo.wuxi.R;
import com.bridezo.wuxi.net.RequestData;
import com.bridezo.wuxi.ui.home.MainActivity;
import com.bridezo.wuxi.ui.login.LoginActivity;
import com.bridezo.wuxi.utils.AppContent;
import com.bridezo.wuxi.utils.MemberUtil;
import com.bridezo.wuxi.utils.PictureUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Jobs 9 and 10: settings (avatar, nickname, account, logout) and the nickname editor. */
public class PersonalSetTest extends AppTestBase {
    private static final String MOBILE = "13800000001";
    private MainActivity main;
    /**
     * Kept so tests can pause and resume settings, which then shows a nickname set on the editor
     * screen.
     */
    private ActivityController<PersonalSetActivity> settings;

    /**
     * Logs in first, because settings shows the logged-in member's name and number.
     */
    private PersonalSetActivity openSettings() {
        login(MOBILE);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PersonalSetActivity.actionStart(main);
        settings = Robolectric.buildActivity(PersonalSetActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        return settings.get();
    }

    /**
     * Clicks the first view in the latest dialog whose text holds the given words; the avatar tap
     * opens a dialog offering 选择图库 and 选择拍照, and get(0) throws if nothing matches.
     */
    private static void sheetItem(String text) {
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        sheet.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        click(found.get(0));
    }

    @Test
    public void changeAvatarFromGallery() throws Exception {
        PersonalSetActivity set = openSettings();
        // The page shows its title, the member's nickname and MOBILE.
        assertTrue(texts(set.getWindow().getDecorView()).containsAll(List.of("个人设置", "阳山用户0001", MOBILE)));
        // Granting storage first lets the gallery choice start the pick intent at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(set.findViewById(R.id.personal_iv_head));
        sheetItem("选择图库");
        Intent pick = shadowOf(set).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(set).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // The picked image goes straight to the crop action, whose output is
        // PictureUtils.phoneFile.
        Intent crop = shadowOf(set).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(picked, crop.getData());
        assertEquals(Uri.fromFile(PictureUtils.phoneFile), crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // Written where the crop leaves its output, so the upload must send exactly these bytes.
        byte[] image = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        Files.write(PictureUtils.phoneFile.toPath(), image);
        // An OK crop result uploads phoneFile; the member's avatar is then set from the backend's
        // answer.
        shadowOf(set).receiveResult(crop, Activity.RESULT_OK, null);
        waitFor(() -> MemberUtil.member.getMember().getAvatar() != null);
        assertTrue(backend.requests().contains("POST /api/v1.0/member/update"));
        String avatar = MemberUtil.member.getMember().getAvatar();
        // The stored avatar URL must serve the very bytes uploaded.
        try (InputStream in = new URL(avatar).openStream()) {
            assertArrayEquals(image, in.readAllBytes());
        }
        // Delivering the same crop result again repeats the upload, now with a token the backend
        // does not accept.
        MemberUtil.member.setToken("expired"); // a refused upload shows the backend's message
        shadowOf(set).receiveResult(crop, Activity.RESULT_OK, null);
        waitFor(() -> "登录已失效，请重新登录".equals(lastToast()));
        assertEquals(avatar, MemberUtil.member.getMember().getAvatar());
        backend.failNext("member/update"); // a failed upload is told too
        shadowOf(set).receiveResult(crop, Activity.RESULT_OK, null);
        waitFor(() -> "网络异常".equals(lastToast()));
        assertEquals(avatar, MemberUtil.member.getMember().getAvatar());
    }

    @Test
    public void cameraNeedsPermissionAndCancelledCropUploadsNothing() {
        PersonalSetActivity set = openSettings();
        click(set.findViewById(R.id.personal_iv_head));
        sheetItem("选择拍照");
        String[] camera = {Manifest.permission.CAMERA};
        // Choosing the camera first asks for CAMERA, which Robolectric shows as a start of the
        // permission-request action.
        assertArrayEquals(camera, shadowOf(set).getLastRequestedPermission().requestedPermissions);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(set).getNextStartedActivity().getAction());
        // A denial starts nothing.
        set.onRequestPermissionsResult(1, camera, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(set).getNextStartedActivity());
        // A grant for request code 1 starts the capture intent for a result.
        set.onRequestPermissionsResult(1, camera, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent shot = shadowOf(set).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        shadowOf(set).receiveResult(shot, Activity.RESULT_OK, null);
        Intent crop = shadowOf(set).getNextStartedActivity();
        // The crop reads the file the camera was told to write.
        assertEquals(shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT), crop.getData());
        // A cancelled crop must not lead to an upload.
        shadowOf(set).receiveResult(crop, Activity.RESULT_CANCELED, null);
        waitFor(() -> true);
        assertFalse(backend.requests().contains("POST /api/v1.0/member/update"));
    }

    @Test
    public void logoutClosesMainAndForgetsMember() {
        PersonalSetActivity set = openSettings();
        click(set.findViewById(R.id.person_tv_out));
        assertTrue(main.isFinishing());
        assertTrue(set.isFinishing());
        assertNull(MemberUtil.member);
        assertNull(MemberUtil.cookie);
        assertEquals(LoginActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        // Reading "" with a null default shows the password is stored as an empty string, not
        // removed.
        assertEquals("", set.getSharedPreferences(AppContent.STORAGE_KEY, Context.MODE_PRIVATE).getString("password", null));
    }

    @Test
    public void editNickname() {
        PersonalSetActivity set = openSettings();
        click(set.findViewById(R.id.set_rl_name));
        EditNameActivity edit = next(set, EditNameActivity.class);
        edit.editnameEtName.setText("小明");
        // The header's right text is the 完成 action that saves the name.
        TextView done = edit.findViewById(R.id.tv_right_title);
        assertEquals("完成", done.getText().toString());
        click(done);
        waitFor(edit::isFinishing);
        assertEquals("小明", MemberUtil.member.getMember().getNickname());
        settings.pause().resume();
        assertEquals("小明", ((TextView) set.findViewById(R.id.set_tv_name)).getText().toString());
        String[] saved = new String[1];
        // Auto-login fetches the member from the backend again, so the nickname in its data proves
        // the change was stored there and not only in memory.
        RequestData.apiAutoLogin(new Callback() {
            @Override
            public void onResponse(String message, String data, int code) {
                saved[0] = data;
            }
        });
        waitFor(() -> saved[0] != null);
        // The data is the failure message, so a failing run shows what came back.
        assertTrue(saved[0], saved[0].contains("\"nickname\":\"小明\""));
    }

    @Test
    public void nicknameRules() {
        PersonalSetActivity set = openSettings();
        click(set.findViewById(R.id.set_rl_name));
        EditNameActivity edit = next(set, EditNameActivity.class);
        // Saving with nothing typed is accepted; settings then shows 匿名 while the stored nickname
        // is "".
        click(edit.findViewById(R.id.tv_right_title));
        waitFor(edit::isFinishing);
        settings.pause().resume();
        assertEquals("匿名", ((TextView) set.findViewById(R.id.set_tv_name)).getText().toString());

        click(set.findViewById(R.id.set_rl_name));
        edit = next(set, EditNameActivity.class);
        // After the reset the backend no longer accepts the session, so the save is refused with
        // the expired-login message, the editor stays open and the nickname stays "".
        backend.reset();
        edit.editnameEtName.setText("小红");
        click(edit.findViewById(R.id.tv_right_title));
        waitFor(() -> "登录已失效，请重新登录".equals(lastToast()));
        assertFalse(edit.isFinishing());
        assertEquals("", MemberUtil.member.getMember().getNickname());
    }
}
