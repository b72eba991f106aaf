/*
 * Progress callbacks plus delivery of a CouseCommentListBeanAll, which holds the comment list and
 * borId.
 */
package com.daltedor.yixiuge.view.modledata;

public interface CouseInforDetailListView {
    void inforListShowProgressBar();
    void hideProgressBar();
    void getCourseInforDetailListBean(CouseCommentListBeanAll couseCommentListBeanAll);


}
