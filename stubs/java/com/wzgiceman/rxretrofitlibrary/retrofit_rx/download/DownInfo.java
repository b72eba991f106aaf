// Re-creation of the app-modified RxRetrofitLibrary's DownInfo (library module not in the tree), written from this app's callers.
package com.wzgiceman.rxretrofitlibrary.retrofit_rx.download;

import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpDownOnNextListener;

/**
 * One download: what to fetch, where to write it, how far it got and whom to tell.
 */
public class DownInfo {
    final String url;
    private long id;
    private String savePath;
    volatile DownState state = DownState.START;
    volatile long readLength;
    volatile long countLength;
    HttpDownOnNextListener<DownInfo> listener;

    public DownInfo(String url) {
        this.url = url;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setState(DownState state) {
        this.state = state;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public void setListener(HttpDownOnNextListener<DownInfo> listener) {
        this.listener = listener;
    }
}
