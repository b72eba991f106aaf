/*
 * The same callbacks as SaleBookDetailView, except that the detail data arrives as a
 * SaleBookDetailBeanTwo.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.SaleBookDetailBeanTwo;
import com.daltedor.yixiuge.bean.WechatPayInfoBean;
import com.daltedor.yixiuge.share.model.CourseShareBean;
import com.daltedor.yixiuge.share.model.ShareModel;

public interface SaleBookDetailViewTwo {
    void showProgressBar();

    void hideProgressBar();

    /**
     * Payment data for either channel comes with an int id, and the outcome returns through that
     * channel's boolean status callback.
     */
    void getAliPayInfo(String orderInfo,int id);

    void getPayInfo(WechatPayInfoBean wechatPayInfoBean,int id);

    void wechetPayStatus(boolean succ);

    void aliPayStatus(boolean succ);

    void getSaleBookShareData(CourseShareBean courseShareBeans);

    void getShareData(ShareModel shareModel);

    void deleteSuccess();

    /**
     * The code-sending progress pair is kept apart from the main progress bar.
     */
    void showCodeProgress();

    void hideCodeProgress();

    void sendCodeSuccess();

    void getSaleBookDetailData(SaleBookDetailBeanTwo saleBookDetailBeanTwowo);
}
