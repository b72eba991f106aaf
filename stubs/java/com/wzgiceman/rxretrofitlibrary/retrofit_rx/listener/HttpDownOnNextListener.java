// Re-creation of the app-modified RxRetrofitLibrary's HttpDownOnNextListener (library module not in the tree), written from this app's callers.
package com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener;

/**
 * Download callbacks, all on the main thread: onStart, then updateProgress as bytes arrive, then
 * onNext(the download) once the file is written and onComplete; or onError if it failed.
 */
public abstract class HttpDownOnNextListener<T> {

    public abstract void onStart();

    public abstract void onComplete();

    public abstract void onNext(T t);

    /** Bytes written so far, and the total (-1 when the server doesn't say). */
    public abstract void updateProgress(long readLength, long countLength);

    public void onError(Throwable e) {
    }

    /** Paused; nothing pauses a download here. */
    public void onPuase() {
    }

    /** Stopped; nothing stops a download here. */
    public void onStop() {
    }
}
