/*
 * One callback that sets the view from an EarnsDataBean list.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.EarnsDataBean;

import java.util.List;

public interface EarnDataView {
    void setEarnDataView(List<EarnsDataBean> bean);
}
