/*
 * Bar show and hide, delivery of a LiveRoomDataDetailBean, and a bare shouJoinCouse callback.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.LiveRoomDataDetailBean;

public interface LiveRoomDetailView {
    void showBar();
    void hideBar();
    void getRoomDetailInfor(LiveRoomDataDetailBean liveRoomDataDetailBean);

    void shouJoinCouse();
}
