/*
 * One callback that hands the implementer a ShareModel.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.share.model.ShareModel;

public interface PkRankDataView {
    void getPankShareData(ShareModel shareModel);
}
