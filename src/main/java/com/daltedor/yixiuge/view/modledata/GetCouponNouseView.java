/*
 * One callback that renders a list of ConpouCanUseBean entries.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.ConpouCanUseBean;

import java.util.List;

/**
 * 功能：
 *      》已使用和已经过期视图页面
 */
public interface GetCouponNouseView {
    void rengenderGetCouNouseBean(List<ConpouCanUseBean> list);
}
