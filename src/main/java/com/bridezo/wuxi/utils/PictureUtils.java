package com.bridezo.wuxi.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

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
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(activity.getExternalCacheDir(), "camera.jpg")));
        activity.startActivityForResult(intent, AppContent.TAKE_PICTURE);
    }

    /** Crops uri, or the camera shot when uri is null, into phoneFile. */
    public static void tailoringPicture(Activity activity, Uri uri) {
        if (uri == null) {
            uri = Uri.fromFile(new File(activity.getExternalCacheDir(), "camera.jpg"));
        }
        phoneFile = new File(activity.getExternalCacheDir(), "head.jpg");
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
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
