package com.daltedor.yixiuge.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载更新包: fetches the APK at the given URL with OkHttp into the given file on a background
 * thread, and reports start, progress (percent), finish and failure to the listener on the main
 * thread.
 */
public class UpdateManager {
    private static UpdateManager manager;

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Call currentCall;

    private UpdateManager() {
    }

    public static synchronized UpdateManager getInstance() {
        if (manager == null) {
            manager = new UpdateManager();
        }
        return manager;
    }

    /**
     * 开始下载
     *
     * @param downloadUrl 下载地址
     * @param filePath    保存的文件
     * @param listener    下载回调
     */
    public synchronized void startDownloads(final String downloadUrl, final String filePath, final UpdateDownloadListener listener) {
        final Call call = client.newCall(new Request.Builder().url(downloadUrl).build());
        currentCall = call;
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(call, downloadUrl, filePath, listener);
            }
        }, "UpdateManager").start();
    }

    /**
     * 停止下载
     */
    public synchronized void stopDownloads() {
        if (currentCall != null) {
            currentCall.cancel();
            currentCall = null;
        }
    }

    private void download(Call call, final String downloadUrl, String filePath, final UpdateDownloadListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStarted();
            }
        });
        Response response = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            response = call.execute();
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            ResponseBody body = response.body();
            final long total = body.contentLength();
            File file = new File(filePath);
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            in = body.byteStream();
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            long completed = 0;
            int lastProgress = -1;
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                completed += len;
                if (total > 0) {
                    final int progress = (int) (completed * 100 / total);
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onProgressChanged(progress, downloadUrl);
                            }
                        });
                    }
                }
            }
            out.flush();
            final float completeSize = completed;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFinished(completeSize, downloadUrl);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFailure();
                }
            });
        } finally {
            closeQuietly(in);
            closeQuietly(out);
            if (response != null) {
                response.close();
            }
        }
    }

    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
