/*
 * Praise list callbacks for YiXiuUser entries: refresh indicator control, string disk cache read
 * and write, rendering with an isRefresh flag, and toasts.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.appdata.entity.YiXiuUser;

import java.util.List;

public interface NewsPraiseListView {

    void showRefreshBar();

    void stopRefreshBar();

    void renderPageByData(boolean isRefresh,
                          List<YiXiuUser> orderBeanList);

    String getDiskCacheData();

    void saveNetWorkDataForCache(String jsonData);

    void showToast(String s);

}
