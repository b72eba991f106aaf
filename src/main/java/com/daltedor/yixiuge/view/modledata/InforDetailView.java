/*
 * Show and dismiss progress around delivery of an InforDetailBean.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.InforDetailBean;

public interface InforDetailView {
    void showProgressBar();
    void getInforDetailBean(InforDetailBean inforDetailViewBean);
    void dissMissProgressBra();
}
