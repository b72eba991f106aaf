/*
 * Screen callbacks for a moment list: show or stop a refresh indicator, render NewsFragBean pages
 * with a flag, and report deletion by position or by message string.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.NewsFragBean;

import java.util.List;

public interface MomentListView {

    void showRefreshBar();

    void stopRefreshBar();

    void renderPageByListData(List<NewsFragBean> orderBeanList,
                              boolean isFresh);

    void deleteMomentSuccess(int position);

    void deleteMomentFiail(String s);

}
