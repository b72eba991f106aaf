/*
 * Course list callbacks that show or stop a refresh indicator and render CourseDetailBean pages,
 * each page passed with an isFresh flag.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.CourseDetailBean;

import java.util.List;

public interface MyCourseView {

    void showRefreshBar();

    void stopRefreshBar();

    void renderPageByListData(List<CourseDetailBean> orderBeanList,
                              boolean isFresh);

}
