/*
 * Publishing callbacks: loading indicator control and a failure signal or a success carrying a
 * SaveHomeWorkPictureBean.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.SaveHomeWorkPictureBean;

public interface PublishView {

    void showLoading();

    void closeLoading();

    void publishFailor();

    void publishSuccess(SaveHomeWorkPictureBean saveInfo);

}
