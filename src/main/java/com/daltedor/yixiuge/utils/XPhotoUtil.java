/*
 * Launches the camera to save a photo at a given path, handed to the camera as a FileProvider
 * content URI, after trying to create that path as a directory.
 */
package com.daltedor.yixiuge.utils;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

public class XPhotoUtil {
    private static final int RESULT_CAMERA = 3;

    public static void startCamera(Activity context, String sdcard) {
        makeDirExist(sdcard);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // getUriForFile throws IllegalArgumentException if the file lies outside the paths
        // configured for that authority.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, "com.daltedor.yixiuge.fileprovider", new File(sdcard)));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 100);
        // The result comes back to the activity's onActivityResult with request code 3.
        context.startActivityForResult(intent, RESULT_CAMERA);
    }

    public static void makeDirExist(String w_file) {
        File file = new File(w_file);
        if (!file.exists() && !file.isDirectory()) {
            // mkdir creates only the last path element, and its result is ignored.
            file.mkdir();
        }
    }
}
