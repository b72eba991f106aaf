/*
 * One callback that shows a success dialog; it takes no arguments.
 */
package com.daltedor.yixiuge.view.modledata;

public interface CourseCommentView {
    void showSuccessDialog();
}
