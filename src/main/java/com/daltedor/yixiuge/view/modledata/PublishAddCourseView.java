/*
 * Course publishing callbacks: a cover image path, share data, publish progress control, and the
 * upload result as a long course id with a grammar string and a TurtorialDataBean list.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.TurtorialDataBean;
import com.daltedor.yixiuge.share.model.ShareModel;

import java.util.List;

public interface PublishAddCourseView {

    void getPOublishBackImage(String coverImagePath);


    void getShareData(ShareModel shareModelList);

    void shouPublishProgress();

    void hidePublishProgress();

    void upCourseSuccess(long courseId, String grammar,List<TurtorialDataBean> listTurtorialDataBean);

    /**
     * Added text and video content arrive as strings; each kind has an Adapter twin, and the video
     * Adapter one also takes an int id.
     */
    void getPublishAddCourseData(String scype);

    void getPublishAddCourseDataAdapter(String scype);

    void getPublishVideoCourseData(String resultpath);

    void getPublishVideoCourseDataAdapter(String resultpath ,int paogrosId);

    void hideBackImagePath();
}
