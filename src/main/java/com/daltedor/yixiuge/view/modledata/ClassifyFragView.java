/*
 * Category view contract: show and dismiss progress and render a ClassifyFragBean list. The view
 * itself supplies and stores the string disk cache.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.ClassifyFragBean;

import java.util.List;

public interface ClassifyFragView {
    void showProgressBar();
    void disMissProgressBar();
    void renderClassifyFragView(List<ClassifyFragBean> classifyFragBeans);
    String getDiskCacheData();
    void saveNetWorkDataForCache(String data);
}
