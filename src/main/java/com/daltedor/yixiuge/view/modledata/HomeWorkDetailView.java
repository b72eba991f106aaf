/*
 * Homework detail contract: two render overloads that share an isOnLoadMore flag, and refresh
 * progress control. Praise is reported as success by position or failure by message, and delete
 * results the same way.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.HomeWorkBean;
import com.daltedor.yixiuge.bean.HomeWorkDetailProduction;

import java.util.List;

public interface HomeWorkDetailView {

    /**
     * 重新渲染页面
     *
     * @param bean
     * @param isOnLoadMore
     */
    void renderPageByData(HomeWorkBean bean, boolean isOnLoadMore);

    /**
     * Takes a HomeWorkDetailProduction list rather than a whole HomeWorkBean; the static argument
     * type decides which overload runs.
     */
    void renderPageByData(List<HomeWorkDetailProduction> contents, boolean isOnLoadMore);

    /**
     * 显示刷新progress
     */
    void showRefreshBar();

    /**
     * 停止刷新progress
     */
    void stopRefreshBar();

    /**
     * 点赞成功回调，更新数据
     * @param position
     */
    void sendPraiseSuccess(int position);

    /**
     * 网络请求数据失败
     */
    void sendPraiseFail(String mBean);

    /**
     * 删除成功后移除列表中相应的Item
     *
     * @param position
     */
    void deleteItemSuccess(int position);

    /**
     * 删除失败提示
     *
     * @param message
     */
    void deleteItemFail(String message);
}
