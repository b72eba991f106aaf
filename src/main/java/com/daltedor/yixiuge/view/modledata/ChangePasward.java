/*
 * Password change callbacks: hide the dialog and report success, with no payload.
 */
package com.daltedor.yixiuge.view.modledata;

public interface ChangePasward {
    void hideDialog();
    void changePaswSuccess();
}
