/*
 * Connects the course-detail screens to CourseDetailUseCase. Each public request method looks up
 * the logged-in user's token, creates a new inner subscriber and passes both to the use case. That
 * subscriber later parses the JSON reply and pushes the result to one of the view interfaces held
 * in fields. Each subscriber calls one fixed view field, so the matching setter must run before
 * the request, and a request made with no logged-in user is dropped without any callback. The
 * position, isLoadMore and borderId fields carry state from a request to its reply handler, and
 * replies are parsed with org.json, fastjson or CourseDetailDataMapper depending on the
 * subscriber.
 */
package com.daltedor.yixiuge.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.daltedor.yixiuge.appdata.entity.YiXiuUser;
import com.daltedor.yixiuge.appdata.utils.SharePreferenceManager;
import com.daltedor.yixiuge.appdomain.interactor.CourseDetailUseCase;
import com.daltedor.yixiuge.bean.ActiveGetCardBean;
import com.daltedor.yixiuge.bean.ActivityDetailBean;
import com.daltedor.yixiuge.bean.ActivityInnerDetailBean;
import com.daltedor.yixiuge.bean.CoursePageData;
import com.daltedor.yixiuge.bean.HomeWorkDetailProduction;
import com.daltedor.yixiuge.bean.MyCardBean;
import com.daltedor.yixiuge.bean.RankListBean;
import com.daltedor.yixiuge.bean.WechatPayInfoBean;
import com.daltedor.yixiuge.mapper.CourseDetailDataMapper;
import com.daltedor.yixiuge.mapper.XDefaultSubscriber;
import com.daltedor.yixiuge.share.model.CourseShareBean;
import com.daltedor.yixiuge.share.model.ShareModel;
import com.daltedor.yixiuge.view.activity.AppApplication;
import com.daltedor.yixiuge.view.modledata.ActiveGetCardView;
import com.daltedor.yixiuge.view.modledata.ActivityDetailView;
import com.daltedor.yixiuge.view.modledata.CourseAppraiseView;
import com.daltedor.yixiuge.view.modledata.CourseCatalogView;
import com.daltedor.yixiuge.view.modledata.CourseCommentView;
import com.daltedor.yixiuge.view.modledata.CourseDetailView;
import com.daltedor.yixiuge.view.modledata.CourseIntroduceFragView;
import com.daltedor.yixiuge.view.modledata.CourseWorkView;
import com.daltedor.yixiuge.view.modledata.GetCouponNouseView;
import com.daltedor.yixiuge.view.modledata.GetDetaliInforView;
import com.daltedor.yixiuge.view.modledata.GetShareTixianView;
import com.daltedor.yixiuge.view.modledata.GetVideoListView;
import com.daltedor.yixiuge.view.modledata.GiveForTicket;
import com.daltedor.yixiuge.view.modledata.MyCardView;
import com.daltedor.yixiuge.view.modledata.PkRankDataView;
import com.daltedor.yixiuge.view.modledata.RankListView;
import com.daltedor.yixiuge.view.modledata.WeachetVipView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one optional view per screen. A view that has not been set stays null, so only requests
 * whose subscribers call an already-set view should be issued.
 */
public class CourseDetailPresenter implements Presenter {

    private CourseDetailUseCase mUseCase;
    private CourseDetailDataMapper mDataMapper;
    private CourseWorkView courseWorkView;
    /**
     * Index of the row last passed to sendPraise or deleteWorkItem. The reply handlers read it
     * when the reply arrives, not when the request is sent, so they report whatever index the
     * latest of those calls stored. It is -1 until either method is called.
     */
    public int position = -1;
    /**
     * Copied from the latest getStudentWorksList call and handed back to renderPageByData, so the
     * view receives the same flag the request was made with.
     */
    boolean isLoadMore;
    /**
     * Paging cursor taken from the borderId of the last studentWorks reply and sent with the next
     * load-more request. It stays null until a first page has been parsed.
     */
    Integer borderId;
    private WeachetVipView vipDataView;
    private GetShareTixianView getShareTixianView;
    private MyCardView myCardView;
    /**
     * Static, so the static setter below changes the value for every presenter instance at once.
     */
    private static GiveForTicket mGiveForTicket;
    private GetDetaliInforView getDetaliInforView;
    private ActivityDetailView activityDetailView;
    private ActiveGetCardView activeGetCardView;
    private CourseCommentView courseCommentView;
    private PkRankDataView pkRankDataView;
    private CourseDetailView mView;
    private RankListView rankListView;
    private GetVideoListView getVideoListView;
    private CourseIntroduceFragView courseIntroduceFragView;
    private GetCouponNouseView getCouponNouseView;
    private CourseCatalogView courseCatalogView;
    private CourseAppraiseView courseAppraiseView;

    public static void setGiveForTicket(GiveForTicket giveForTicket) {
        mGiveForTicket = giveForTicket;
    }

    public void setGetCouponNouseView(GetCouponNouseView getCouponNouseView) {
        this.getCouponNouseView = getCouponNouseView;
    }

    /**
     * mView receives course page data, collect results, payment status and join-course state. Set
     * it before calling getCourseDetailBriefData, getCourseCollect, getCourseUnCollect,
     * getPayStatues, getAliPayStatuesDetail or getCourseCatalogData.
     */
    public void setView(CourseDetailView view) {
        mView = view;
    }

    public void setPkRankShare(PkRankDataView pkRankDataView) {
        this.pkRankDataView = pkRankDataView;
    }

    /**
     * Target of both purchase paths in buyCourse and of getpayDetail's detail and progress-bar
     * callbacks.
     */
    public void setDetailView(GetDetaliInforView getDetaliInforView) {
        this.getDetaliInforView = getDetaliInforView;
    }

    public void setShareTixianView(GetShareTixianView getShareTixianView) {
        this.getShareTixianView = getShareTixianView;
    }

    public void setActivityDetailView(ActivityDetailView activityDetailView) {
        this.activityDetailView = activityDetailView;
    }

    public void setActiveGetCardView(ActiveGetCardView activeGetCardView) {
        this.activeGetCardView = activeGetCardView;
    }

    public void setCourseWorkViewView(CourseWorkView courseDetail) {
        this.courseWorkView = courseDetail;
    }

    public void setCommentView(CourseCommentView commentView) {
        this.courseCommentView = commentView;
    }

    /**
     * Stores the view that shows the reply to getVideoListData.
     */
    public void GetVideoListView(GetVideoListView getVideoView) {
        this.getVideoListView = getVideoView;
    }

    /**
     * Stores the view used by every rank-list and PK-share reply. It must be set before any rank
     * request, because only GetPkRankShareSubscriber skips its call when the view is unset.
     */
    public void GetRanListView(RankListView rankListView) {
        this.rankListView = rankListView;
    }

    public void setIntroduceView(CourseIntroduceFragView courseIntroduceFragView) {
        this.courseIntroduceFragView = courseIntroduceFragView;
    }

    /**
     * Receives the card list, give-card and top-share replies from actvityCard, actvitygiveCard
     * and getCardShare.
     */
    public void setMyCardView(MyCardView myCardView) {
        this.myCardView = myCardView;
    }

    public void setWeachetVipDataView(WeachetVipView vipDataView) {
        this.vipDataView = vipDataView;
    }

    public void setCatalogView(CourseCatalogView courseCatalogView) {
        this.courseCatalogView = courseCatalogView;
    }

    public void setAppraiseView(CourseAppraiseView courseAppraiseView) {
        this.courseAppraiseView = courseAppraiseView;
    }

    /**
     * The use case performs the network calls, and several subscribers use the mapper to turn raw
     * reply strings into beans.
     */
    public CourseDetailPresenter(CourseDetailUseCase useCase, CourseDetailDataMapper dataMapper) {
        mUseCase = useCase;
        mDataMapper = dataMapper;
    }

    /**
     * The lifecycle hooks are empty. Subscribers are not tracked anywhere, so no request is
     * cancelled when the screen goes away.
     */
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
     * Chooses the reply handler by payment method. A value of 1 goes to GetPayCourseSubscriber,
     * which maps the whole reply through the mapper into getPayInfo. Any other value, for example
     * 2, goes to GetPayZhifuCourseSubscriber, which passes the raw data string to getAliPayInfo.
     * Both paths send the same id, method and coupon to the use case and do nothing when no user
     * is logged in.
     */
    public void buyCourse(long id, int payMethon, long coupon_id) {
        if (payMethon == 1) {
            GetPayCourseSubscriber getPayCourseSubscriber = new GetPayCourseSubscriber();
            YiXiuUser yiXiuUser = AppApplication.getInstance().getUserInfo();
            if (yiXiuUser != null) {
                String token = yiXiuUser.token;
                mUseCase.buyCourse(getPayCourseSubscriber, token, id, payMethon, coupon_id);
            }

        } else {
            GetPayZhifuCourseSubscriber getPayZhifuCourseSubscriber = new GetPayZhifuCourseSubscriber();
            YiXiuUser yiXiuUser = AppApplication.getInstance().getUserInfo();
            if (yiXiuUser != null) {
                String token = yiXiuUser.token;
                mUseCase.buyCourse(getPayZhifuCourseSubscriber, token, id, payMethon, coupon_id);
            }
        }
    }

    /**
     * Requests payment info for id. The reply's data object becomes a WechatPayInfoBean for
     * vipDataView, so setWeachetVipDataView must be called first.
     */
    public void weachetPay(int id, int type) {
        GetWeachetSubscriber getWeachetSubscriber = new GetWeachetSubscriber();
        YiXiuUser yiXiuUser = AppApplication.getInstance().getUserInfo();
        if (yiXiuUser != null) {
            String token = yiXiuUser.token;
            mUseCase.weachetPay(getWeachetSubscriber, token, id, 1);
        }
    }

    /**
     * GetPkRankShareSubscriber turns a 200 reply into a ShareModel for rankListView.
     */
    public void pkDescriptionShare(int homeworkId, String modle) {
        GetPkRankShareSubscriber getPkRankShareSubscriber = new GetPkRankShareSubscriber();
        YiXiuUser yiXiuUser = AppApplication.getInstance().getUserInfo();
        if (yiXiuUser != null) {
            String token = yiXiuUser.token;
            mUseCase.pkDescriptionShare(getPkRankShareSubscriber, token, homeworkId, modle);
        }
    }

    /**
     * The mapper parses the reply for getCouponNouseView, so setGetCouponNouseView must be called
     * first.
     */
    public void getCanUseCoupton(int courseId, int couponId) {
        GetCouponSubscriber getCouponSubscriber = new GetCouponSubscriber();
        YiXiuUser yiXiuUser = AppApplication.getInstance().getUserInfo();
        if (yiXiuUser != null) {
            String token = yiXiuUser.token;
            mUseCase.getCanUseCoupton(getCouponSubscriber, token, courseId, couponId);
        }
    }

    /**
     * Only a reply with statusCode 200 reaches myCardView.setTopShareDataSuccess. Like the other
     * requests, it is skipped when no user is logged in.
     */
    public void getCardShare(String model, long eventId) {
        GetShareTopSubscriber getShareTopSubscriber = new GetShareTopSubscriber();
        YiXiuUser yiXiuUser = AppApplication.getInstance().getUserInfo();
        if (yiXiuUser != null) {
            String token = yiXiuUser.token;
            mUseCase.getCardShare(getShareTopSubscriber, model, eventId);
        }
    }

    /**
     * Loads the course's brief page data. The mapper parses it, mView receives it through
     * setIntroduceFragmentData, and mView's progress is dismissed when the stream completes.
     */
    public void getCourseDetailBriefData(long id) {
        CourseDetailSubscriber courseDetailSubscriber = new CourseDetailSubscriber();
        YiXiuUser yiXiuUser = AppApplication.getInstance().getUserInfo();
        if (yiXiuUser != null) {
            String token = yiXiuUser.token;
            mUseCase.getCourseDetailBriefData(courseDetailSubscriber, token, id);
        }


    }

    /**
     * The reply's data object is parsed into a CourseShareBean and passed to getShareTixianView.
     */
    public void getCourseIsShareData(long id, boolean isShare) {
        CourseShareTixianSubscriber getShareTixianSubscriber = new CourseShareTixianSubscriber();
        YiXiuUser yiXiuUser = AppApplication.getInstance().getUserInfo();
        if (yiXiuUser != null) {
            String token = yiXiuUser.token;
            mUseCase.getCourseIsShareData(getShareTixianSubscriber, token, id, isShare);
        }

    }

    /**
     * Unlike getStudentWorksList, this method passes the load-more flag straight to the use case
     * instead of storing it here. The reply goes to rankListView.
     */
    public void getRankListData(long workId, boolean is, boolean isLoadMore) {
        RankListSubscriber courseShareTixianSubscriber = new RankListSubscriber();
        YiXiuUser yiXiuUser = AppApplication.getInstance().getUserInfo();
        if (yiXiuUser != null) {
            String token = yiXiuUser.token;
            mUseCase.getRankListData(courseShareTixianSubscriber, token, workId, is, isLoadMore);
        }

    }

    public void getRankPkVote(long id) {
        PkListSubscriber subscriber = new PkListSubscriber();
        YiXiuUser yiXiuUser = AppApplication.getInstance().getUserInfo();
        if (yiXiuUser != null) {
            String token = yiXiuUser.token;
            mUseCase.getRankPkVote(subscriber, token, id);
        }

    }

    public void giveVote(long id) {
        PkListSubscriber subscriber = new PkListSubscriber();
        YiXiuUser yiXiuUser = AppApplication.getInstance().getUserInfo();
        if (yiXiuUser != null) {
            String token = yiXiuUser.token;
            // The vote is always sent under this fixed model name.
            String model = "homeworkRank";
            mUseCase.giveVote(subscriber, token, id, model);
        }

    }

    /**
     * The reply's data object is handed to activeGetCardView as an ActiveGetCardBean.
     */
    public void getCard() {
        ActiviGetCardSubscriber subscriber = new ActiviGetCardSubscriber();
        YiXiuUser yiXiuUser = AppApplication.getInstance().getUserInfo();
        if (yiXiuUser != null) {
            String token = yiXiuUser.token;
            mUseCase.getCard(subscriber, token);
        }

    }


    /**
     * Loads the user's cards. The subscriber stamps each card with the reply's message and
     * activity id before showing the list in myCardView.
     */
    public void actvityCard() {
        ActiviCardSubscriber subscriber = new ActiviCardSubscriber();
        YiXiuUser yiXiuUser = AppApplication.getInstance().getUserInfo();
        if (yiXiuUser != null) {
            String token = yiXiuUser.token;
            mUseCase.actvityCard(subscriber, token);
        }

    }

    /**
     * Gives the card identified by caskid. When the reply has status 200, its data becomes a
     * ShareModel for myCardView.setToFriendSuccess.
     */
    public void actvitygiveCard(long caskid) {
        ActiviGiveCardSubscriber subscriber = new ActiviGiveCardSubscriber();
        YiXiuUser yiXiuUser = AppApplication.getInstance().getUserInfo();
        if (yiXiuUser != null) {
            String token = yiXiuUser.token;
            mUseCase.actvitygiveCard(subscriber, token, caskid);
        }

    }

    /**
     * Only the activity id is sent, but the call is still skipped when no user is logged in. A
     * successful reply uses both activityDetailView and activeGetCardView, so both must be set.
     */
    public void actvityDetail(long cashid) {
        ActiviDetailSubscriber subscriber = new ActiviDetailSubscriber();
        YiXiuUser yiXiuUser = AppApplication.getInstance().getUserInfo();
        if (yiXiuUser != null) {
            String token = yiXiuUser.token;
            mUseCase.actvityDetail(subscriber, cashid);
        }

    }

    /**
     * Unlike the other requests, this one does not check for a logged-in user. Code and price go
     * to the use case as given, and mView receives the reply's data.result flag.
     */
    public void getPayStatues(String code, double price) {
        CoursePayStatuesSubscriber coursePayStatuesSubscriber = new CoursePayStatuesSubscriber();

        mUseCase.getPayStatues(coursePayStatuesSubscriber, code, price);
    }

    /**
     * Collects the course. The reply is not checked for a status: any non-empty reply counts as
     * success and triggers mView.collectSuccess.
     */
    public void getCourseCollect(long id) {
        CourseCatalogSubscriber getShareTixianSubscriber = new CourseCatalogSubscriber();
        YiXiuUser yiXiuUser = AppApplication.getInstance().getUserInfo();
        if (yiXiuUser != null) {
            String token = yiXiuUser.token;
            mUseCase.getCourseCollect(getShareTixianSubscriber, token, id);
        }


    }

    /**
     * Uncollects the course. Any non-empty reply triggers mView.collectUnSuccess.
     */
    public void getCourseUnCollect(long id) {
        CourseAppraiseSubscriber courseAppraiseSubscriber = new CourseAppraiseSubscriber();
        YiXiuUser yiXiuUser = AppApplication.getInstance().getUserInfo();
        if (yiXiuUser != null) {
            String token = yiXiuUser.token;
            mUseCase.getCourseUnCollect(courseAppraiseSubscriber, token, id);
        }


    }

    /**
     * In this use-case call, courseId comes before the token.
     */
    public void getpayDetail(long courseId) {
        GetCourseDetail subscriber = new GetCourseDetail();
        YiXiuUser yiXiuUser = AppApplication.getInstance().getUserInfo();
        if (yiXiuUser != null) {
            String token = yiXiuUser.token;
            mUseCase.getpayDetail(subscriber, courseId, token);
        }

    }

    /**
     * Forwards the raw payment result map as given and is skipped when no user is logged in. The
     * reply's data.result flag goes to mView.aliPayStatues.
     */
    public void getAliPayStatuesDetail(Map<String, String> rawResultMap) {
        AlipayStatuesSubscriber subscriber = new AlipayStatuesSubscriber();
        YiXiuUser yiXiuUser = AppApplication.getInstance().getUserInfo();
        if (yiXiuUser != null) {
            String token = yiXiuUser.token;
            mUseCase.getAliPayStatuesDetail(subscriber, rawResultMap);
        }

    }

    /**
     * The reply is not parsed here. Any non-empty reply enables the join button and video playback
     * on mView and then reports joinCourseSuccess.
     */
    public void getCourseCatalogData(long lessonId) {

        CatalogSubscriber catalogSubscriber = new CatalogSubscriber();

        JSONObject jsonObject = new JSONObject();
        // The try covers only the user lookup and the use-case call, because the reply is handled
        // later in the subscriber.
        try {
            YiXiuUser yiXiuUser = AppApplication.getInstance().getUserInfo();
            if (yiXiuUser != null) {
                String token = yiXiuUser.token;
                mUseCase.getCourseCatalogData(catalogSubscriber, lessonId, token);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The mapper parses the reply into the list that getVideoListView shows.
     */
    public void getVideoListData(long lessonId) {

        getVideoListSubscriber getVideoSubscriber = new getVideoListSubscriber();

        JSONObject jsonObject = new JSONObject();
        try {
            YiXiuUser yiXiuUser = AppApplication.getInstance().getUserInfo();
            if (yiXiuUser != null) {
                String token = yiXiuUser.token;
                mUseCase.getVideoListData(getVideoSubscriber, lessonId, token);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the course id and star value. Any non-empty reply makes courseCommentView show its
     * success dialog, so setCommentView must be called first.
     */
    public void sendJoinInCourse(long mCourseId, String star) {
        JSONObject jsonObject = new JSONObject();
        try {
            JoinCourseSubscriber joinCourseSubscriber = new JoinCourseSubscriber();
            YiXiuUser yiXiuUser = AppApplication.getInstance().getUserInfo();
            if (yiXiuUser != null) {
                String token = yiXiuUser.token;
                mUseCase.sendJoinCourseData(joinCourseSubscriber, mCourseId, star, yiXiuUser.token);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The rank list is paged by the float boridId. The subscriber copies the reply's own borderId
     * onto each returned item.
     */
    public void getStudentWorkRankListData(Long questionId, float boridId, boolean is) {
        StudentWorkRankListSubscriber subscriber = new StudentWorkRankListSubscriber();
        YiXiuUser yiXiuUser = AppApplication.getInstance().getUserInfo();
        if (yiXiuUser != null) {
            String token = yiXiuUser.token;
            mUseCase.getStudentWorkRankListData(subscriber, token, questionId, boridId, is);
        }

    }

    /**
     * The results go to rankListView as parsed. Unlike the other rank replies, no borderId is
     * copied onto the items.
     */
    public void getShareMyWorkList(int homeWorkId, Long count) {
        StudentWorkShareListSubscriber subscriber = new StudentWorkShareListSubscriber();
        YiXiuUser yiXiuUser = AppApplication.getInstance().getUserInfo();
        if (yiXiuUser != null) {
            String token = yiXiuUser.token;
            mUseCase.getShareMyWorkList(subscriber, token, homeWorkId, count);
        }

    }

    /**
     * Handled like pkDescriptionShare's reply, except that this subscriber calls rankListView
     * without a null check, so the view must be set.
     */
    public void getSharesPkDescription(long courseId, int homeworkId) {
        GetPkDescriptionShareSubscriber subscriber = new GetPkDescriptionShareSubscriber();
        YiXiuUser user = AppApplication.getInstance().getUserInfo();
        if (user != null)
            mUseCase.getSharesPkDescription(subscriber, user.token, courseId, homeworkId);
    }

    public void getGoldsMoney(int channel) {
        GetGoldSubscriber getGoldSubscriber = new GetGoldSubscriber();
        YiXiuUser yiXiuUser = AppApplication.getInstance().getUserInfo();
        if (yiXiuUser != null) {
            mUseCase.getGoldsMoney(getGoldSubscriber, yiXiuUser.token, channel);
        }

    }

    /**
     * The mapper parses the reply and courseAppraiseView renders it, so setAppraiseView must be
     * called first. boradId is passed through unchanged, null included.
     */
    public void getAppraiseData(long mCourseId, Integer boradId) {
        JSONObject jsobject = new JSONObject();
        try {
            AppraiseSubscriber appraiseSubscriber = new AppraiseSubscriber();
            YiXiuUser yiXiuUser = AppApplication.getInstance().getUserInfo();
            if (yiXiuUser != null)
                mUseCase.getCourseAppraiseData(appraiseSubscriber, mCourseId, boradId, yiXiuUser.token);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests student works 10 at a time. A load-more call sends the borderId cursor from the
     * previous reply, and a first-page call sends no cursor. Example: a first page whose reply
     * carries borderId 57 makes the next load-more call request 10 works with borderId 57.
     */
    public void getStudentWorksList(long courseId, boolean isLoadMore) {
        // Saved so that ProductionListSubscriber passes the same flag on to renderPageByData.
        this.isLoadMore = isLoadMore;
        ProductionListSubscriber subscriber = new ProductionListSubscriber();
        YiXiuUser user = AppApplication.getInstance().getUserInfo();
        if (isLoadMore) {
            mUseCase.getStudentWorksList(subscriber, borderId, 10, courseId, user.token);
        } else {
            mUseCase.getStudentWorksList(subscriber, 10, courseId, user.token);
        }
    }

    /**
     * Stores position before sending so the reply can report which row succeeded or failed. Unlike
     * most requests, the user is read through SharePreferenceManager rather than AppApplication.
     */
    public void sendPraise(long userId, int eventType, int position) {
        SendPraiseSubscriber sendPraiseSubscriber = new SendPraiseSubscriber();
        this.position = position;
        YiXiuUser user = SharePreferenceManager.getUserInfo(AppApplication.getInstance());
        if (user != null)
            mUseCase.sendPraise(sendPraiseSubscriber, userId, user.token);
    }

    /**
     * Same pattern as sendPraise: the row index stays in position until DeleteItemSubscriber reads
     * it.
     */
    public void deleteWorkItem(long eventId, int position) {
        DeleteItemSubscriber deleteItemSubscriber = new DeleteItemSubscriber();
        this.position = position;
        YiXiuUser user = SharePreferenceManager.getUserInfo(AppApplication.getInstance());
        if (user != null)
            mUseCase.deleteItem(deleteItemSubscriber, eventId, user.token);
    }

    /**
     * Reports the delete result for the row index stored in position.
     */
    class DeleteItemSubscriber extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // On error only the refresh bar is stopped; no failure callback reaches the view.
            courseWorkView.stopRefreshBar();
            e.printStackTrace();
        }

        @Override
        public void onNext(String s) {
            // An empty reply triggers neither callback, and a reply that is not valid JSON is only
            // logged.
            if (!TextUtils.isEmpty(s)) {
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(s);
                    // optInt returns 0 when statusCode is missing or not numeric, so such a reply
                    // goes to deleteItemFail. If message is also absent, optString supplies an
                    // empty string.
                    if (jsonObject.optInt("statusCode") == 200) {
                        courseWorkView.deleteItemSuccess(position);
                    } else {
                        courseWorkView.deleteItemFail(jsonObject.optString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Works like DeleteItemSubscriber but reports praise results for the stored row.
     */
    class SendPraiseSubscriber extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            courseWorkView.stopRefreshBar();
            e.printStackTrace();
        }

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(s);
                    // Same status handling as deletion: anything other than a numeric 200 counts
                    // as failure.
                    if (jsonObject.optInt("statusCode") == 200) {
                        courseWorkView.sendPraiseSuccess(position);
                    } else {
                        courseWorkView.sendPraiseFail(jsonObject.optString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Parses a page of student works with fastjson and passes it on together with the stored
     * isLoadMore flag.
     */
    class ProductionListSubscriber extends XDefaultSubscriber<String> {
        @Override
        public void onCompleted() {
            courseWorkView.stopRefreshBar();
        }

        @Override
        public void onError(Throwable e) {
            courseWorkView.stopRefreshBar();
            e.printStackTrace();
        }

        @Override
        public void onNext(String s) {
            // The bar is stopped here, shown again while the page is parsed and rendered, and
            // stopped again after rendering. onCompleted stops it once more.
            courseWorkView.stopRefreshBar();
            if (!TextUtils.isEmpty(s)) {
                courseWorkView.showRefreshBar();
                try {
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(s);
                    // Only a 200 reply is rendered. Any other code sends nothing to the view.
                    if (jsonObject.getInteger("statusCode") == 200) {
                        com.alibaba.fastjson.JSONObject object = jsonObject.getJSONObject("data");
                        JSONArray aa = object.getJSONArray("studentWorks");
                        List<HomeWorkDetailProduction> list = JSON.parseArray(aa.toString(), HomeWorkDetailProduction.class);
                        List<HomeWorkDetailProduction> entitiesList = new ArrayList<>();
                        // Saves the cursor that the next getStudentWorksList call with isLoadMore
                        // true will send.
                        borderId = object.getInteger("borderId");
                        // hasUploaded arrives once per page, not per item, so the loop copies it
                        // onto every parsed item. Example: a page with hasUploaded true and two
                        // works yields two beans, both marked true.
                        boolean hasUploaded = object.getBoolean("hasUploaded");
                        for (int i = 0; i < list.size(); i++) {
                            HomeWorkDetailProduction bean = list.get(i);
                            bean.hasUploaded = hasUploaded;
                        }
                        entitiesList.addAll(list);
                        courseWorkView.renderPageByData(entitiesList, isLoadMore);
                        courseWorkView.stopRefreshBar();
                    }
                } catch (com.alibaba.fastjson.JSONException e1) {
                    e1.printStackTrace();
                }

            }

        }
    }

    /**
     * Used by getCourseUnCollect. Any non-empty reply is treated as a successful uncollect.
     */
    class CourseAppraiseSubscriber extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                mView.collectUnSuccess();
            }
        }
    }

    /**
     * Used by getCourseCollect. Any non-empty reply reports success.
     */
    class CourseCatalogSubscriber extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                mView.collectSuccess();
            }
        }
    }


    /**
     * Reads data.result from the payment-status reply. If data or result is missing, getJSONObject
     * or getBoolean throws JSONException, which is caught and logged, and mView.psyStatues is not
     * called. mView's progress is dismissed on completion.
     */
    class CoursePayStatuesSubscriber extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {
            mView.dissProgress();
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onNext(String s) {

            if (!TextUtils.isEmpty(s)) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                    boolean result = jsonObject1.getBoolean("result");
                    mView.psyStatues(result);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }


    }

    /**
     * Builds an ActivityDetailBean field by field from the reply's data object. The activity
     * progress indicator is hidden both on completion and on error.
     */
    class ActiviDetailSubscriber extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {
            activityDetailView.hideActivityProgress();
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            activityDetailView.hideActivityProgress();
        }

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                try {
                    ActivityDetailBean bean = new ActivityDetailBean();
                    JSONObject jsonObject = new JSONObject(s);
                    JSONObject date = jsonObject.optJSONObject("data");
                    String poster = date.optString("poster");
                    String activityTime = date.optString("activityTime");
                    bean.poster = poster;
                    bean.activityTime = (activityTime);
                    // The key is lowercase endtime, and optLong returns 0 when it is missing.
                    long endTime = date.optLong("endtime");
                    bean.endtime = (endTime);
                    // The nested list is read as a string and parsed again with fastjson into
                    // ActivityInnerDetailBean items.
                    List<ActivityInnerDetailBean> list = JSONArray.parseArray(date.getString("list"), ActivityInnerDetailBean.class);
                    bean.activityInnerDetailBeen = (list);

                    activityDetailView.getActivityDetailData(bean);
                    // After the detail is delivered, activeGetCardView's progress is shown, so the
                    // card view must be set as well as the detail view.
                    activeGetCardView.showActiveCardProgress();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Replies whose statusCode is not 200 are dropped without any view call.
     */
    class ActiviGiveCardSubscriber extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int statusCode = jsonObject.optInt("statusCode");
                    if (statusCode == 200) {
                        ShareModel bean = JSON.parseObject(jsonObject.optString("data"), ShareModel.class);
                        myCardView.setToFriendSuccess(bean);
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * Copies the message and activityId shared by the whole data object onto every card bean
     * before delivering the list.
     */
    class ActiviCardSubscriber extends XDefaultSubscriber<String> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                    String message = jsonObject1.optString("message");
                    // optInt returns 0 when activityId is missing, and the int is then widened to
                    // long.
                    long eventId = jsonObject1.optInt("activityId");
                    // pictures is read with getString, so a missing key throws JSONException and
                    // the whole reply is skipped.
                    List<MyCardBean> list = JSONArray.parseArray(jsonObject1.getString("pictures"), MyCardBean.class);
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).message = message;
                        list.get(i).activityId = eventId;
                    }
                    myCardView.getMyCardViewData(list);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    class PkListSubscriber extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String code = jsonObject.getString("statusCode");

                    if (code.equals("200")) {
                    } else {
                        if (code.equals("550")) {
                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The data object is parsed into an ActiveGetCardBean and delivered without a statusCode
     * check.
     */
    class ActiviGetCardSubscriber extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    Log.e("card", s);
                    ActiveGetCardBean bean = JSON.parseObject(jsonObject.optString("data"), ActiveGetCardBean.class);
                    activeGetCardView.getCardData(bean);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * For a 200 reply, passes the data.list items to rankListView as RankListBean objects. It then
     * shows the view's progress bar, which onCompleted hides.
     */
    class StudentWorkShareListSubscriber extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {
            rankListView.hideProgressBar();
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(s);
                if (jsonObject.getInteger("statusCode") == 200) {
                    com.alibaba.fastjson.JSONObject object = jsonObject.getJSONObject("data");
                    JSONArray array = object.getJSONArray("list");
                    List<RankListBean> list = JSON.parseArray(array.toString(), RankListBean.class);
                    for (int i = 0; i < list.size(); i++) {
                        RankListBean bean = list.get(i);
                    }
                    rankListView.getRankListData(list);
                    rankListView.showProgressBar();
                }
            }
        }
    }

    /**
     * Handled like RankListSubscriber: every item receives the page's borderId.
     */
    class StudentWorkRankListSubscriber extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {
            rankListView.hideProgressBar();
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(s);
                if (jsonObject.getInteger("statusCode") == 200) {
                    com.alibaba.fastjson.JSONObject object = jsonObject.getJSONObject("data");
                    JSONArray array = object.getJSONArray("list");
                    // Example: data with borderId 12.0 and a two-item list gives two beans, each
                    // with borderId 12.0.
                    float borderId = object.getFloat("borderId");
                    List<RankListBean> list = JSON.parseArray(array.toString(), RankListBean.class);
                    for (int i = 0; i < list.size(); i++) {
                        RankListBean bean = list.get(i);
                        bean.borderId = borderId;
                    }
                    rankListView.getRankListData(list);
                    rankListView.showProgressBar();
                }
            }
        }
    }

    /**
     * Parses a rank page and tags every item with the page-level borderId before handing the list
     * to rankListView. The progress bar is shown after delivery and hidden on completion.
     */
    class RankListSubscriber extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {
            rankListView.hideProgressBar();
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(s);
                if (jsonObject.getInteger("statusCode") == 200) {
                    com.alibaba.fastjson.JSONObject object = jsonObject.getJSONObject("data");
                    JSONArray array = object.getJSONArray("list");
                    float borderId = object.getFloat("borderId");
                    List<RankListBean> list = JSON.parseArray(array.toString(), RankListBean.class);
                    for (int i = 0; i < list.size(); i++) {
                        RankListBean bean = list.get(i);
                        bean.borderId = borderId;
                    }
                    rankListView.getRankListData(list);
                    rankListView.showProgressBar();
                }
            }
        }
    }

    /**
     * Parses data into a CourseShareBean for getShareTixianView. The reply is logged before the
     * empty check.
     */
    class CourseShareTixianSubscriber extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onNext(String s) {
            Log.e("mmm", s);
            if (!TextUtils.isEmpty(s)) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    CourseShareBean shareBeen = com.alibaba.fastjson.JSONObject.parseObject(jsonObject.getString("data"), CourseShareBean.class);
                    getShareTixianView.getCourseShareData(shareBeen);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }


    /**
     * Delegates parsing to the mapper and dismisses mView's progress on completion.
     */
    class CourseDetailSubscriber extends XDefaultSubscriber<String> {
        @Override
        public void onCompleted() {
            mView.dissProgress();
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onNext(String s) {
            Log.e("mmm", s);
            if (!TextUtils.isEmpty(s)) {
                CoursePageData bean = mDataMapper.parseCourseDetailBriefData(s);
                mView.setIntroduceFragmentData(bean);
            }
        }

    }

    class AppraiseSubscriber extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                courseAppraiseView.renderPageByInitData(mDataMapper.parseAppraiseData(s));
            }
        }
    }

    /**
     * The mapper parses the reply into the list shown by getVideoListView, and the raw reply is
     * then logged.
     */
    class getVideoListSubscriber extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                getVideoListView.showList(mDataMapper.parseGetVideoData(s));
                Log.e("aa", s);
            }
        }
    }

    /**
     * The three mView calls run in this order: the join button is enabled, video playback is
     * enabled, then joinCourseSuccess is reported.
     */
    class CatalogSubscriber extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                mView.setJoinInBtnEnable(true);
                mView.setVideoEnablePlay(true);
                mView.joinCourseSuccess();
            }

        }
    }

    /**
     * Hands the data field as a raw string, together with the numeric statusCode, to getAliPayInfo
     * without parsing it here. getInt throws when statusCode is missing, which skips the call.
     */
    class GetPayZhifuCourseSubscriber extends XDefaultSubscriber<String> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String jsonObject1 = jsonObject.getString("data");
                    int code = jsonObject.getInt("statusCode");
                    getDetaliInforView.getAliPayInfo(jsonObject1, code);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Parses the whole reply through the mapper and passes the statusCode alongside, so the view
     * receives the code for replies of any status.
     */
    class GetPayCourseSubscriber extends XDefaultSubscriber<String> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("statusCode");
                    getDetaliInforView.getPayInfo(mDataMapper.parseGetPayInforData(s), code);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * This subscriber has no empty-reply check. A null or malformed reply, or a missing data
     * object, ends in the catch-all and is only logged. The view call is skipped when rankListView
     * is unset.
     */
    class GetPkRankShareSubscriber extends XDefaultSubscriber<String> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onNext(String s) {
            try {
                org.json.JSONObject object = new org.json.JSONObject(s);
                if (object.optInt("statusCode") == 200) {
                    org.json.JSONObject jsonObject = object.optJSONObject("data");
                    // The org.json data object is turned back into text so fastjson can map it
                    // onto ShareModel.
                    ShareModel shareModel = com.alibaba.fastjson.JSONObject.parseObject(jsonObject.toString(), ShareModel.class);
                    if (rankListView != null)
                        rankListView.getPankShareData(shareModel);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Passes the data object to vipDataView as a WechatPayInfoBean without checking statusCode.
     */
    class GetWeachetSubscriber extends XDefaultSubscriber<String> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                try {

                    JSONObject jsonObject = new JSONObject(s);
                    WechatPayInfoBean bean = JSON.parseObject(jsonObject.optString("data"), WechatPayInfoBean.class);
                    vipDataView.getWechetVipData(bean);

                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * Only a numeric statusCode of 200 delivers the ShareModel to myCardView.
     */
    class GetShareTopSubscriber extends XDefaultSubscriber<String> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                try {

                    JSONObject jsonObject = new JSONObject(s);
                    int statusCode = jsonObject.optInt("statusCode");
                    if (statusCode == 200) {
                        ShareModel model = JSON.parseObject(jsonObject.optString("data"), ShareModel.class);
                        myCardView.setTopShareDataSuccess(model);
                    }
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }


    /**
     * The mapper parses the reply, and the result goes to getCouponNouseView.
     */
    class GetCouponSubscriber extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                getCouponNouseView.rengenderGetCouNouseBean(mDataMapper.parseCanuseCouponData(s));
            }
        }
    }

    /**
     * onNext renders the mapped detail and then shows the detail progress bar. Completion or error
     * dismisses it.
     */
    class GetCourseDetail extends XDefaultSubscriber<String> {
        @Override
        public void onCompleted() {
            getDetaliInforView.dissMisDetailProgressBar();
        }

        @Override
        public void onError(Throwable e) {
            getDetaliInforView.dissMisDetailProgressBar();
            e.printStackTrace();
        }

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                getDetaliInforView.regenderGetDetailView(mDataMapper.parseGetDetailData(s));
                getDetaliInforView.showDetailProgressBar();
            }
        }
    }

    /**
     * The reply is not checked for a status: any non-empty reply shows the success dialog.
     */
    class JoinCourseSubscriber extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                courseCommentView.showSuccessDialog();
            }
        }
    }

    /**
     * Parses data.result the same way as CoursePayStatuesSubscriber but reports it to
     * aliPayStatues. It does not dismiss any progress on completion.
     */
    class AlipayStatuesSubscriber extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                    boolean result = jsonObject1.getBoolean("result");
                    mView.aliPayStatues(result);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Differs from GetPkRankShareSubscriber only in calling rankListView without a null check.
     */
    class GetPkDescriptionShareSubscriber extends XDefaultSubscriber<String> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onNext(String s) {
            try {
                org.json.JSONObject object = new org.json.JSONObject(s);
                if (object.optInt("statusCode") == 200) {
                    org.json.JSONObject jsonObject = object.optJSONObject("data");
                    ShareModel shareModel = com.alibaba.fastjson.JSONObject.parseObject(jsonObject.toString(), ShareModel.class);
                    rankListView.getPankShareData(shareModel);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    class GetGoldSubscriber extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onNext(String s) {

            if (!TextUtils.isEmpty(s)) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.optInt("statusCode");

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }
}
