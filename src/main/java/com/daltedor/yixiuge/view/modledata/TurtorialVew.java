/*
 * Progress indicator control and delivery of a list of TurtorialDataBean items.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.TurtorialDataBean;

import java.util.List;

public interface TurtorialVew {

    void showProBar();

    void hideProBar();

    void getTurtorialDataBean(  List<TurtorialDataBean> turtorialDataBean);
}
