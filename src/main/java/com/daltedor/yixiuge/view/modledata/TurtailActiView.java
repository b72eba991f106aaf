/*
 * Progress indicator control and delivery of a list of VideoList items.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.VideoList;

import java.util.List;

public interface TurtailActiView {

    void showProBar();

    void hideProBar();

    void getTurtailActiBean(  List<VideoList> turtorialDataBean);
}
