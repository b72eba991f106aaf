/*
 * Registration callbacks: a toast message or a success signal.
 */
package com.daltedor.yixiuge.view.modledata;

public interface RegisterView {
    void showToast(String s);

    void registerSuccess();
}
