/*
 * Detail screen callbacks for one NewsFragBean: render the item with its praise state, related
 * DynamicRelatedBean data with a float total score, pages of PostCommentBean comments, and a
 * PaittingDetailBean, plus toasts and refresh control.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.DynamicRelatedBean;
import com.daltedor.yixiuge.bean.NewsFragBean;
import com.daltedor.yixiuge.bean.PaittingDetailBean;
import com.daltedor.yixiuge.bean.PostCommentBean;

import java.util.List;

public interface NewsDetailView {

    void showRefreshBar();

    void stopRefreshBar();

    void renderPageByData(NewsFragBean newsFragBean,
                          boolean isPraised);


    void showToast(String s);

    void renderDynamicData(boolean isPraised,
                           List<DynamicRelatedBean> dynamicRelatedBeans,
                           float totalScore);

    /**
     * The comment page number arrives as a boxed Integer, so an implementer may be handed null.
     */
    void renderCommentList(List<PostCommentBean> orderBeanList,
                              Integer curPage);

    void renderPaittingData(PaittingDetailBean paittingDetailBean,
                            boolean isFirst);

    /**
     * A praise succeeds with an int type and fails with a message string, so each outcome has its
     * own callback.
     */
    void sendPraiseSuccess(int type);

    void sendPraiseFail(String msg);

    /**
     * Receives the PostCommentBean that was just sent.
     */
    void sendCommentSuccess(PostCommentBean postCommentBean);
}
