/*
 * Show and hide progress callbacks for a comment delete, with no result payload.
 */
package com.daltedor.yixiuge.view.modledata;

public interface CourseCommentDeleteView {
    void courseDeleteShowProgressBar();
    void courseDeleteHideProgressBar();
}
