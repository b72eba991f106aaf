/*
 * Login callbacks: a toast message, or moving on to the main activity.
 */
package com.daltedor.yixiuge.view.modledata;

public interface LoginView {
    void showToast(String issue);
    void skipToMainActivity();
}
