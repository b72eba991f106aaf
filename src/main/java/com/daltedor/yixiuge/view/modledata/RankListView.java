/*
 * Rank list callbacks: progress indicator control, a RankListBean list, and a ShareModel for
 * sharing the ranking.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.RankListBean;
import com.daltedor.yixiuge.share.model.ShareModel;

import java.util.List;

public interface RankListView {
    void showProgressBar();

    void getRankListData(List<RankListBean> rankListBeans);
    void getPankShareData(ShareModel shareModel );
    void hideProgressBar();
}
