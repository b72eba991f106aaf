/*
 * Presenter for the classify and detail screens: it issues requests through two use cases and
 * routes each response to one of many view interfaces attached through setters. Each public
 * request method creates a new inner subscriber. Most of them read the current user's token from
 * the application singleton and quietly send nothing when no user is logged in. Subscribers ignore
 * null or empty responses, and otherwise parse the string with the mapper or read its statusCode,
 * then notify the matching view. Where a view has a progress indicator, onCompleted and onError
 * hide it.
 */
package com.daltedor.yixiuge.presenter;

import android.text.TextUtils;

import com.daltedor.yixiuge.appdata.entity.YiXiuUser;
import com.daltedor.yixiuge.appdata.utils.LogUtil;
import com.daltedor.yixiuge.appdomain.interactor.ClassifyDetailUseCase;
import com.daltedor.yixiuge.appdomain.interactor.ClassifyFragUseCase;
import com.daltedor.yixiuge.bean.ClassMycustomBean;
import com.daltedor.yixiuge.bean.ClassifyTransfer;
import com.daltedor.yixiuge.bean.CourseInforDetailBean;
import com.daltedor.yixiuge.bean.InforDetailBean;
import com.daltedor.yixiuge.mapper.ClassifyDetailDataMapper;
import com.daltedor.yixiuge.mapper.ClassifyFragDataMapper;
import com.daltedor.yixiuge.mapper.XDefaultSubscriber;
import com.daltedor.yixiuge.view.activity.AppApplication;
import com.daltedor.yixiuge.view.modledata.ClassifyDetailView;
import com.daltedor.yixiuge.view.modledata.CourseCommentDeleteView;
import com.daltedor.yixiuge.view.modledata.CourseInforDetailView;
import com.daltedor.yixiuge.view.modledata.CoursePicTextCommentView;
import com.daltedor.yixiuge.view.modledata.CoursePriseView;
import com.daltedor.yixiuge.view.modledata.CouseCommentListBeanAll;
import com.daltedor.yixiuge.view.modledata.CouseInforDetailListView;
import com.daltedor.yixiuge.view.modledata.H5CommentView;
import com.daltedor.yixiuge.view.modledata.H5DeleteCommentView;
import com.daltedor.yixiuge.view.modledata.H5PriseView;
import com.daltedor.yixiuge.view.modledata.InforDetailView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassifyDetailPresenter implements Presenter {
    /**
     * Serves every request except getAllClassifyData, which goes through classifyFragUseCase.
     */
    private ClassifyDetailUseCase mUseCase;
    private ClassifyFragUseCase classifyFragUseCase;
    private ClassifyDetailView classifyDetailView;
    /**
     * Parses responses from both use cases, including the classify list returned by
     * classifyFragUseCase.
     */
    private ClassifyDetailDataMapper mMapper;
    private ClassifyFragDataMapper classifyFragDataMapper;
    /**
     * Each view field from here down is null until its setter runs; a subscriber calls its view
     * directly, so the setter must come before the matching request returns.
     */
    private InforDetailView infoDetailBeanView;
    private CourseInforDetailView courseInforDetailView;
    private H5PriseView h5PriseView;
    private H5CommentView h5CommentView;
    private H5DeleteCommentView h5DeleteCommentView;
    private CouseCommentListBeanAll couseCommentListBeanAll;
    private CouseInforDetailListView courseInforDetailListView;
    private CoursePicTextCommentView coursePicTextCommentView;
    private CoursePriseView coursePriseView;
    private CourseCommentDeleteView courseCommentDeleteView; //删除评论绑定

    /**
     * The constructor stores only the collaborators that issue and parse requests; all views are
     * attached later through the setters.
     */
    public ClassifyDetailPresenter(ClassifyDetailUseCase usercloseCase, ClassifyDetailDataMapper mapper,
                                   ClassifyFragUseCase classifyFragUseCase,ClassifyFragDataMapper classifyFragDataMapper) {
        this.mUseCase = usercloseCase;
        this.mMapper = mapper;
        this.classifyFragUseCase=classifyFragUseCase;
        this.classifyFragDataMapper=classifyFragDataMapper;
    }

    /**
     * Read by GetClassifyFragDataSubscriber and renderClassifyPageViewByLocalData, so it must be
     * set before either is used.
     */
    public void setView(ClassifyDetailView view) {

        this.classifyDetailView = view;
    }

    public void setInfoDetailBeanView(InforDetailView infoDetailBeanView) {
        this.infoDetailBeanView = infoDetailBeanView;
    }

    public void setCourseInfoDetailBeanView(CourseInforDetailView infoDetailBeanView) {
        this.courseInforDetailView = infoDetailBeanView;
    }

    /**
     * Receives the outcome of courseCommentPicText.
     */
    public void setCourseCommentView(CoursePicTextCommentView coursePicTextCommentView) {
        this.coursePicTextCommentView = coursePicTextCommentView;
    }

    public void setCourseInforDetailListView(CouseInforDetailListView courseInforDetailListView) {
        this.courseInforDetailListView = courseInforDetailListView;
    }

    /**
     * Held for coursePrisePicText, but its subscriber does not call this view.
     */
    public void setCoursePriseView(CoursePriseView coursePriseView) {
        this.coursePriseView = coursePriseView;
    }

    /**
     * Receives the outcome of courseDeleteCommentPicText when the server replies with status 200.
     */
    public void setCourseDeleteView(CourseCommentDeleteView courseCommentDeleteView) {
        this.courseCommentDeleteView = courseCommentDeleteView;
    }

    public void setH5DeleteCommentView(H5DeleteCommentView h5DeleteCommentView) {
        this.h5DeleteCommentView = h5DeleteCommentView;
    }

    public void setH5CommentView(H5CommentView h5CommentView) {
        this.h5CommentView = h5CommentView;
    }

    public void setH5PriseView(H5PriseView h5PriseView) {
        this.h5PriseView = h5PriseView;
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    /**
     * The positions are not sent to the server; they travel on the subscriber and are copied into
     * the ClassifyTransfer so the view can restore its selection. For example, lPosition 2 and
     * gPosition 5 give listPosition 2 and gridPosition 5.
     */
    public void getAllClassifyData(int lPosition, int gPosition) {
        try {
            JSONObject jsonObject = new JSONObject();
            GetClassifyFragDataSubscriber subscriber = new GetClassifyFragDataSubscriber();
            subscriber.lPosition = lPosition;
            subscriber.gPosition = gPosition;
            // The request body is an empty JSON object, so toString yields "{}".
            classifyFragUseCase.getClassifyFragInfo(subscriber, jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    public void getMymessage(int typeId, int gPosition) {
        try {
            JSONObject jsonObject = new JSONObject();
            GetClassifyFragDataSubscriber subscriber = new GetClassifyFragDataSubscriber();

            // The subscriber's positions keep their defaults of 0, so the transfer reports list 0
            // and grid 0; gPosition goes only to the use case.
            mUseCase.getMymessage(subscriber,typeId,gPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends nothing if getUserInfo returns null. Otherwise the user's token goes with the id, and
     * its subscriber only checks that the reply is non-empty.
     */
    public void getPriseInformationDetail(long id) {
        try {
            JSONObject jsonObject = new JSONObject();
            YiXiuUser yiXiuUser = AppApplication.getInstance().getUserInfo();
            if (yiXiuUser != null) {
                String myToken = yiXiuUser.token;
                GetInforPriseDataSubscriber subscriber = new GetInforPriseDataSubscriber();
                mUseCase.getPriseInformationDetail(subscriber, id, myToken);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getCoursePriseInformationDetail(long id) {
        try {
            JSONObject jsonObject = new JSONObject();
            YiXiuUser yiXiuUser = AppApplication.getInstance().getUserInfo();
            if (yiXiuUser != null) {
                String myToken = yiXiuUser.token;
                GetCourseInforPriseDataSubscriber subscriber = new GetCourseInforPriseDataSubscriber();
                mUseCase.getCoursePriseInformationDetail(subscriber, id, myToken);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the other detail requests, this one sends no token, so it runs whether or not a user
     * is logged in.
     */
    public void getInformationDetail(long aid) {
        try {
            JSONObject jsonObject = new JSONObject();
            GetInforDataSubscriber subscriber = new GetInforDataSubscriber();
            mUseCase.getInformationDetail(subscriber, aid);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs a logged-in user; the parsed result goes to courseInforDetailView.
     */
    public void getCourseInformationDetail(long sid) {
        try {
            JSONObject jsonObject = new JSONObject();
            YiXiuUser yiXiuUser = AppApplication.getInstance().getUserInfo();
            if (yiXiuUser != null) {
                String myToken = yiXiuUser.token;
                GetCourseInforDataSubscriber subscriber = new GetCourseInforDataSubscriber();
                mUseCase.getCourseInformationDetail(subscriber, sid, myToken);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * currentnum is passed to the use case unchanged, together with sid and the token.
     */
    public void getCourseInformationDetailList(long sid, int currentnum) {
        try {
            JSONObject jsonObject = new JSONObject();
            YiXiuUser yiXiuUser = AppApplication.getInstance().getUserInfo();
            if (yiXiuUser != null) {
                String myToken = yiXiuUser.token;
                GetCourseInforDataListSubscriber subscriber = new GetCourseInforDataListSubscriber();
                mUseCase.getCourseInformationDetailList(subscriber, sid, myToken, currentnum);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //评论内容
    public void priseResquest(long detailId, String data, long currentnum) {
        // Sends data with detailId and currentnum under the user's token, and the reply goes to
        // h5CommentView. This method and those below have no try/catch, so an exception from the
        // use case reaches the caller.
        GetH5CommentDataSubscriber subscriber = new GetH5CommentDataSubscriber();

        YiXiuUser yiXiuUser = AppApplication.getInstance().getUserInfo();
        if (yiXiuUser != null) {
            String myToken = yiXiuUser.token;
            mUseCase.priseResquest(subscriber, detailId, myToken, data, currentnum);
        }

    }

    //通讯号的点赞
    public void priseForInforDetail(long detailId) {
        // The reply is checked for statusCode 200 before h5PriseView is notified.
        GetH5PriseDataSubscriber subscriber = new GetH5PriseDataSubscriber();
        YiXiuUser yiXiuUser = AppApplication.getInstance().getUserInfo();
        if (yiXiuUser != null) {
            String myToken = yiXiuUser.token;
            mUseCase.priseForInforDetail(subscriber, detailId, myToken);
        }
    }

    public void deleteOneselfComment(long detailId) {
        // The view hears of the deletion only when the reply has statusCode 200.
        GetH5DeleteDataSubscriber subscriber = new GetH5DeleteDataSubscriber();
        YiXiuUser yiXiuUser = AppApplication.getInstance().getUserInfo();
        if (yiXiuUser != null) {
            String myToken = yiXiuUser.token;
            mUseCase.deleteOneselfComment(subscriber, detailId, myToken);
        }
    }

    public void courseCommentPicText(long sid, String commentText, long replyId) {
        // The comment text and replyId are forwarded together with sid and the token.
        GetCourseCommentSubscriber subscriber = new GetCourseCommentSubscriber();
        YiXiuUser yiXiuUser = AppApplication.getInstance().getUserInfo();
        if (yiXiuUser != null) {
            String myToken = yiXiuUser.token;
            mUseCase.courseCommentPicText(subscriber, sid, myToken, commentText, replyId);
        }
    }

    public void coursePrisePicText(long priseId) {
        // Sends priseId under the user's token; its subscriber reads statusCode but notifies no
        // view.
        GetCoursePriseSubscriber subscriber = new GetCoursePriseSubscriber();
        YiXiuUser yiXiuUser = AppApplication.getInstance().getUserInfo();
        if (yiXiuUser != null) {
            String myToken = yiXiuUser.token;
            mUseCase.coursePrisePicText(subscriber, priseId, myToken);
        }
    }

    public void courseDeleteCommentPicText(long sid) {
        // Sends sid under the user's token; a reply with statusCode 200 reaches
        // courseCommentDeleteView.
        GetCourseDeleteSubscriber subscriber = new GetCourseDeleteSubscriber();
        YiXiuUser yiXiuUser = AppApplication.getInstance().getUserInfo();
        if (yiXiuUser != null) {
            String myToken = yiXiuUser.token;
            mUseCase.courseDeleteCommentPicText(subscriber, sid, myToken);
        }
    }

    /**
     * Synchronous counterpart of GetClassifyFragDataSubscriber.onNext for a previously cached JSON
     * string. It parses the string with the same mapper method and hands the transfer to the view,
     * but it neither caches again nor touches the progress bar.
     */
    public void renderClassifyPageViewByLocalData(String json, int listIndex, int grideIndex) {
        ClassifyTransfer transfer = new ClassifyTransfer();
        transfer.listPosition = listIndex;
        transfer.gridPosition = grideIndex;
        transfer.mListData = mMapper.parseClassifyDetailActivityData(json);

        classifyDetailView.setTransfer(transfer);
    }
    /**
     * Shared by getAllClassifyData and getMymessage. Either way it turns the reply into a
     * ClassifyTransfer for classifyDetailView and caches the raw string.
     */
    class GetClassifyFragDataSubscriber extends XDefaultSubscriber<String> {
        /**
         * Stay 0 unless the caller sets them, as getAllClassifyData does.
         */
        public int lPosition = 0;
        public int gPosition = 0;

        @Override
        public void onNext(String o) {
            // A null or empty reply skips the view update and the cache write, so whatever the
            // view already shows stays in place.
            if (!TextUtils.isEmpty(o)) {
                ClassifyTransfer transfer = new ClassifyTransfer();
                transfer.listPosition = lPosition;
                transfer.gridPosition = gPosition;
                List<ClassMycustomBean> list = mMapper.parseClassifyDetailActivityData(o);

                LogUtil.e("findData", list.size() + "");
                transfer.mListData = list;
                // The view receives the transfer before the cache write, so it is updated even if
                // saving fails afterwards.
                classifyDetailView.setTransfer(transfer);
                // These reads run only when there is at least one item with at least three
                // subCategory entries.
                if (!transfer.mListData.isEmpty() && transfer.mListData.get(0).subCategory.size() > 2) {
                    String effect=transfer.mListData.get(0).subCategory.get(0).value;
                    String action=transfer.mListData.get(0).subCategory.get(1).value;
                    String age=transfer.mListData.get(0).subCategory.get(2).value;
                }

                // The raw response string is cached rather than the parsed list; that is the form
                // renderClassifyPageViewByLocalData later parses.
                classifyDetailView.saveNetWorkDataForCache(o);
            }

        }

        @Override
        public void onCompleted() {
            // The progress bar is dismissed only here or in onError, never in onNext.
            classifyDetailView.dissProgressBar();
        }

        @Override
        public void onError(Throwable e) {
            classifyDetailView.dissProgressBar();
            e.printStackTrace();
        }
    }

    /**
     * On a non-empty reply it shows the progress bar and delivers the parsed bean. onCompleted or
     * onError then dismisses the bar.
     */
    class GetInforDataSubscriber extends XDefaultSubscriber<String> {
        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                InforDetailBean infoDetailitem = mMapper.parseInforDetailData(s);
                infoDetailBeanView.showProgressBar();
                infoDetailBeanView.getInforDetailBean(infoDetailitem);
            }

        }

        @Override
        public void onCompleted() {
            infoDetailBeanView.dissMissProgressBra();
        }

        @Override
        public void onError(Throwable e) {
            infoDetailBeanView.dissMissProgressBra();
            e.printStackTrace();
        }
    }

    /**
     * Delivers the parsed course detail and then opens the dialog; the dialog is closed in
     * onCompleted or onError.
     */
    class GetCourseInforDataSubscriber extends XDefaultSubscriber<String> {
        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                CourseInforDetailBean courseInfoDetailitem = mMapper.parseCourseInforDetailData(s);
                String imageUrl = courseInfoDetailitem.url;
                courseInforDetailView.getCourseInforDetailDate(courseInfoDetailitem);
                courseInforDetailView.courseShowDialog();
            }
        }

        @Override
        public void onCompleted() {
            courseInforDetailView.courseHideDialog();
        }

        @Override
        public void onError(Throwable e) {
            courseInforDetailView.courseHideDialog();
            e.printStackTrace();
        }
    }

    /**
     * Parses the whole comment list, passes it to the list view and then shows its progress bar,
     * which is hidden again on completion or error.
     */
    class GetCourseInforDataListSubscriber extends XDefaultSubscriber<String> {
        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                CouseCommentListBeanAll courseInforList = mMapper.parseCourseInforDetailDataAll(s);
                courseInforDetailListView.getCourseInforDetailListBean(courseInforList);
                courseInforDetailListView.inforListShowProgressBar();
            }
        }

        @Override
        public void onCompleted() {
            courseInforDetailListView.hideProgressBar();
        }

        @Override
        public void onError(Throwable e) {
            courseInforDetailListView.hideProgressBar();
            e.printStackTrace();
        }
    }

    /**
     * Only checks that the reply is non-empty; no view is notified and errors are just printed.
     */
    class GetInforPriseDataSubscriber extends XDefaultSubscriber<String> {

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
            }
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the reply like GetInforPriseDataSubscriber: an emptiness check and no view call.
     */
    class GetCourseInforPriseDataSubscriber extends XDefaultSubscriber<String> {
        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
            }
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Any non-empty reply counts as success. The status is not read, unlike the like and delete
     * subscribers below.
     */
    class GetH5CommentDataSubscriber extends XDefaultSubscriber<String> {
        //评论内容
        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                h5CommentView.h5CommentView();
                h5CommentView.showProgressBarNew();
            }
        }

        @Override
        public void onCompleted() {
            h5CommentView.dissMissProgressBarNew();
        }

        @Override
        public void onError(Throwable e) {
            h5CommentView.dissMissProgressBarNew();
            e.printStackTrace();
        }
    }

    /**
     * new JSONObject throws for text that is not JSON, and getInt throws when statusCode is
     * missing or not numeric. Both are caught and printed, so the view is not notified. For
     * example {"statusCode":200} triggers onShowProgressBar, while {"statusCode":500} does
     * nothing.
     */
    class GetH5PriseDataSubscriber extends XDefaultSubscriber<String> {
        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int status = jsonObject.getInt("statusCode");
                    switch (status) {
                        case 200:
                            h5PriseView.onShowProgressBar();
                            break;
                        default:
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }

        @Override
        public void onCompleted() {
            h5PriseView.dissMissProgressBar();
        }

        @Override
        public void onError(Throwable e) {
            h5PriseView.dissMissProgressBar();
            e.printStackTrace();
        }
    }

    /**
     * Only status 200 notifies the view: first deleteCommentView, then showDeleteProgressBar.
     * Status 400, any other code and unparsable replies leave the view untouched until onCompleted
     * or onError hides the bar.
     */
    class GetH5DeleteDataSubscriber extends XDefaultSubscriber<String> {
        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int status = jsonObject.getInt("statusCode");
                    switch (status) {
                        case 200:
                            h5DeleteCommentView.deleteCommentView();
                            h5DeleteCommentView.showDeleteProgressBar();
                            break;
                        case 400:
                            break;
                        default:
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onCompleted() {
            h5DeleteCommentView.dissDeleteMissProgressBar();
        }

        @Override
        public void onError(Throwable e) {
            h5DeleteCommentView.dissDeleteMissProgressBar();
            e.printStackTrace();
        }
    }

    /**
     * Any non-empty reply shows the comment result, whatever its content; the hide comes on
     * completion or error.
     */
    class GetCourseCommentSubscriber extends XDefaultSubscriber<String> {
        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                coursePicTextCommentView.coursePictextCommentShow();
            }

        }

        @Override
        public void onCompleted() {
            coursePicTextCommentView.coursePictextCommentHide();
        }

        @Override
        public void onError(Throwable e) {
            coursePicTextCommentView.coursePictextCommentHide();
            e.printStackTrace();
        }

    }

    /**
     * statusCode is parsed, but no branch calls a view, so its only visible effect is a printed
     * stack trace when the reply is not valid JSON.
     */
    class GetCoursePriseSubscriber extends XDefaultSubscriber<String> {

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int status = jsonObject.getInt("statusCode");
                    switch (status) {
                        case 200:
                            break;
                        default:
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Status 200 shows the delete progress bar. Other codes and parse failures do nothing until
     * onCompleted or onError hides it.
     */
    class GetCourseDeleteSubscriber extends XDefaultSubscriber<String> {

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int status = jsonObject.getInt("statusCode");
                    switch (status) {
                        case 200:
                            courseCommentDeleteView.courseDeleteShowProgressBar();
                            break;
                        default:
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onCompleted() {
            courseCommentDeleteView.courseDeleteHideProgressBar();
        }

        @Override
        public void onError(Throwable e) {
            courseCommentDeleteView.courseDeleteHideProgressBar();
            e.printStackTrace();
        }
    }
}
