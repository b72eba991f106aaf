/*
 * WeChat VIP payment callbacks: progress control and delivery of a WechatPayInfoBean.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.WechatPayInfoBean;

public interface WeachetVipView {

    void showWeatProgress();

    void getWechetVipData(WechatPayInfoBean wechatPayInfoBean);

    void hideWeachetProgress();
}
