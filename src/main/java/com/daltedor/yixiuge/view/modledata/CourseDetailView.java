/*
 * Course detail view contract covering video setup and playback, collect and join results, payment
 * status reports and dismissing progress.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.CoursePageData;

public interface CourseDetailView {
    void setJoinInBtnEnable(boolean isenable);
    void setVideoUrl(String url, String title, boolean isFree, boolean isLive, int videoId);
    void stopPlayVideo();
    /**
     * 设置简介，目录，评价页面数据
     * @param data
     */
    void setIntroduceFragmentData(CoursePageData data);

    /**
     * Takes the same title, isFree, isLive and videoId arguments as setVideoUrl, but a vid in
     * place of the url. The no-argument startPlayVideo is a separate overload.
     */
    void startPlayVideo(String vid, String title,boolean isFree, boolean isLive, int videoId);
    void collectSuccess();
    void collectUnSuccess();
    void joinCourseSuccess();
    void aliPayStatues(boolean isSuccess);
   void psyStatues(boolean isSuccess);
    void dissProgress();
    void psyStatuesed(String msg);
    void setVideoEnablePlay(boolean isEnable);//判断用不用点击播放视频
    void startPlayVideo();
}
