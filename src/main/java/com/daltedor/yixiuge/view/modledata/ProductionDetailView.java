/*
 * Production detail callbacks: render a HomeWorkDetailProduction and its PostCommentBean list with
 * an isFirst flag, toggle the comment button, and report praise, comment and delete outcomes.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.HomeWorkDetailProduction;
import com.daltedor.yixiuge.bean.PostCommentBean;

import java.util.List;

public interface ProductionDetailView {

    void showRefreshBar();

    void stopRefreshBar();

    void renderPageByData(HomeWorkDetailProduction homeWorkDetailProduction);

    void renderPageByCommentData(List<PostCommentBean> commentBeanList,
                                 boolean isFirst);

    void setCommentBtnVisible(boolean isVisible);

    /**
     * Praise success carries an int type, failure a message string.
     */
    void sendPraiseSuccess(int type);

    void sendPraiseFail(String msg);

    void sendCommentSuccess();

    void showToast(String s);

    /**
     * Deletion reports the position together with an isOwner flag.
     */
    void deleteSuccess(int position,
                       boolean isOwner);
}
