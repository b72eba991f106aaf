/*
 * Card screen callbacks: a progress indicator pair, delivery of a MyCardBean list, and two
 * separate ShareModel results, one for the top share and one for sending to a friend.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.MyCardBean;
import com.daltedor.yixiuge.share.model.ShareModel;

import java.util.List;

public interface MyCardView {
    void showMyCardProgressBar();

    void getMyCardViewData(List<MyCardBean> shareModels);

    void setTopShareDataSuccess(ShareModel shareModels);

    void setToFriendSuccess(ShareModel shareModels);

    void hideMyCardProgressBar();
}
