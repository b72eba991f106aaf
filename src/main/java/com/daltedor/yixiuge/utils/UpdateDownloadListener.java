/*
 * Callbacks for a download: start, progress, finish and failure.
 */
package com.daltedor.yixiuge.utils;

public interface UpdateDownloadListener {

    void onStarted();

    void onProgressChanged(int progress, String downloadUrl);

    void onFinished(float completeSize, String downloadUrl);

    void onFailure();
}
