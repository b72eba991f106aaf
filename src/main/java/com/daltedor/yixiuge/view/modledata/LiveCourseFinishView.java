/*
 * Three progress show/hide pairs, for finish, delete and update, each with its own no-argument
 * completion call.
 */
package com.daltedor.yixiuge.view.modledata;

public interface LiveCourseFinishView {
    void showLiveCourseFinishBar();
    void hideLiveCourseFinishBar();
    void liveCourseFinish();
    void showDeleteProgressBar();
    void hideDeleteProgressBar();
    void deleSussess();
    void showUpdateProgressBar();
    void hideUpdateProgressBar();
    void setUpdatContent();
}
