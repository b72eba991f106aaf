// Re-creation of the app-modified RxRetrofitLibrary's HttpDownManager (library module not in the tree), written from this app's callers.
package com.wzgiceman.rxretrofitlibrary.retrofit_rx.download;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.wzgiceman.rxretrofitlibrary.retrofit_rx.RxRetrofitApp;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpDownOnNextListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a DownInfo's url into its save path with OkHttp on a background thread and reports
 * to its listener on the main thread. A second start for a url that is still downloading is
 * ignored.
 */
public class HttpDownManager {
    private static HttpDownManager instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Set<String> running = new HashSet<String>();

    public static synchronized HttpDownManager getInstance() {
        if (instance == null) {
            instance = new HttpDownManager();
        }
        return instance;
    }

    public void startDown(final DownInfo info) {
        synchronized (running) {
            if (!running.add(info.url)) {
                return;
            }
        }
        final HttpDownOnNextListener<DownInfo> listener = info.listener;
        info.state = DownState.START;
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStart();
                }
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    download(info, listener);
                    info.state = DownState.FINISH;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onNext(info);
                                listener.onComplete();
                            }
                        }
                    });
                } catch (final Exception e) {
                    info.state = DownState.ERROR;
                    synchronized (running) { // free before onError, so the listener may start it again
                        running.remove(info.url);
                    }
                    if (RxRetrofitApp.isDebug()) {
                        Log.e("HttpDownManager", "download of " + info.url + " failed", e);
                    }
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onError(e);
                            }
                        }
                    });
                } finally {
                    synchronized (running) {
                        running.remove(info.url);
                    }
                }
            }
        }, "HttpDownManager").start();
    }

    private void download(DownInfo info, final HttpDownOnNextListener<DownInfo> listener) throws IOException {
        Request request = new Request.Builder().url(info.url).build();
        Response response = client.newCall(request).execute();
        try {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + info.url);
            }
            ResponseBody body = response.body();
            final long total = body.contentLength();
            info.countLength = total;
            // Each start resets progress to 0 and the FileOutputStream below truncates the file,
            // so an interrupted download starts over in this stub; RxRetrofitLibrary's own
            // HttpDownManager resumes instead, asking the server for the rest with a Range header
            // from readLength and writing on from that offset.
            info.readLength = 0;
            info.state = DownState.DOWN;
            File file = new File(info.getSavePath());
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            InputStream in = body.byteStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                long lastPosted = -1;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    info.readLength += n;
                    // At most one progress report per percent (or per 64 KiB when the size is unknown).
                    long step = total > 0 ? info.readLength * 100 / total : info.readLength / 65536;
                    if (step != lastPosted) {
                        lastPosted = step;
                        final long read = info.readLength;
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    listener.updateProgress(read, total);
                                }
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
    }

    private void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
