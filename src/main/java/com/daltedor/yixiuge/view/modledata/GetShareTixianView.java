/*
 * Two share callbacks: one receives a ShareModel, the other a CourseShareBean.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.share.model.CourseShareBean;
import com.daltedor.yixiuge.share.model.ShareModel;

public interface GetShareTixianView {
    void getShareData(ShareModel shareModel);
    void getCourseShareData(CourseShareBean courseShareBean);
}
