/*
 * PK description callbacks with two progress indicators, one general and one for uploads, two
 * PkDescriptionListBean list deliveries, an upload path, and a ShareModel.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.PkDescriptionListBean;
import com.daltedor.yixiuge.share.model.ShareModel;

import java.util.List;

public interface PkdescriptionView {
    void showProgressBar();

    void getPkDetaliListData( List<PkDescriptionListBean>  pkDescriptionListBeans);

    void getSharePKiListData( List<PkDescriptionListBean> pkDescriptionListBeans);

    void getUpLoadPkProduction(String path);


    /**
     * Upload completion reports a long user id rather than the path.
     */
    void upLoadSuccess(long userId);

    void showPkUploadProgressBar();

    void hidePkUploadProgressBar();

    void getPkDescriptionShareData(ShareModel shareModel);

    void hideProgressBar();
}
