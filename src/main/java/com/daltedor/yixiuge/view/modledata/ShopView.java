/*
 * Shop callbacks: a ShopBean list, dialog control, and success or error messages.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.ShopBean;

import java.util.List;

public interface ShopView {
    void getShopList(List<ShopBean> shopBeans);

    void error(String msg);

    void showDialog();

    void hidDialog();

    void success(String msg);
}
