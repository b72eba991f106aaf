/*
 * One callback that delivers a money amount as a double.
 */
package com.daltedor.yixiuge.view.modledata;

public interface UserMoneyDataView {
    void getUserMoneyDataView(double money);
}
