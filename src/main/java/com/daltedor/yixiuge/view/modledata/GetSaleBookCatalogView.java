/*
 * Catalog callbacks: show and hide progress around delivery of a SaleBookCatalogBean list.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.SaleBookCatalogBean;

import java.util.List;

public interface GetSaleBookCatalogView {
    void showProgress();
    void hideProgress();
    void getSaleBookCatalogData(List<SaleBookCatalogBean> saleBookCatalogBeanList);
}
