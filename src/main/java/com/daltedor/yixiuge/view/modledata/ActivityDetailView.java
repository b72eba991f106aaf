/*
 * View contract for activity details: show and hide progress around delivery of an
 * ActivityDetailBean.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.ActivityDetailBean;

public interface ActivityDetailView {
    void showActivityProgress();
    void hideActivityProgress();
    void getActivityDetailData(ActivityDetailBean activityDetailBean);
}
