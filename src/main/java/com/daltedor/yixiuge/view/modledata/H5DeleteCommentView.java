/*
 * Show and dismiss progress around a no-argument deleteCommentView completion call.
 */
package com.daltedor.yixiuge.view.modledata;

public interface H5DeleteCommentView {
    void showDeleteProgressBar();
    void dissDeleteMissProgressBar();
    void deleteCommentView();
}
