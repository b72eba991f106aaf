// Re-creation of the app-modified RxRetrofitLibrary's VipPackageBean (library module not in the tree), written from this app's callers.
package com.wzgiceman.rxretrofitlibrary.retrofit_rx;

/**
 * One VIP package on offer.
 */
public class VipPackageBean {
    /** Package id, sent as vipBuy when paying. */
    public int id;
    /** Price in yuan. */
    public double price;
}
