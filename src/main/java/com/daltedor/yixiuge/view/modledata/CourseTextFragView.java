/*
 * Show and dismiss progress callbacks plus a render that takes an InfoBean list and a boolean more
 * flag.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.InfoBean;

import java.util.List;

/**
 * 功能：
 *      》目录
 */
public interface CourseTextFragView {
    void showProgressBar();
    void disMissProgressBar();
    void renderCourseTextFragView(List<InfoBean> list, boolean more);
}
