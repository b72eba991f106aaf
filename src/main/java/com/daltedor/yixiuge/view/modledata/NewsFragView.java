/*
 * News feed callbacks that render NewsFragBean lists and also expose a string disk cache:
 * getDiskCacheData returns what is stored and saveNetWorkDataForCache stores fresh network data.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.NewsFragBean;

import java.util.List;

public interface NewsFragView {
    void showRefreshBar();

    void stopRefreshBar();

    void renderPageByData(boolean isRefresh,
                          List<NewsFragBean> orderBeanList);

    String getDiskCacheData();

    void saveNetWorkDataForCache(String jsonData);

    void updateUserHeadIcon(String iconPath);

    /**
     * Praise and comment results name the list item by position; the comment result also carries a
     * type string.
     */
    void praiseActionSuccess(boolean isPraised,int position);

    void deleteSuccess();

    void commentActionSuccess(int position,String type);

    void showToast(String s);
}
