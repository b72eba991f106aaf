/*
 * Single callback that renders the catalog view from a CourseCatalogBean list.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.CourseCatalogBean;

import java.util.List;

public interface CourseCatalogView {
    void renderCatalogViewByData(List<CourseCatalogBean> listBeans);
}
