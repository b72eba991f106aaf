/*
 * Main page contract. validateUserLogin is the only call that returns a value, a boolean the
 * caller can check. The rest show the login dialog, update content from an ApkVersionInfoBean,
 * switch to the classify fragment, toast, and show an activity alert.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.ApkVersionInfoBean;
import com.daltedor.yixiuge.bean.HomeActivityAlertBean;

public interface MainHomePage {
    boolean validateUserLogin();
    void showUserLoginDialog();
    void upDateViewContent(ApkVersionInfoBean apkVersionInfoBean);
    void changeToClassifyFragment();
    void showToast(String issue);

    void isShowActivityDialog(HomeActivityAlertBean dataBean);
}
