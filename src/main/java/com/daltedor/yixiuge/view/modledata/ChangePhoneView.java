/*
 * Phone change callbacks: toast text, hiding progress, and success with a status string and an int
 * position.
 */
package com.daltedor.yixiuge.view.modledata;

public interface ChangePhoneView {
    void showToast(String issue);
    void hideProgressBar();
    void changePhoneSuccess(String status, int position);
}
