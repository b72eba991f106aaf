/*
 * Show and hide progress around delivery of a LiveRoomDetailContent.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.LiveRoomDetailContent;

public interface LiveRoomDetailContentView {
    void showProgressBar();
    void hideProgressBar();
    void getLiveRoomDetailViewData(LiveRoomDetailContent liveRoomDetailContent);
}
