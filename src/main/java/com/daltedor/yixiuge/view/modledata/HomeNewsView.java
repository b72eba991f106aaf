/*
 * News page contract: praise toggles reported with a flag and an index, toast, and refresh
 * control. It has two renders: NewsFragBean with isFresh as the first argument, and
 * HomeWorkUserCenter with isFresh as the last.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.HomeWorkUserCenter;
import com.daltedor.yixiuge.bean.NewsFragBean;

import java.util.List;

public interface HomeNewsView {

    /**
     * 点赞或取消点赞成功回调接口
     * @param isPraise
     * @param index
     */
    void praiseActionSuccess(boolean isPraise, int index);
    void showToast(String msg);
    void showRefreshBar();
    void stopRefreshBar();
    void renderPageByData(boolean isFresh, List<NewsFragBean> contents);
    void renderPageByWorkData(List<HomeWorkUserCenter>homeWorkUserCenter,boolean isFresh);
    void deleteSuccess();
}
