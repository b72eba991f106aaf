/*
 * Account detail callbacks: show and hide a dialog, success and error strings, and a PayInComeBean
 * list.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.PayInComeBean;

import java.util.List;

public interface DetailAccountView {
    void showDialog();
    void hidDialog();
    void success(String m);
    void error(String m);
    void getPayInComeList(List<PayInComeBean> data);

}
