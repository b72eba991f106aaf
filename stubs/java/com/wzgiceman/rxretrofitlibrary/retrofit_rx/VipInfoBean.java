// Re-creation of the app-modified RxRetrofitLibrary's VipInfoBean (library module not in the tree), written from this app's callers.
package com.wzgiceman.rxretrofitlibrary.retrofit_rx;

import java.util.List;

/**
 * data of HttpPostService.getVipPackage.
 */
public class VipInfoBean {
    /** The packages on offer; the screen's default is the one at index 1. */
    public List<VipPackageBean> vipPackage;
    /** Pictures of what VIP gives, shown in a horizontal row. */
    public List<BannerBean> vipDetail;
}
