/*
 * Sale book detail callbacks covering payment: Alipay order text or a WechatPayInfoBean, each with
 * an int id, then a boolean status per channel.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.SaleBookDetailBean;
import com.daltedor.yixiuge.bean.WechatPayInfoBean;
import com.daltedor.yixiuge.share.model.CourseShareBean;
import com.daltedor.yixiuge.share.model.ShareModel;

public interface SaleBookDetailView {
    void showProgressBar();

    void hideProgressBar();

    void getAliPayInfo(String orderInfo,int id);

    void getPayInfo(WechatPayInfoBean wechatPayInfoBean,int id);

    void wechetPayStatus(boolean succ);

    void aliPayStatus(boolean succ);

    /**
     * Share data comes in two shapes, a CourseShareBean and a ShareModel, each through its own
     * callback.
     */
    void getSaleBookShareData(CourseShareBean courseShareBeans);

    void getShareData(ShareModel shareModel);

    void deleteSuccess();

    /**
     * A second progress pair brackets sending a code and ends in sendCodeSuccess.
     */
    void showCodeProgress();

    void hideCodeProgress();

    void sendCodeSuccess();

    void getSaleBookDetailData(SaleBookDetailBean saleBookDetailBean);
}
