// Re-creation of the app-modified RxRetrofitLibrary's DownState (library module not in the tree), written from this app's callers.
package com.wzgiceman.rxretrofitlibrary.retrofit_rx.download;

/**
 * Where a download stands: START (asked for), DOWN (bytes coming in), FINISH (file written),
 * ERROR (failed).
 */
public enum DownState {
    START,
    DOWN,
    FINISH,
    ERROR
}
