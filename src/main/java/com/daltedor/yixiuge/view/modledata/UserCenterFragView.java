/*
 * User center callbacks: refresh control, UserProductionBean pages with an isFresh flag, a
 * UserHomePageBean, head icon paths, praise results keyed by a long user id, and LivePriceBean
 * data.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.LivePriceBean;
import com.daltedor.yixiuge.bean.UserHomePageBean;
import com.daltedor.yixiuge.bean.UserProductionBean;

import java.util.List;

public interface UserCenterFragView {
    void showRefreshBar();

    void stopRefreshBar();

    void renderPageByListData(List<UserProductionBean> orderBeanList,
                              boolean isFresh);

    void renderUserHomePageData(UserHomePageBean bean);

    /**
     * Both icon callbacks take the icon path as a string, one for a plain update and one after a
     * change succeeds.
     */
    void updateUserHeadIcon(String iconPath);

    void alterHeadIconSuccess(String iconPath);

    void praiseActionSuccess(long userId,boolean isPraised);

    void getLivePriceData(List<LivePriceBean> livePriceBeans);
}
