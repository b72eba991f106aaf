/*
 * Logout callbacks: success, failure, or a toast message.
 */
package com.daltedor.yixiuge.view.modledata;

public interface SettingView {
    void logOutSuccess();

    void logOutFailure();

    void showToast(String s);
}
