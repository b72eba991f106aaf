/*
 * Receiver address callbacks: the ReceiverAddressBean list, a string after adding an address,
 * dialog control, and bare success or error signals.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.ReceiverAddressBean;

import java.util.List;

public interface ReceiverAddressView {
    void getReceiverAddressList(List<ReceiverAddressBean> receiverAddressBeanList);

    void addNewReceiverAddress(String succ);

    void showDialog();

    void hidDialog();

    void success();

    void error();

}
