/*
 * List page contract: refresh bar control plus two render calls that take the same ClassfyForBorid
 * type, one for list data and one for added data.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.ClassfyForBorid;

public interface ClassifyDetailFragView {
    void showRefreshBar();
    void stopRefreshBar();
    void renderFragByListData(ClassfyForBorid classfyForBoridBean);
    void renderFragByAddData(ClassfyForBorid classfyForBoridBean);
}
