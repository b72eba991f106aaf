/*
 * Bar show and hide plus delivery of a MessageTypeBean list.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.MessageTypeBean;

import java.util.List;

public interface MessageTypeView {
    void showBar();
    void hideBar();
    void getBeanData(List<MessageTypeBean> messageTypeBeen);
}
