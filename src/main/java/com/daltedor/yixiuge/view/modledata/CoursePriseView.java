/*
 * Show and hide progress callbacks only, with no result method.
 */
package com.daltedor.yixiuge.view.modledata;

/**
 * 功能：
 *      》点赞接口
 */
public interface CoursePriseView {
    void showCourseProgressBar();
    void hideCourseProgressBar();
}
