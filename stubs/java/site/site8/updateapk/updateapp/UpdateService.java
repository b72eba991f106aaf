// Replacement for updateapk's UpdateService (not served by Maven), written from this app's callers.
package site.site8.updateapk.updateapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Offers an update when the given version code is newer than the installed one. Confirming
 * downloads the APK from the URL into the app's files directory (OkHttp, background thread,
 * progress dialog) and then opens the installer on it, through the app's FileProvider
 * (authority: package name + ".fileprovider"). Declining a forced update finishes the activity.
 */
public class UpdateService {

    public static class Builder {
        private final String url;
        private int versionCode;
        private boolean isForce;

        private Builder(String url) {
            this.url = url;
        }

        public static Builder create(String url) {
            return new Builder(url);
        }

        public Builder setVersionCode(int versionCode) {
            this.versionCode = versionCode;
            return this;
        }

        public Builder setIsForce(boolean isForce) {
            this.isForce = isForce;
            return this;
        }

        public void build(final Activity activity) {
            int installed;
            try {
                installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                installed = 0;
            }
            if (versionCode <= installed) {
                return;
            }
            new AlertDialog.Builder(activity)
                    .setTitle("发现新版本")
                    .setMessage(isForce ? "需要更新到新版本才能继续使用" : "是否下载并安装新版本？")
                    .setCancelable(!isForce)
                    .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            download(activity, url);
                        }
                    })
                    .setNegativeButton(isForce ? "退出" : "以后再说", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (isForce) {
                                activity.finish();
                            }
                        }
                    })
                    .show();
        }
    }

    private static void download(final Activity activity, final String url) {
        final ProgressDialog progress = new ProgressDialog(activity);
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setMessage("正在下载新版本...");
        progress.setMax(100);
        progress.setCancelable(false);
        progress.show();
        final Handler main = new Handler(Looper.getMainLooper());
        String name = url.substring(url.lastIndexOf('/') + 1);
        final File file = new File(activity.getFilesDir(), name.endsWith(".apk") ? name : "update.apk");
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
                    try {
                        if (!response.isSuccessful()) {
                            throw new IOException("HTTP " + response.code() + " for " + url);
                        }
                        final long total = response.body().contentLength();
                        InputStream in = response.body().byteStream();
                        OutputStream out = new FileOutputStream(file);
                        try {
                            byte[] buffer = new byte[8192];
                            long read = 0;
                            int n;
                            while ((n = in.read(buffer)) != -1) {
                                out.write(buffer, 0, n);
                                read += n;
                                if (total > 0) {
                                    final int percent = (int) (read * 100 / total);
                                    main.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            progress.setProgress(percent);
                                        }
                                    });
                                }
                            }
                        } finally {
                            out.close();
                            in.close();
                        }
                    } finally {
                        response.close();
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            progress.dismiss();
                            install(activity, file);
                        }
                    });
                } catch (final Exception e) {
                    e.printStackTrace();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            progress.dismiss();
                            Toast.makeText(activity, "下载失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }, "UpdateService").start();
    }

    private static void install(Activity activity, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
