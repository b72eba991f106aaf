/*
 * Delivers a list of PkUserInforBean entries and, through its own callback, a ShareModel once
 * sharing data succeeds.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.PkUserInforBean;
import com.daltedor.yixiuge.share.model.ShareModel;

import java.util.List;

public interface PkUserInforView {

    void getPkUserInforData(List<PkUserInforBean> pkUserInforBean);


    void onShareEntitySuccess(ShareModel shareModel);

}
