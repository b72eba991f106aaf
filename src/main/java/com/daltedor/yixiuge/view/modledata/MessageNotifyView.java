/*
 * Show and hide progress around delivery of a MessageNotifyBean list.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.MessageNotifyBean;

import java.util.List;

public interface MessageNotifyView {
    void showProgressBar();
    void hideProgressBar();
    void getMessageNotifyData(List<MessageNotifyBean> messageNotifyBeanList);
}
