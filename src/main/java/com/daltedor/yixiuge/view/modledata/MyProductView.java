/*
 * User home page callbacks: refresh indicator control, delivery of one UserHomePageBean, and
 * delivery of a ShareModel.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.UserHomePageBean;
import com.daltedor.yixiuge.share.model.ShareModel;

public interface MyProductView {

    void showRefreshBar();

    void stopRefreshBar();

    void renderUserHomePageData(UserHomePageBean bean);

    void getShareData(ShareModel shareModel);


}
