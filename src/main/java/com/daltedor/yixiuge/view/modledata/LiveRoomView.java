/*
 * Delivers a LiveRoomListBean list alongside bar show and hide calls.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.LiveRoomListBean;

import java.util.List;

public interface LiveRoomView {
    void getLivewRoomDatabean(List<LiveRoomListBean> liveRoomListBean);
    void showBar();
    void hideBar();
}
