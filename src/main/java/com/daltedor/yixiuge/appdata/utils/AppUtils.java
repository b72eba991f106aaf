/*
 * Static helpers with no shared state: they read the installed version name, delete a file or a
 * directory's contents, hash a file as lowercase hex MD5, decide whether a touch outside a focused
 * EditText should close the soft keyboard, and close it. isShouldHideInput only answers the
 * question; hiding takes a separate call to hideSoftInput with the window token.
 */
package com.daltedor.yixiuge.appdata.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 应用工具类: version, downloaded files and the soft keyboard.
 */
public class AppUtils {

    /**
     * 获取当前应用的版本名, as the manifest declares it
     */
    public static String getVersionName(Context context) {
        // Stays empty when the app's own package cannot be found.
        String versionName = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 删除文件: a file is deleted; for a directory the files under it are deleted and the
     * directory itself is kept.
     */
    public static void deleteApkFile(String path) {
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            // listFiles gives null when the directory can't be listed, and then nothing is
            // deleted.
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    if (child.isDirectory()) {
                        // A child directory is emptied first by recursion, so the delete below can
                        // then remove it.
                        deleteApkFile(child.getAbsolutePath());
                    }
                    child.delete();
                }
            }
        } else {
            file.delete();
        }
    }

    /**
     * 获取文件的MD5值(小写十六进制)
     */
    public static String getFileMD5String(File file) throws IOException {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        InputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
        } finally {
            // Closes the stream even when a read fails; the IOException then reaches the caller.
            in.close();
        }
        byte[] bytes = digest.digest();
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xff makes a negative byte positive: -1 becomes 255 and gives "ff"
            // rather than "ffffffff". A byte of 10 gives "a", padded to "0a", so the result is
            // always 32 characters.
            String hex = Integer.toHexString(b & 0xff);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘
     * (true when the focused view is an EditText and the touch is outside it)
     */
    public static boolean isShouldHideInput(View v, MotionEvent event, Context context) {
        if (v != null && (v instanceof EditText)) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Edges count as outside: for a view at left 100 with width 200, a touch at x 300
            // returns true. getX and getY are compared with window coordinates, so the event must
            // be in that same space.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    /**
     * 隐藏软键盘
     */
    public static void hideSoftInput(IBinder token, Context context) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves open a keyboard that was shown with SHOW_FORCED.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
