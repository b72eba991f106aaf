// Re-creation of the app-modified RxRetrofitLibrary's BannerBean (library module not in the tree), written from this app's callers.
package com.wzgiceman.rxretrofitlibrary.retrofit_rx;

/**
 * One picture of the VIP details row (VipInfoBean.vipDetail).
 */
public class BannerBean {
    /** Absolute address of the picture. */
    public String banner;
}
