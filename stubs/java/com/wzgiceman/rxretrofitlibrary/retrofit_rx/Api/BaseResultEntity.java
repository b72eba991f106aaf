// Re-creation of the app-modified RxRetrofitLibrary's BaseResultEntity (library module not in the tree), written from this app's callers.
package com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api;

import com.google.gson.annotations.SerializedName;

/**
 * The reply envelope of HttpPostService calls, read by Gson. The app's server answers
 * {statusCode, message, data} on every path (the same paths JsonCommonService reads), so ret and
 * msg take those names; ret 200 means success.
 */
public class BaseResultEntity<T> {
    @SerializedName("statusCode")
    private int ret;
    @SerializedName("message")
    private String msg;
    private T data;

    public int getRet() {
        return ret;
    }

    public T getData() {
        return data;
    }
}
