/*
 * Show and dismiss progress around h5CommentView, which takes no arguments.
 */
package com.daltedor.yixiuge.view.modledata;

public interface H5CommentView {
    void showProgressBarNew();
    void dissMissProgressBarNew();
    void h5CommentView();
}
