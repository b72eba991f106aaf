/*
 * Same shape as DetailAccountView: show and hide a dialog, success and error strings, and a
 * GoldMoneyBean list.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.GoldMoneyBean;

import java.util.List;

public interface GoldMoneyView {
    void showDialog();
    void hidDialog();
    void success(String m);
    void error(String m);
    void getGoldMoneyDailyList(List<GoldMoneyBean> data);

}
