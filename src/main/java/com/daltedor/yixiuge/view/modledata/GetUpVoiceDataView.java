/*
 * Upload callbacks: a progress pair, comment id strings for voice and picture results, and two
 * publishSuccess overloads, one bare and one with a SaveHomeWorkPictureBean.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.SaveHomeWorkPictureBean;

public interface GetUpVoiceDataView {
    void showProgressBar();

    void getUpVioceData(String commentId);
    void publishSuccess();

    void publishSuccess(SaveHomeWorkPictureBean bean);
    void getUpPicturesData(String commentId);
    void hideProgressBar();
}
