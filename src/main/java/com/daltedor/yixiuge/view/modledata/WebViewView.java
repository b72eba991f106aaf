/*
 * One callback that tells the implementer to show its web view.
 */
package com.daltedor.yixiuge.view.modledata;

public interface WebViewView {

    void showWebView();

}
