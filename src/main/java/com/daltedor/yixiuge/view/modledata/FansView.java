/*
 * Fans list contract: the view supplies and saves a string cache and renders FansBean lists with
 * an isFresh flag. Follow changes are reported with a changed flag and a viewId.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.FansBean;

import java.util.List;

public interface FansView {
    void showToast(String issue);
    String getDiskCacheData();
    void saveNetFrindsDataForCache(String data);
    void renderPageByData(boolean isFresh,List<FansBean> list);
    void showRefreshBar();
    void stopRefreshBar();
    void doFollowFrindSuccess(boolean isChanged, int viewId);
}
