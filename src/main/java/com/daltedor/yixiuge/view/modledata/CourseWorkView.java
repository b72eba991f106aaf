/*
 * Work list view contract: refresh bar control, two render overloads, praise results and delete
 * results.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.HomeWorkBean;
import com.daltedor.yixiuge.bean.HomeWorkDetailProduction;

import java.util.List;

/**
 * 功能：
 *      》用户个人作品
 */
public interface CourseWorkView {
    void showRefreshBar();

    void stopRefreshBar();

    /**
     * Both overloads take a boolean more flag. One takes a whole HomeWorkBean and the other a
     * HomeWorkDetailProduction list, so the static argument type picks the overload.
     */
    void renderPageByData(HomeWorkBean bean,boolean more);

    void renderPageByData(List<HomeWorkDetailProduction> contents, boolean more);

    /**
     * Praise success reports an int position, while praise failure passes a String instead.
     */
    void sendPraiseSuccess(int position);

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
