/*
 * Video detail contract with two progress pairs, general and code sending. Data arrives as a
 * SaleBookVideoDetailBean or a CourseGuideBean list, and share data as a ShareModel. Results are
 * reported as code sent, an error message, or one of two no-argument delete successes.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.CourseGuideBean;
import com.daltedor.yixiuge.bean.SaleBookVideoDetailBean;
import com.daltedor.yixiuge.share.model.ShareModel;

import java.util.List;

public interface GetSaleBookVideoDetailView {
    void showProgress();
    void hideProgress();
    void getSaleBookVideoData(SaleBookVideoDetailBean saleBookVideoDetailBean);
    void getData(List<CourseGuideBean> courseGuideBeanList);
    void sendCodeSuccess();
    void showError(String msg);
    void showCodeProgress();
    void hideCodeProgress();
    void onShareEntitySuccess(ShareModel shareModel);
    void deleteSuccess();
    void deleteProductionSuccess();
}
