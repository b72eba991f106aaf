/*
 * Drives the news feed and the home news screen: it fetches pages of dynamics, sends likes and
 * comments, deletes dynamics, and uploads a picture for the head icon. Requests go through the use
 * case with the signed-in user's token and a fresh subscriber. Each subscriber's onNext checks for
 * statusCode 200 and then calls whichever of the three optional views is set. A feed reply also
 * carries feed-wide data (banners, pops, message counts, an ad banner), which is copied onto every
 * item before the views receive the list. The borderId from each successful feed reply is kept as
 * the cursor for the next load-more.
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
import com.daltedor.yixiuge.appdata.utils.FileUtlis;
import com.daltedor.yixiuge.appdomain.interactor.NewsFragUseCase;
import com.daltedor.yixiuge.bean.HomeBannerBean;
import com.daltedor.yixiuge.bean.HomePopsBean;
import com.daltedor.yixiuge.bean.NewsFragBean;
import com.daltedor.yixiuge.mapper.NewsFragDataMapper;
import com.daltedor.yixiuge.mapper.XDefaultSubscriber;
import com.daltedor.yixiuge.view.activity.AppApplication;
import com.daltedor.yixiuge.view.modledata.HomeNewsView;
import com.daltedor.yixiuge.view.modledata.NewsFragView;
import com.daltedor.yixiuge.view.modledata.PopsView;

import java.util.List;
import java.util.UUID;

public class NewsFragPresenter implements Presenter {
    NewsFragUseCase mUseCase;
    NewsFragDataMapper mDataMapper;
    /**
     * Any of these three views may be unset; the feed and praise callbacks check each one for null
     * before calling it.
     */
    HomeNewsView homeNewsView;
    NewsFragView newsFragView;
    PopsView popsView;
    /**
     * Feed cursor: null at first, replaced from every successful feed reply, and sent only with
     * load-more requests.
     */
    Integer borderId = null;
    /**
     * Row index of the latest comment sent, read by CommentSubscriber when its reply arrives; a
     * later sendComment overwrites it.
     */
    public int position = -1;
    /**
     * Set by fetchDataFromServer and read by NewsFragSubscriber when the reply arrives.
     */
    public boolean isLoadMore = false;

    public NewsFragPresenter(NewsFragUseCase useCase, NewsFragDataMapper dataMapper) {
        this.mUseCase = useCase;
        this.mDataMapper = dataMapper;
    }

    public void setNewsFragView(NewsFragView userDataView) {
        newsFragView = userDataView;
    }

    public void setHomeNewsView(HomeNewsView homeNewsView) {
        this.homeNewsView = homeNewsView;
    }

    public void setPopsView(PopsView popsView) {
        this.popsView = popsView;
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
     * First-page requests send a null cursor and load-more sends borderId, always asking for 10
     * items. Without a signed-in user nothing is sent and no callback follows.
     */
    public void fetchDataFromServer(boolean isLoadMore, long userId, int clazzId) {
        NewsFragSubscriber subscriber = new NewsFragSubscriber();
        this.isLoadMore = isLoadMore;
        YiXiuUser yiXiuUser = AppApplication.getInstance().getUserInfo();
        if (yiXiuUser != null) {
            if (isLoadMore)
                mUseCase.fetchNewsFragData(subscriber, yiXiuUser.token, borderId, 10, userId, clazzId);
            else
                mUseCase.fetchNewsFragData(subscriber, yiXiuUser.token, null, 10, userId, clazzId);

        }

    }

    /**
     * Uploads the local file at path under a random key in the images folder, so repeated uploads
     * get distinct keys. On success it gives newsFragView the public address built from that key
     * and deletes the local file. On failure the file is kept, the error is only logged, and the
     * view gets no callback.
     */
    public void upLoad(final String path) {

        // 构造上传请求，bucket为上传文件到OSS上的指定空间

        final String objectKey = "images/" + UUID.randomUUID().toString() + ".jpg";
        // objectKey is final so the callback can reuse the same key when building the address.
        PutObjectRequest put = new PutObjectRequest(Constants.bucket, objectKey, path);

        AppApplication.oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // 请求成功
                AppApplication.oss.presignPublicObjectURL(Constants.bucket, objectKey);
                if (newsFragView != null)
                    newsFragView.updateUserHeadIcon("http://images.example/" + objectKey);
                // Runs only after a successful upload, so a failed upload leaves the file in
                // place.
                FileUtlis.deleFile(path);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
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

    /**
     * Always sends true as the praise flag. The position is stored on this subscriber, so each
     * reply updates the row it was sent for, even when several likes overlap.
     */
    public void sendPraiseOrCancel(long productionId, int position) {
        PraiseSubscriber subscriber = new PraiseSubscriber();
        subscriber.position = position;
        YiXiuUser yiXiuUser = AppApplication.getInstance().getUserInfo();
        if (yiXiuUser != null) {
            mUseCase.sendPraise(subscriber, true, productionId, yiXiuUser.token);
        }
    }

    /**
     * On statusCode 200, newsFragView.deleteSuccess is called with no id. Nothing is sent without
     * a signed-in user.
     */
    public void deleteDynamic(long dynamicId) {
        DeleteDynamicSubscriber subscriber = new DeleteDynamicSubscriber();
        YiXiuUser yiXiuUser = AppApplication.getInstance().getUserInfo();
        if (yiXiuUser != null) {
            mUseCase.deleteDynamicDetailInfo(subscriber, dynamicId, yiXiuUser.token);
        }
    }


    /**
     * Unlike praise, the row position is stored on the presenter while the text is stored on the
     * subscriber; replyId is passed through unchanged.
     */
    public void sendComment(String commentcontent, long productionId, long replyId, int position) {
        CommentSubscriber subscriber = new CommentSubscriber();
        this.position = position;
        subscriber.content = commentcontent;
        YiXiuUser yiXiuUser = AppApplication.getInstance().getUserInfo();
        if (yiXiuUser != null) {
            mUseCase.sendComment(subscriber, commentcontent, productionId, replyId, yiXiuUser.token);
        }
    }


    /**
     * On statusCode 200, tells newsFragView which row gained which comment text. On any other
     * status, shows the server's message field as a toast.
     */
    class CommentSubscriber extends XDefaultSubscriber<String> {
        public String content = "";

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            e.printStackTrace();
        }

        @Override
        public void onNext(String string) {
            if (!TextUtils.isEmpty(string)) {
                try {
                    JSONObject jsonObject = JSON.parseObject(string);
                    if (jsonObject.getInteger("statusCode") == 200) {
                        newsFragView.commentActionSuccess(position, content);

                    } else {
                        String msg = jsonObject.getString("message");
                        newsFragView.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reports success to each view that is set. isPraise is set true just before each call, so the
     * views always receive true.
     */
    class PraiseSubscriber extends XDefaultSubscriber<String> {
        public boolean isPraise = false;
        public int position = -1;

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            e.printStackTrace();
        }

        @Override
        public void onNext(String string) {
            if (!TextUtils.isEmpty(string)) {
                try {
                    JSONObject jsonObject = JSON.parseObject(string);
                    if (jsonObject.getInteger("statusCode") == 200) {
                        if (homeNewsView != null) {
                            isPraise=true;
                            homeNewsView.praiseActionSuccess(isPraise, position);
                        }
                        if (newsFragView != null) {
                            isPraise=true;
                            newsFragView.praiseActionSuccess(isPraise, position);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private boolean isPraise(NewsFragBean newsFragBean) {
        YiXiuUser yiXiuUser = AppApplication.getInstance().getUserInfo();
        if (newsFragBean != null) {
            if (yiXiuUser != null) {
                if (yiXiuUser.userId != 0) {
                    if (newsFragBean.praiseList != null) {
                        userList:
                        for (int i = 0; i < newsFragBean.praiseList.size(); i++) {
                            if (newsFragBean.praiseList.get(i).userId == yiXiuUser.userId) {
                                return false;
                            } else {
                                continue userList;
                            }
                        }
                    }
                }
            }
        }

        return true;
    }

    /**
     * Once the reply is non-empty, stopLoad runs before parsing, so every non-empty reply stops
     * the spinners whatever its status. An empty reply leaves that to onCompleted or onError.
     */
    class NewsFragSubscriber extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {
            stopLoad();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            stopLoad();
            e.printStackTrace();

        }

        @Override
        public void onNext(String string) {
            if (!TextUtils.isEmpty(string)) {
                stopLoad();
                try {
                    Log.e("--vvv", string);
                    JSONObject jsonObject = JSON.parseObject(string);
                    if (jsonObject.getInteger("statusCode") == 403) {
                        stopLoad();
                    }
                    if (jsonObject.getInteger("statusCode") == 200) {
                        stopLoad();
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        JSONArray jsonArray = jsonObject1.getJSONArray("dynamics");
                        String messageAvatar = jsonObject1.getString("messageAvatar");//消息头像
                        // These values are unboxed, so a 200 reply must contain messageNumber,
                        // newMessage and a bannerInfo object with an id.
                        int messageNumber = jsonObject1.getInteger("messageNumber");
                        int newMessage = jsonObject1.getInteger("newMessage");
                        JSONObject bannerInfoObj = jsonObject1.getJSONObject("bannerInfo");
                        String adBanner = bannerInfoObj.getString("banner");//广告banner
                        long adId = bannerInfoObj.getLong("id");

                        List<NewsFragBean> newsFragBeanList = JSON.parseArray(jsonArray.toString(), NewsFragBean.class);

                        List<HomeBannerBean> homeBannerBeanList = JSON.parseArray(jsonObject1.getString("banners"), HomeBannerBean.class);
                        List<HomePopsBean> homePopsBeanList = JSON.parseArray(jsonObject1.getString("pops"), HomePopsBean.class);

                        // Copies the page-wide values onto every item, so a view can read them
                        // from any row. For an empty page nothing is copied, and only popsView
                        // receives page-wide data.
                        for (int i = 0; i < newsFragBeanList.size(); i++) {
                            NewsFragBean newsFragBean = newsFragBeanList.get(i);
                            newsFragBean.messageAvatar = messageAvatar;
                            newsFragBean.homeBannerBeanList = homeBannerBeanList;
                            newsFragBean.messageNumber = messageNumber;
                            newsFragBean.popsBeanList = homePopsBeanList;
                            newsFragBean.adBanner = adBanner;
                            newsFragBean.adId = adId;
                            newsFragBean.newMessage = newMessage;
                        }
                        if (popsView != null) {
                            popsView.showPosData(homePopsBeanList);
                        }
                        if (homeNewsView != null) {
                            homeNewsView.renderPageByData(isLoadMore, newsFragBeanList);
                        }

                        // On load-more with at least one item, newsFragView gets an extra first
                        // entry that holds only the ad banner and its id in the LoadMore fields.
                        // This insert happens after homeNewsView has rendered the list. Example: a
                        // load-more page of 10 dynamics reaches newsFragView as 11 entries, the
                        // first being the ad.
                        if (newsFragView != null) {
                            if (isLoadMore)
                                if (newsFragBeanList.size() > 0) {
                                    NewsFragBean newsFragBean = new NewsFragBean();
                                    newsFragBean.adBannerLoadMore = adBanner;
                                    newsFragBean.adIdLoadMore = adId;
                                    newsFragBeanList.add(0, newsFragBean);
                                }
                            newsFragView.renderPageByData(isLoadMore, newsFragBeanList);
                        }
                        // Stored after both views render, so a parse failure earlier in the reply
                        // leaves the old cursor in place.
                        borderId = jsonObject1.getInteger("borderId");

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Hides the spinner on whichever feed views are set.
     */
    private void stopLoad() {
        if (homeNewsView != null) {
            homeNewsView.stopRefreshBar();
        }
        if (newsFragView != null) {
            newsFragView.stopRefreshBar();
        }
    }

    class DeleteDynamicSubscriber extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            e.printStackTrace();
        }

        @Override
        public void onNext(String string) {
            if (!TextUtils.isEmpty(string)) {
                JSONObject jsonObject = JSON.parseObject(string);
                if (jsonObject.getInteger("statusCode") == 200) {
                    newsFragView.deleteSuccess();
                }
            }
        }
    }

}
