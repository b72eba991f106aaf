/*
 * Lets the caller read cached disk data as a string and save fresh network data back, as well as
 * toast, dismiss progress and pass a ClassifyTransfer.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.ClassifyTransfer;

/**
 * 功能：
 *      》搜索详情页
 */
public interface ClassifyDetailView {
    void showToast(String issue);
    String getDiskCacheData();
    void saveNetWorkDataForCache(String data);
    void dissProgressBar();
    void setTransfer(ClassifyTransfer classifyTransfer);
}
