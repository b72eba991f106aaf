/*
 * Update check callbacks: a toast, or an ApkUpdateBean whose content is shown.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.ApkUpdateBean;

public interface UpdateAPKView {

    void showToast(String s);

    void upDateViewContent(ApkUpdateBean apkUpdateBean);

}
