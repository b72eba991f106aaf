/*
 * Drives a dynamic's detail screen and its praise list. Each public method creates a subscriber,
 * reads the signed-in user's token, and starts one use-case call. The subscriber then parses the
 * fastjson response and calls NewsDetailView or NewsPraiseListView. Most requests are skipped
 * silently when no user is stored, and most handlers act only when statusCode is 200. Callback
 * state such as isLoadMore, borderId, relatedValue, praiseType, deleteType and the pending comment
 * fields lives in presenter fields set just before each request, so overlapping requests share it.
 * Deletions report through EventBus instead of the view, and voice comments are uploaded to object
 * storage before they are sent.
 */
package com.daltedor.yixiuge.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.daltedor.yixiuge.appdata.common.Constants;
import com.daltedor.yixiuge.appdata.entity.YiXiuUser;
import com.daltedor.yixiuge.appdata.utils.SharePreferenceManager;
import com.daltedor.yixiuge.appdomain.interactor.DynamicDetailUseCase;
import com.daltedor.yixiuge.bean.DynamicRelatedBean;
import com.daltedor.yixiuge.bean.EventsBean;
import com.daltedor.yixiuge.bean.PaittingDetailBean;
import com.daltedor.yixiuge.bean.PostCommentBean;
import com.daltedor.yixiuge.mapper.ProductionDetailDataMapper2;
import com.daltedor.yixiuge.mapper.XDefaultSubscriber;
import com.daltedor.yixiuge.view.activity.AppApplication;
import com.daltedor.yixiuge.view.modledata.NewsDetailView;
import com.daltedor.yixiuge.view.modledata.NewsPraiseListView;

import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class DynamicDetailPresenter implements Presenter {

    NewsPraiseListView praiseListView;
    NewsDetailView newsDetailView;

    /**
     * Cursor for the related-dynamics list. Each related response overwrites it with the
     * data.relatedValue it returns.
     */
    float relatedValue = 0;
    /**
     * Paging cursor shared by the praise-list and comment-list subscribers, so a response from
     * either one changes what the other sees.
     */
    Integer borderId = null;
    /**
     * Cleared by stopLoadData when a detail request ends. It is public, so callers can read or set
     * it.
     */
    public boolean isRequest = false;
    /**
     * Shared by the related-list and praise-list callbacks. The detail subscriber keeps its own
     * flag.
     */
    public boolean isLoadMore = false;//记录是否为加载更多
    /**
     * Pending comment fields, set by sendMyComment and read later by sendCommentValue, possibly
     * from the upload callback on another thread.
     */
    String content;
    long dynamicId;
    long replyUserId;
    int duration;
    int type;
    /**
     * Saved by sendPraise and passed back to the view by SendPraiseSubscriber.
     */
    int praiseType;
    /**
     * Set to 0 for a dynamic delete and 1 for a comment delete, then copied into
     * EventsBean.eventsType so listeners can tell the two apart.
     */
    int deleteType = 0;

    DynamicDetailUseCase mUseCase;
    ProductionDetailDataMapper2 mDataMapper;


    /**
     * 利用dagger注入方式注入构造函数
     *
     * @param fragmentUsecase
     * @param mapper
     */
    @Inject
    public DynamicDetailPresenter(DynamicDetailUseCase fragmentUsecase, ProductionDetailDataMapper2 mapper) {
        this.mUseCase = fragmentUsecase;
        this.mDataMapper = mapper;
    }

    public void setPraiseListView(NewsPraiseListView praiseListView) {
        this.praiseListView = praiseListView;
    }

    public void setNewsDetailView(NewsDetailView newsFragView) {
        newsDetailView = newsFragView;
    }

    /**
     * Pages by relatedValue instead of borderId, 10 items at a time. The request sends the
     * argument, and the subscriber replaces the field with the next value from the server.
     */
    public void getDynamicRelatedList(boolean isLoadmore, long dynamicId, float relatedValue) {
        DyRelaListSubscriber dyRelaListSubscriber = new DyRelaListSubscriber();
        this.isLoadMore = isLoadmore;
        this.relatedValue = relatedValue;
        YiXiuUser userModel;
        userModel = AppApplication.getInstance().getUserInfo();
        if (userModel != null) {
            mUseCase.getDynamicRelatedList(dyRelaListSubscriber, userModel.token, dynamicId, relatedValue, 10);
        }
    }

    /**
     * The load-more flag is stored on this subscriber instance, so overlapping detail requests
     * each keep their own flag.
     */
    public void getdynamicDetailInfo(long questionId, boolean isLoadmore) {
        ProductionDetailSubscriber productionDetailSubscriber = new ProductionDetailSubscriber();
        productionDetailSubscriber.isLoadMore = isLoadmore;
        YiXiuUser userModel;
        userModel = AppApplication.getInstance().getUserInfo();
        if (userModel != null) {
            mUseCase.getDynamicDetailInfo(productionDetailSubscriber, questionId, userModel.token);
        }
    }

    /**
     * Uploads a local audio file under the key "radio/" plus a random UUID plus ".mp3", so each
     * upload gets its own object. On success, content is replaced with a URL built from that key
     * and the comment is sent. On failure the errors are only logged and no comment is sent.
     */
    private void upLoad(String path) {
        String key = "radio/" + UUID.randomUUID().toString() + ".mp3";
        PutObjectRequest put = new PutObjectRequest(Constants.bucket, key, path);

        AppApplication.oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                AppApplication.oss.presignPublicObjectURL(Constants.bucket, key);
                content = "http://images.cdn.example/" + key;
                sendCommentValue();

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();

                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }

    /**
     * Type 1 treats content as a local file path that is uploaded first. Any other type sends
     * content as it is.
     */
    public void sendMyComment(int type, int duration, String content, long dynamicId, long replyUserId) {
        this.duration = duration;
        this.content = content;
        this.dynamicId = dynamicId;
        this.replyUserId = replyUserId;
        this.type = type;
        // The fields are set before this branch so that the upload callback, running later, still
        // reads this comment's values.
        if (type == 1) upLoad(content);
        else sendCommentValue();

    }

    /**
     * Sends whatever the comment fields hold now, so sendMyComment must run first. It is reached
     * directly for text and from the upload callback for audio.
     */
    public void sendCommentValue() {
        CommentSubscriber commentSubscriber = new CommentSubscriber();
        String token = AppApplication.getInstance().getUserInfo().token;
        mUseCase.sendCommentContent(commentSubscriber, type, duration, content, dynamicId, replyUserId, token);
    }

    /**
     * The praise type goes in a presenter field and the list position goes on the subscriber. This
     * method reads the user from SharePreferenceManager, not from AppApplication as the others do.
     */
    public void sendPraise(long targetId, int postionOrDynamic, int position) {
        SendPraiseSubscriber sendPraiseSubscriber = new SendPraiseSubscriber();
        praiseType = postionOrDynamic;
        sendPraiseSubscriber.position = position;
        YiXiuUser userModel;
        userModel = SharePreferenceManager.getUserInfo(AppApplication.getInstance());
        if (userModel != null) {
            mUseCase.sendPraise(sendPraiseSubscriber, targetId, postionOrDynamic, userModel.token);
        }
    }

    /**
     * The borderId argument goes straight to the use case. The response's borderId is stored in
     * the field and also handed to the view so it can pass it back for the next page.
     */
    public void getCommentList(Integer borderId, int pageSize, long dynamicId) {
        GetCommentSubscriber getCommentSubscriber = new GetCommentSubscriber();
        this.isLoadMore = isLoadMore;
        YiXiuUser userModel;
        userModel = AppApplication.getInstance().getUserInfo();
        if (userModel != null) {
            mUseCase.getCommentList(getCommentSubscriber, borderId, pageSize, dynamicId, userModel.token);
        }
    }

    /**
     * The refresh bar is shown before the user check. A false flag resets borderId to null so
     * paging restarts. A true flag keeps the stored cursor and marks the request as load-more.
     */
    public void getDynamicPraiseList(boolean isReFresh, long id, String type) {
        praiseListView.showRefreshBar();
        GetPraiseListSubscriber subscriber = new GetPraiseListSubscriber();
        this.isLoadMore = isReFresh;
        if (!isReFresh) {
            borderId = null;
        }
        YiXiuUser userModel;
        userModel = AppApplication.getInstance().getUserInfo();
        if (userModel != null) {
            mUseCase.getDynamicPraiseList(subscriber, borderId, 10, id, type, userModel.token);
        }
    }

    public void deleteDynamic(long id) {
        deleteType = 0;
        DeleteDynamicSubscriber subscriber = new DeleteDynamicSubscriber();
        YiXiuUser userModel;
        userModel = AppApplication.getInstance().getUserInfo();
        if (userModel != null) {
            mUseCase.deleteDynamicDetailInfo(subscriber, id, userModel.token);
        }
    }

    public void deleteDynamicComment(int id) {
        deleteType = 1;
        DeleteDynamicSubscriber subscriber = new DeleteDynamicSubscriber();
        YiXiuUser userModel;
        userModel = AppApplication.getInstance().getUserInfo();
        if (userModel != null) {
            mUseCase.deleteDynamicCommnet(subscriber, id, userModel.token);
        }
    }

    /**
     * Reports delete results only through EventBus, plus a toast on a failed status.
     */
    class DeleteDynamicSubscriber extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Posts a Boolean false, which is a different event type from the EventsBean posted on
            // a response, so listeners must subscribe to both types.
            EventBus.getDefault().post(false);
            e.printStackTrace();
        }

        @Override
        public void onNext(String result) {
            if (!TextUtils.isEmpty(result)) {
                JSONObject jsonObject = JSON.parseObject(result);
                EventsBean mBean = new EventsBean();
                mBean.eventsType = deleteType;
                // Any status other than 200 still posts an EventsBean, with resultFlag set to
                // false, and then shows the server's message.
                if (jsonObject.getInteger("statusCode") == 200) {
                    mBean.resultFlag = true;
                    EventBus.getDefault().post(mBean);
                } else {
                    mBean.resultFlag = false;
                    EventBus.getDefault().post(mBean);
                    newsDetailView.showToast(jsonObject.getString("message"));
                }
            }
        }
    }


    /**
     * Forwards the argument to the use case unchanged, using the stored token.
     */
    public void getGolds(int i) {
        GoldsSubscriber subscriber = new GoldsSubscriber();
        YiXiuUser userModel;
        userModel = AppApplication.getInstance().getUserInfo();
        if (userModel != null) {
            mUseCase.getGolds(subscriber, userModel.token, i);
        }

    }

    class GetPraiseListSubscriber extends XDefaultSubscriber<String> {
        @Override
        public void onCompleted() {
            praiseListView.stopRefreshBar();
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            praiseListView.stopRefreshBar();
        }

        @Override
        public void onNext(String userModel) {
            // Stops the bar on each response as well as on completion, so it stops as soon as data
            // arrives.
            praiseListView.stopRefreshBar();
            if (!TextUtils.isEmpty(userModel)) {
                JSONObject strBean = JSON.parseObject(userModel);
                if (strBean.getInteger("statusCode") == 200) {
                    JSONObject date = strBean.getJSONObject("data");
                    JSONArray array = date.getJSONArray("list");
                    List<YiXiuUser> youaImpression = JSON.parseArray(array.toString(), YiXiuUser.class);
                    // The cursor is stored only for load-more responses. After a fresh load,
                    // borderId stays null.
                    if (isLoadMore) {
                        borderId = date.getInteger("borderId");
                    }
                    praiseListView.renderPageByData(isLoadMore, youaImpression);
                }
            }
        }
    }

    /**
     * On status 200 the "data" object is mapped to a PostCommentBean and passed to the view.
     * Errors and other statuses reach the view only through nothing, because they are printed, not
     * shown.
     */
    class CommentSubscriber extends XDefaultSubscriber<String> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            super.onError(e);
        }

        @Override
        public void onNext(String userModel) {
            if (!TextUtils.isEmpty(userModel)) {
                JSONObject strBean = JSON.parseObject(userModel);
                if (strBean.getInteger("statusCode") == 200) {
                    JSONObject data = strBean.getJSONObject("data");
                    PostCommentBean commentBean = JSONObject.parseObject(data.toString(), PostCommentBean.class);
                    newsDetailView.sendCommentSuccess(commentBean);
                }
            }
        }
    }

    class GetCommentSubscriber extends XDefaultSubscriber<String> {
        @Override
        public void onCompleted() {
            newsDetailView.stopRefreshBar();
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            newsDetailView.stopRefreshBar();
        }

        @Override
        public void onNext(String userModel) {

            if (!TextUtils.isEmpty(userModel)) {
                JSONObject strBean = JSON.parseObject(userModel);
                if (strBean.getInteger("statusCode") == 200) {
                    JSONObject date = strBean.getJSONObject("data");

                    JSONArray array = date.getJSONArray("commentList");
                    List<PostCommentBean> youaImpression = JSON.parseArray(array.toString(), PostCommentBean.class);
                    // Stored with no load-more check, unlike the praise list. Because the field is
                    // shared, loading comments also moves the praise-list cursor.
                    borderId = date.getInteger("borderId");

                    newsDetailView.renderCommentList(youaImpression, borderId);
                }
            }
        }
    }


    class SendPraiseSubscriber extends XDefaultSubscriber<String> {
        public int position = -1;

        @Override
        public void onCompleted() {


        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onNext(String userModel) {
            if (!TextUtils.isEmpty(userModel)) {
                JSONObject strBean = JSON.parseObject(userModel);
                if (strBean.getInteger("statusCode") == 200) {
                    // Reports the praiseType from the most recent sendPraise, not one tied to this
                    // request.
                    newsDetailView.sendPraiseSuccess(praiseType);
                }
            }
        }
    }

    class DyRelaListSubscriber extends XDefaultSubscriber<String> {
        @Override
        public void onCompleted() {
            newsDetailView.stopRefreshBar();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            newsDetailView.stopRefreshBar();
            e.printStackTrace();
        }

        @Override
        public void onNext(String strBean) {
            //解析json
            if (!TextUtils.isEmpty(strBean)) {
                try {
                    JSONObject jsonBean = JSON.parseObject(strBean);
                    if (jsonBean.getInteger("statusCode") == 200) {
                        JSONObject date = jsonBean.getJSONObject("data");
                        JSONArray array = date.getJSONArray("relatedDynamics");
                        List<DynamicRelatedBean> finalBeanList;
                        finalBeanList = JSON.parseArray(array.toString(), DynamicRelatedBean.class);
                        // Keeps the server's next relatedValue so the following
                        // getDynamicRelatedList call can continue from it.
                        relatedValue = date.getFloat("relatedValue");
                        newsDetailView.renderDynamicData(isLoadMore, finalBeanList, relatedValue);
                    }
                } catch (JSONException j) {
                    j.printStackTrace();

                }
            }
        }
    }

    /**
     * This field hides the presenter's isLoadMore, so onNext reads the flag given to this request.
     */
    class ProductionDetailSubscriber extends XDefaultSubscriber<String> {
        public boolean isLoadMore = false;//记录是否为加载更多

        @Override
        public void onCompleted() {
            stopLoadData();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            stopLoadData();
            e.printStackTrace();
        }

        @Override
        public void onNext(String userModel) {
            // Runs before parsing, so the bar stops and isRequest is cleared even when the status
            // is not 200.
            stopLoadData();
            //解析json--
            if (!TextUtils.isEmpty(userModel)) {
                JSONObject JsonObject = JSON.parseObject(userModel);
                if (JsonObject.getInteger("statusCode") == 200) {
                    PaittingDetailBean newsFragBean = new PaittingDetailBean();
                    JSONObject strBean = JSON.parseObject(userModel).getJSONObject("data");
                    newsFragBean = JSONObject.parseObject(strBean.toString(), PaittingDetailBean.class);
                    newsDetailView.renderPaittingData(newsFragBean, isLoadMore);
                }
            }
        }
    }

    /**
     * Shared cleanup for every way a detail request can end: response, completion or error.
     */
    private void stopLoadData() {
        newsDetailView.stopRefreshBar();
        isRequest = false;
    }

    class NewsFragSubscriber extends XDefaultSubscriber<String> {
        @Override
        public void onCompleted() {
            newsDetailView.stopRefreshBar();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            newsDetailView.stopRefreshBar();
            e.printStackTrace();
        }

        @Override
        public void onNext(String strBean) {

            //解析json
            if (!TextUtils.isEmpty(strBean)) {
                try {
                    JSONObject jsonBean = JSON.parseObject(strBean);
                    if (jsonBean.getInteger("statusCode") == 200) {
                        JSONObject date = jsonBean.getJSONObject("data");
                        JSONArray array = date.getJSONArray("dynamics");

                        List<DynamicRelatedBean> finalBeanList;
                        finalBeanList = JSON.parseArray(array.toString(), DynamicRelatedBean.class);
                        // The cursor is advanced only on load-more responses.
                        if (isLoadMore) {
                            borderId = date.getInteger("borderId");
                        }
                    }
                } catch (JSONException j) {
                    j.printStackTrace();

                }
            }
        }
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

    class GoldsSubscriber extends XDefaultSubscriber<String>{
        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                try {
                    // Uses org.json here rather than fastjson. getString throws when a key is
                    // missing, and that exception is caught and printed.
                    org.json.JSONObject jsonObject = new org.json.JSONObject(s);
                    String message = jsonObject.getString("message");
                    String statusCode = jsonObject.getString("statusCode");
                    if (statusCode.equals("200")){
                    }
                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
