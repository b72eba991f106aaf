/*
 * Show and dismiss progress callbacks only; there is no result method.
 */
package com.daltedor.yixiuge.view.modledata;

public interface H5PriseView {
    void onShowProgressBar();
    void dissMissProgressBar();

}
