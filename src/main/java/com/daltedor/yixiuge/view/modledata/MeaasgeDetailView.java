/*
 * Show and hide calls around delivery of a MessageDetailBean list.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.MessageDetailBean;

import java.util.List;

public interface MeaasgeDetailView {
    void show();

    void hide();

    void getMessageDetailBeanData(List<MessageDetailBean> messageDetailBeanList);
}
