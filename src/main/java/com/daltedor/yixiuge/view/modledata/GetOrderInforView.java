/*
 * One callback that delivers a GetOrderInforDataBean to the view.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.GetOrderInforDataBean;

public interface GetOrderInforView {
    void getOrderInforData(GetOrderInforDataBean getOrderInforDataBean);
}
