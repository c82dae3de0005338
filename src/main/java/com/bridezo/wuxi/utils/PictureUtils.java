package com.bridezo.wuxi.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/** Avatar picking: gallery or camera, then crop into phoneFile; results come to onActivityResult. */
public class PictureUtils {
    public static File phoneFile;

    public static void openPhoto(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, AppContent.IMAGE_OPEN);
    }

    public static void takePhoto(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri(activity));
        activity.startActivityForResult(intent, AppContent.TAKE_PICTURE);
    }

    /** The shot's file through the app's FileProvider: a file:// address may not leave the app (API 24+). */
    private static Uri cameraUri(Activity activity) {
        File shot = new File(activity.getExternalCacheDir(), "camera.jpg");
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", shot);
    }

    /** Crops uri, or the camera shot when uri is null, into phoneFile. */
    public static void tailoringPicture(Activity activity, Uri uri) {
        if (uri == null) {
            uri = cameraUri(activity);
        }
        phoneFile = new File(activity.getExternalCacheDir(), "head.jpg");
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(phoneFile));
        activity.startActivityForResult(intent, AppContent.TAILORING_PICTURE);
    }
}
