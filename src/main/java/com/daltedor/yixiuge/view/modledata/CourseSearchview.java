/*
 * Search view callbacks: toast, progress dismissal, a full render from CourseSearchBeanAll, and a
 * separate render that takes only a MyNewCourseBean list for added data.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.CourseSearchBeanAll;
import com.daltedor.yixiuge.bean.MyNewCourseBean;

import java.util.List;

public interface CourseSearchview {
    void showToast(String issue);
    void dissProgressbar();
    void renderFragByListData(CourseSearchBeanAll courseSearchBeanAllList);
    void renderFragByAddData(List<MyNewCourseBean> myNewCourseBeanList);
}
