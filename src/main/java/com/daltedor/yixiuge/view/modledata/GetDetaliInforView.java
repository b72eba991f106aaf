/*
 * Detail view contract: show and dismiss progress and render a CourseGetDetailBean. It also
 * receives a payment result string or a WechatPayInfoBean, each with an extra int.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.CourseGetDetailBean;
import com.daltedor.yixiuge.bean.WechatPayInfoBean;

public interface GetDetaliInforView {
    void showDetailProgressBar();
    void dissMisDetailProgressBar();
    void regenderGetDetailView(CourseGetDetailBean courseGetDetailBean);
    void getAliPayInfo(String result, int i);
    void getPayInfo(WechatPayInfoBean weachetPay, int i);
}
