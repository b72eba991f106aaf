/*
 * Course info callbacks: show and hide a dialog around delivery of a CourseInforDetailBean.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.CourseInforDetailBean;

public interface CourseInforDetailView {
    void courseShowDialog();
    void courseHideDialog();
    void getCourseInforDetailDate(CourseInforDetailBean courseInfroDetailBean);
}
