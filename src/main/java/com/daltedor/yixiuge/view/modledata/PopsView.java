/*
 * One callback giving the implementer a list of HomePopsBean items to show.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.HomePopsBean;

import java.util.List;

public interface PopsView {
    void showPosData( List<HomePopsBean> pops);
}
