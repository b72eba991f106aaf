/*
 * Dialog view contract with two dialog show/hide pairs, invitation and price, plus a progress
 * pair. Data arrives as a DialogInvaBean, a LivePriceBean price list or a WechatPayInfoBean.
 * showDefault takes no arguments, and updateUserHeadIcon passes a url string.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.DialogInvaBean;
import com.daltedor.yixiuge.bean.LivePriceBean;
import com.daltedor.yixiuge.bean.WechatPayInfoBean;

import java.util.List;

public interface DialogInvationView {
    void showInvationDialog();//显示弹框
    void hideInvationDialog();//隐藏弹框
    void showPriceDialog();//显示弹框
    void hidePriceDialog();//隐藏弹框
    void showProgressbar();
    void hideProgressbar();
    void getDialogInvationBean(DialogInvaBean dialogInvaBean);
    void getPayPriceData(List<LivePriceBean> list);
    void getWeachetPay(WechatPayInfoBean bean);
    void showDefault();
    void updateUserHeadIcon(String url);
}
