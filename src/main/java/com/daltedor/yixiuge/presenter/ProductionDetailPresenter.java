/*
 * Drives a production detail screen. It loads the production's detail and its comment pages
 * through the use case, and it sends text or uploaded audio comments, praises and deletions. Each
 * request gets a new inner subscriber, whose callbacks parse the JSON reply, check for statusCode
 * 200 and call back into the ProductionDetailView. setHomeWorkDetailView must run before any
 * request, because every reply path reaches productionDetailView. State shared between calls:
 * sendMyComment stores the comment fields that sendCommentValue reads later, each new subscriber
 * copies CASE_CODE, and borderId from one comment page is the cursor for the next load-more.
 */
package com.daltedor.yixiuge.presenter;

import android.os.Handler;
import android.os.Looper;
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
import com.daltedor.yixiuge.appdomain.interactor.ProductionDetailUseCase;
import com.daltedor.yixiuge.bean.HomeWorkDetailProduction;
import com.daltedor.yixiuge.bean.PostCommentBean;
import com.daltedor.yixiuge.mapper.ProductionDetailDataMapper;
import com.daltedor.yixiuge.mapper.XDefaultSubscriber;
import com.daltedor.yixiuge.view.activity.AppApplication;
import com.daltedor.yixiuge.view.modledata.ProductionDetailView;

import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

public class ProductionDetailPresenter implements Presenter {
    /**
     * Receives every result; it stays null until setHomeWorkDetailView is called.
     */
    ProductionDetailView productionDetailView;

    ProductionDetailUseCase mUseCase;//对应操作的类
    ProductionDetailDataMapper mDataMapper;
    /**
     * stopLoadData resets this to false whenever a detail reply or a non-empty comment page
     * arrives, or a detail request ends.
     */
    public boolean isRequest = false;


    //在构造方法中，执行依赖注入
    @Inject
    public ProductionDetailPresenter(ProductionDetailUseCase useCase, ProductionDetailDataMapper mapper) {
        this.mUseCase = useCase;
        this.mDataMapper = mapper;
    }

    public void setHomeWorkDetailView(ProductionDetailView fragView) {
        productionDetailView = fragView;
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
     * 获取作品详情
     */
    public void getProductionDetailInfo(long questionId, boolean isLoadMore) {
        // The refresh bar is shown only when a request follows. Only a subscriber callback hides
        // it again.
        this.isLoadMore = isLoadMore;
        ProductionDetailSubscriber mSubscriber = new ProductionDetailSubscriber();
        YiXiuUser user = SharePreferenceManager.getUserInfo(AppApplication.getInstance());
        // With no stored user no request is sent and the refresh bar is left as it was.
        if (user != null) {
            productionDetailView.showRefreshBar();
            mUseCase.getProductionDetailDetailInfo(mSubscriber, user.token, questionId);
        }
    }

    /**
     * Holds the load-more flag from the most recent getProductionDetailInfo or getCommentList
     * call. The comment subscriber reads its own copy instead.
     */
    boolean isLoadMore;

    /**
     * 获取到的作品信息
     */
    class ProductionDetailSubscriber extends XDefaultSubscriber<String> {
        public boolean isLoadMore = false;//是否是加载更多

        @Override
        public void onNext(String string) {
            // Loading stops before parsing, so the bar hides even when the reply is empty or not
            // 200.
            stopLoadData();
            if (!TextUtils.isEmpty(string)) {
                try {
                    JSONObject json = JSON.parseObject(string);
                    int code = json.getInteger("statusCode");
                    if (code == 200) {
                        JSONObject jsonData = json.getJSONObject("data");
                        JSONObject questions = jsonData.getJSONObject("homework");
                        JSONArray teacherCommentList = jsonData.getJSONArray("teacherCommentList");
                        JSONArray stuCommentList = jsonData.getJSONArray("commentList");
                        // The whole data object, not just homework, is bound to
                        // HomeWorkDetailProduction, and only that bean reaches the view.
                        HomeWorkDetailProduction mHomeWorkDetailBean = JSON.parseObject(jsonData.toString(), HomeWorkDetailProduction.class);
                        productionDetailView.renderPageByData( mHomeWorkDetailBean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Both terminal callbacks also stop loading, so the bar hides whether the stream ends
         * normally or with an error.
         */
        @Override
        public void onCompleted() {
            stopLoadData();
        }

        @Override
        public void onError(Throwable e) {
            stopLoadData();
            super.onError(e);
            e.printStackTrace();
        }
    }


    /**
     * sendMyComment stores these comment fields so that sendCommentValue can read them, possibly
     * later, from the upload callback.
     */
    String content;
    int duration;
    long dynamicId;
    long replyUserId;
    int type;
    /**
     * Picks how a response is reported: 1 comment praise, 2 send comment, 3 delete production, 4
     * delete comment, 5 production praise. Each subscriber copies it when it is created. With
     * overlapping requests it holds the code of the one started most recently.
     */
    int CASE_CODE = 0;

    public void sendMyComment(int type, int duration, String content, long dynamicId, long replyUserId) {
        this.duration = duration;
        this.content = content;
        this.dynamicId = dynamicId;
        this.replyUserId = replyUserId;
        this.type = type;
        // Type 1 means content is a local audio file path. The file is uploaded first, and the
        // upload callback replaces content with the uploaded URL before sending. Every other type
        // sends content as it is.
        if (type == 1) {
            upLoad(content);
        } else {
            CASE_CODE = 2;
            sendCommentValue();
        }
    }

    public void sendCommentValue() {
        // This is set again here because the upload path reaches this method without going through
        // sendMyComment's else branch. It must come before the subscriber is created, because the
        // subscriber copies it.
        CASE_CODE = 2;
        CommentSubscriber mSubscriber = new CommentSubscriber();
        // getUserInfo is dereferenced without a check, so the sending, praise and delete calls
        // require a logged-in user, unlike the detail and comment-list loads.
        String token = AppApplication.getInstance().getUserInfo().token;
        mUseCase.sendCommentContent(mSubscriber, type, duration, content, dynamicId, replyUserId, token);
    }

    /**
     * 删除自己的作品。
     *
     * @param dynamicId
     */
    public void deleteProduction(long dynamicId) {
        // With code 3, a 200 reply makes CommentSubscriber call deleteSuccess.
        CASE_CODE = 3;
        CommentSubscriber mSubscriber = new CommentSubscriber();
        String token = AppApplication.getInstance().getUserInfo().token;
        mUseCase.delteteProduction(mSubscriber, dynamicId, token);
    }

    public void delteteComment(long dynamicId) {
        // With code 4, a 200 reply makes no view call, while a failure still shows the server
        // message.
        CASE_CODE = 4;
        CommentSubscriber mSubscriber = new CommentSubscriber();
        String token = AppApplication.getInstance().getUserInfo().token;
        mUseCase.delteteComment(mSubscriber, dynamicId, token);
    }

    /**
     * dynamicId 是评论的ID
     *
     * @param dynamicId
     */
    public void sendCommentPraise(long dynamicId) {
        CASE_CODE = 1;
        SendPraiseSubscriber mSubscriber = new SendPraiseSubscriber();
        String token = AppApplication.getInstance().getUserInfo().token;
        mUseCase.sendCommentPraise(mSubscriber, dynamicId, token);
    }


    /**
     * 给作品点赞
     *
     * @param dynamicId
     */
    public void sendProductionPraise(long dynamicId) {
        CASE_CODE = 5;
        SendPraiseSubscriber mSubscriber = new SendPraiseSubscriber();
        String token = AppApplication.getInstance().getUserInfo().token;
        mUseCase.sendProductionPraise(mSubscriber, dynamicId, token);
    }

    class SendPraiseSubscriber extends XDefaultSubscriber<String> {
        public int position = -1;
        /**
         * The code is copied when the subscriber is built, so a later request that changes
         * CASE_CODE does not change how this reply is reported.
         */
        private final int caseCode = CASE_CODE;

        @Override
        public void onNext(String string) {
            if (!TextUtils.isEmpty(string)) {
                JSONObject json = JSON.parseObject(string);
                int code = json.getInteger("statusCode");
                if (code == 200) {
                    // caseCode lets the view tell a comment praise (1) from a production praise
                    // (5).
                    productionDetailView.sendPraiseSuccess(caseCode);
                }
            }
        }

        @Override
        public void onCompleted() {

        }

        /**
         * Failures are only logged; the view is not told.
         */
        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

    }

    public static final String MULTIPART_FORM_DATA = "application/octet-stream";

    private void upLoad(String path) {
        String uploadFilePath = path;
        //需要提前生成objectKey,回调地址也需要。
        String objectKey = "radio/" + UUID.randomUUID().toString() + ".mp3";
        PutObjectRequest put = new PutObjectRequest(Constants.bucket, objectKey, uploadFilePath);

        // asyncPutObject returns at once and the result arrives later in a callback, which may run
        // off the main thread; for that reason the failure toast is posted to the main looper.
        AppApplication.oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // content now holds the public URL built from objectKey. sendCommentValue sends it
                // with the type, duration, dynamicId and replyUserId that sendMyComment stored.
                content = "http://images.example/" + objectKey;
                sendCommentValue();
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常: the comment is not sent and the view is told on the main thread
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        productionDetailView.showToast("评论失败，请重试");
                    }
                });
                // Either exception may be null, so each is checked separately before it is logged.
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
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

    public void sendMySoundComment(String path, String length, long id, String replyShowName) {
        long userId = SharePreferenceManager.getUserInfo(AppApplication.getInstance()).userId;
    }


    /**
     * 获取发表的作品评论信息。 postId是作品的ID
     */
    Integer borderId = null;

    /**
     * A refresh passes null as the border and a load-more passes the borderId saved from the last
     * page, always asking for 10 comments. For example, if the previous page returned borderId 57,
     * the next load-more sends 57.
     */
    public void getCommentList(boolean isLoadMore, long postId) {
        GetCommentSubscriber mSubscriber = new GetCommentSubscriber();
        this.isLoadMore = isLoadMore;
        // The subscriber keeps its own copy, so a later call cannot change the flag this page is
        // rendered with.
        mSubscriber.isLoadMore = isLoadMore;
        YiXiuUser user = AppApplication.getInstance().getUserInfo();
        if (user != null) {
            if (isLoadMore)
                mUseCase.getCommentList(mSubscriber, borderId, 10, postId, user.token);
            else
                mUseCase.getCommentList(mSubscriber, null, 10, postId, user.token);
        }
    }

    /**
     * 获取评论信息
     */
    class GetCommentSubscriber extends XDefaultSubscriber<String> {
        public boolean isLoadMore = false;//是否是加载更多

        @Override
        public void onNext(String string) {
            if (!TextUtils.isEmpty(string)) {
                // Only a non-empty reply stops loading here; onCompleted and onError hide the bar
                // in any case.
                stopLoadData();
                try {
                    JSONObject json = JSON.parseObject(string);
                    int code = json.getInteger("statusCode");
                    if (code == 200) {
                        JSONObject jsonData = json.getJSONObject("data");
                        JSONArray jsonArray = jsonData.getJSONArray("commentList");
                        List<PostCommentBean> commentList = JSON.parseArray(jsonArray.toString(), PostCommentBean.class);
                        // borderId is saved before rendering, so the next load-more continues
                        // after this page. If data has no borderId it becomes null, and the next
                        // load-more asks for the first page, as a refresh does.
                        borderId = jsonData.getInteger("borderId");
                        productionDetailView.renderPageByCommentData(commentList, isLoadMore);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onCompleted() {
            productionDetailView.stopRefreshBar();
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            productionDetailView.stopRefreshBar();
        }
    }


    class CommentSubscriber extends XDefaultSubscriber<String> {
        private final int caseCode = CASE_CODE;

        @Override
        public void onNext(String string) {
            if (!TextUtils.isEmpty(string)) {
                JSONObject json = JSON.parseObject(string);
                int code = json.getInteger("statusCode");
                // On 200 the view is told according to caseCode. Case 4 has no view callback.
                if (code == 200) {
                    if (caseCode == 2) {
                        productionDetailView.sendCommentSuccess();
                    } else if (caseCode == 3) {
                        productionDetailView.deleteSuccess(caseCode, true);
                    } else if (caseCode == 4) {

                    }
                } else {
                    // Any status other than 200 shows the server's message, whichever request was
                    // made.
                    productionDetailView.showToast(json.getString("message"));
                }
            }
        }


        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            e.printStackTrace();
        }
    }

    /**
     * Shared by the detail subscriber and the comment-page subscriber; it hides the refresh bar
     * and clears isRequest.
     */
    private void stopLoadData() {
        productionDetailView.stopRefreshBar();
        //加载完毕了 设置正在请求数据为fasle
        isRequest = false;
    }
}
