/*
 * VIP purchase callbacks: a VipInfoBean, Alipay order text or a WechatPayInfoBean, and a boolean
 * payment result.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.WechatPayInfoBean;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.VipInfoBean;

public interface VipInfoView {
    void getVipInfoData(VipInfoBean vipInfoBeans);

    void getPayVipInfoAlipay(String info);

    void getPayVipInfoWechat(WechatPayInfoBean info);

    void paySuccess(boolean success);
}
