/*
 * WeChat payment callbacks: progress control, a WechatPayInfoBean with an int id, and a boolean
 * status.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.WechatPayInfoBean;

public interface WeachetPaanView {

    void showWeachetProgressBar();

    void getWeachetBean(WechatPayInfoBean wechatPayInfoBeans,int id);

    void hideWeachetProgressBar();

    void getPayStausCode( boolean status);


}
