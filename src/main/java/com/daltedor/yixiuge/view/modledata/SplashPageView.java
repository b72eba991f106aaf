/*
 * Two callbacks: move on to the main page, or receive a head icon path.
 */
package com.daltedor.yixiuge.view.modledata;

/**
 * Function: 启动页
 */
public interface SplashPageView {

    void skipToMainPage();

    void updateUserHeadIcon(String iconPath);
}
