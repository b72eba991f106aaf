/*
 * One callback that shows a list of VideoList items.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.VideoList;

import java.util.List;

public interface GetVideoListView {
    void showList(List<VideoList> lives);
}
