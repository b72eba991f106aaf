/*
 * Requests a user's home-page data through the use case and hands each JSON reply to one of three
 * views, using a fresh subscriber per request. Each public request method reads the signed-in user
 * from the application and passes its token. Each subscriber's onNext checks for statusCode 200,
 * parses the data object and calls the matching view. The shared isLoadMore flag, set just before
 * a list request, tells the view whether to append or replace. Each successful list reply
 * overwrites its paging cursor from borderId, so the next load-more continues from there. The
 * views a request reports to must be set before that request is made.
 */
package com.daltedor.yixiuge.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.daltedor.yixiuge.appdata.entity.YiXiuUser;
import com.daltedor.yixiuge.appdomain.interactor.MyProductUseCase;
import com.daltedor.yixiuge.bean.HomeWorkUserCenter;
import com.daltedor.yixiuge.bean.NewsFragBean;
import com.daltedor.yixiuge.bean.UserHomePageBean;
import com.daltedor.yixiuge.bean.UserProductionBean;
import com.daltedor.yixiuge.mapper.MyProductDataMapper;
import com.daltedor.yixiuge.mapper.XDefaultSubscriber;
import com.daltedor.yixiuge.share.model.ShareModel;
import com.daltedor.yixiuge.view.activity.AppApplication;
import com.daltedor.yixiuge.view.modledata.HomeNewsView;
import com.daltedor.yixiuge.view.modledata.HomePageWorkView;
import com.daltedor.yixiuge.view.modledata.MyProductView;

import java.util.List;

/**
 * Backs a user's home page: profile, dynamics, student works and share info. The dynamics and the
 * student works each page on their own cursor.
 */
public class MyProductPresenter implements Presenter {
    /**
     * Issues every network request; each call takes the subscriber that will receive the raw reply
     * string.
     */
    MyProductUseCase mUseCase;
    MyProductDataMapper mDataMapper;
    HomeNewsView newsView;
    HomePageWorkView workView;
    MyProductView myProductView;
    /**
     * Shared by getDynaimcList and getStudentWorksList; the subscribers read its value when the
     * reply arrives, not the value it had when the request was sent.
     */
    public boolean isLoadMore;
    /**
     * Dynamics paging cursor: null until the first successful reply, then replaced by that reply's
     * borderId, and sent only with load-more requests.
     */
    Integer borderId = null;
    /** The student works' paging cursor, kept as borderId is. */
    Integer worksBorderId = null;
    /**
     * Cleared by stopLoadData whenever a home-page or share request ends.
     */
    public boolean isRequest = false;
    public final int mPageSize = 6;

    public MyProductPresenter(MyProductUseCase useCase, MyProductDataMapper dataMapper) {
        this.mUseCase = useCase;
        this.mDataMapper = dataMapper;
    }

    public void setNewsView(HomeNewsView userDataView) {
        newsView = userDataView;
    }


    public void setHomePageWorkView(HomePageWorkView homePageWorkView) {
        workView = homePageWorkView;
    }

    public void setMyProductView(MyProductView myProductView) {
        this.myProductView = myProductView;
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
     * The last argument is true only when userId matches the signed-in user, marking the page as
     * the user's own. With no signed-in user, no request is sent and no view callback follows.
     */
    public void getUserInfomation(long userId) {
        UserHomePageSubscriber subscriber = new UserHomePageSubscriber();
        YiXiuUser yiXiuUser = AppApplication.getInstance().getUserInfo();

        if (yiXiuUser != null) {
            if (userId == yiXiuUser.userId) {
                mUseCase.getUserhomepage(subscriber, yiXiuUser.token, userId, true);
            } else {
                mUseCase.getUserhomepage(subscriber, yiXiuUser.token, userId, false);
            }
        }
    }

    /**
     * A first-page call sends a null cursor, and load-more sends the stored borderId, always
     * asking for 10 items. Example: after a reply carrying borderId 57, getDynaimcList(true, ...)
     * passes 57 and the reply then replaces it with its own borderId.
     */
    public void getDynaimcList(boolean isLoadMore, long userId, int clazzId) {
        NewsFragSubscriber subscriber = new NewsFragSubscriber();
        this.isLoadMore = isLoadMore;
        YiXiuUser yiXiuUser = AppApplication.getInstance().getUserInfo();
        if (yiXiuUser != null) {
            if (isLoadMore)
                mUseCase.getDynaimcList(subscriber, yiXiuUser.token, borderId, 10, userId, clazzId);
            else
                mUseCase.getDynaimcList(subscriber, yiXiuUser.token, null, 10, userId, clazzId);

        }

    }

    /**
     * Requests share info for one production; the reply reaches myProductView.getShareData.
     * Nothing is sent without a signed-in user.
     */
    public void collectionShare(long productionId, int productionType) {
        CollectionShareSubscriber subscriber = new CollectionShareSubscriber();
        YiXiuUser yiXiuUser = AppApplication.getInstance().getUserInfo();
        if (yiXiuUser != null) {
            mUseCase.collectionShare(subscriber, yiXiuUser.token, productionId, productionType);
        }
    }

    public void getStudentWorksList(long userId, boolean isLoadMore) {
        // The spinner is shown before the request, and WorksListSubscriber hides it on completion
        // or error, so workView must be set before calling.
        workView.showRefreshBar();
        this.isLoadMore = isLoadMore;
        WorksListSubscriber subscriber = new WorksListSubscriber();
        YiXiuUser yiXiuUser = AppApplication.getInstance().getUserInfo();
        // Follows the same cursor rule as getDynaimcList but with worksBorderId, so the works list
        // and the dynamics list page independently.
        if (isLoadMore)
            mUseCase.getStudentWorksList(subscriber, yiXiuUser.token, worksBorderId, 10, userId);
        else
            mUseCase.getStudentWorksList(subscriber, yiXiuUser.token, null, 10, userId);

    }


    /**
     * Ends a home-page request by clearing isRequest and hiding myProductView's spinner. It needs
     * myProductView to be set.
     */
    private void stopLoadData() {
        isRequest = false;
        myProductView.stopRefreshBar();

    }


    class MyProductSubscriber extends XDefaultSubscriber<String> {//作品列表，只更新 borderId

        @Override
        public void onCompleted() {
            stopLoadData();
        }

        @Override
        public void onError(Throwable e) {
            stopLoadData();
            e.printStackTrace();
        }

        @Override
        public void onNext(String string) {
            stopLoadData();
            if (!TextUtils.isEmpty(string)) {
                try {
                    JSONObject jsonObject = JSON.parseObject(string);
                    if (jsonObject.getInteger("statusCode") == 200) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        borderId = jsonObject1.getInteger("borderId");
                        JSONArray jsonArray = jsonObject1.getJSONArray("studentWorks");
                        JSON.parseArray(jsonArray.toString(), UserProductionBean.class);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Receives one dynamics page and renders it with the isLoadMore value current at reply time.
     * It then stores borderId for the next load-more. A reply with another statusCode, or JSON
     * that does not parse, changes neither the view nor the cursor.
     */
    class NewsFragSubscriber extends XDefaultSubscriber<String> {


        @Override
        public void onCompleted() {
            newsView.stopRefreshBar();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            newsView.stopRefreshBar();
            e.printStackTrace();

        }

        @Override
        public void onNext(String string) {
            if (!TextUtils.isEmpty(string)) {
                try {
                    JSONObject jsonObject = JSON.parseObject(string);
                    if (jsonObject.getInteger("statusCode") == 200) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        JSONArray jsonArray = jsonObject1.getJSONArray("dynamics");
                        List<NewsFragBean> newsFragBeanList = JSON.parseArray(jsonArray.toString(), NewsFragBean.class);
                        if (newsView != null) {
                            newsView.renderPageByData(isLoadMore, newsFragBeanList);
                        }
                        // Set after rendering, so the cursor advances only on a successful reply.
                        // A reply without borderId stores null, which makes the next load-more ask
                        // for the first page again.
                        borderId = jsonObject1.getInteger("borderId");

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Follows the same flow as NewsFragSubscriber, but for student works: items map to
     * HomeWorkUserCenter and the cursor goes to worksBorderId. renderPageByWorkData takes the list
     * first and the flag second.
     */
    class WorksListSubscriber extends XDefaultSubscriber<String> {//作品列表

        @Override
        public void onCompleted() {
            workView.stopRefreshBar();

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            workView.stopRefreshBar();
            e.printStackTrace();

        }

        @Override
        public void onNext(String string) {
            if (!TextUtils.isEmpty(string)) {
                try {
                    JSONObject jsonObject = JSON.parseObject(string);
                    if (jsonObject.getInteger("statusCode") == 200) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        JSONArray jsonArray = jsonObject1.getJSONArray("studentWorks");
                        List<HomeWorkUserCenter> newsFragBeanList = JSON.parseArray(jsonArray.toString(), HomeWorkUserCenter.class);
                        if (workView != null) {
                            workView.renderPageByWorkData(newsFragBeanList, isLoadMore);
                        }
                        worksBorderId = jsonObject1.getInteger("borderId");

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Calls stopLoadData on every callback, including first thing in onNext, so the spinner stops
     * even when the reply is empty or fails to parse.
     */
    class UserHomePageSubscriber extends XDefaultSubscriber<String> {//个人主页获取数据作品等

        public UserHomePageSubscriber() {
        }

        @Override
        public void onCompleted() {
            stopLoadData();
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            stopLoadData();
            super.onError(e);
        }

        @Override
        public void onNext(String string) {
            stopLoadData();
            if (!TextUtils.isEmpty(string)) {

                UserHomePageBean userHomePageBean = new UserHomePageBean();
                try {
                    // Uses org.json here: optInt yields 0 for a missing statusCode, so the 200
                    // check just fails. Only the data value is then handed to fastjson.
                    org.json.JSONObject jsonObject = new org.json.JSONObject(string);
                    if (jsonObject.optInt("statusCode") == 200) {
                        String data = jsonObject.optString("data");
                        userHomePageBean = JSON.parseObject(data, UserHomePageBean.class);
                        myProductView.renderUserHomePageData(userHomePageBean);
                    }
                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Converts the data object of a share reply to ShareModel by turning the org.json object back
     * into text and parsing it with fastjson. A reply with no data object throws on toString; the
     * broad Exception catch absorbs this, so the reply is dropped and no view callback follows.
     */
    class CollectionShareSubscriber extends XDefaultSubscriber<String> {//获取分享信息

        public CollectionShareSubscriber() {
        }

        @Override
        public void onCompleted() {
            myProductView.stopRefreshBar();

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            myProductView.stopRefreshBar();
            e.printStackTrace();
        }

        @Override
        public void onNext(String string) {
            if (!TextUtils.isEmpty(string)) {
                try {
                    org.json.JSONObject jsonObject = new org.json.JSONObject(string);
                    if (jsonObject.optInt("statusCode") == 200) {
                        org.json.JSONObject object = jsonObject.optJSONObject("data");
                        ShareModel shareModel = JSONObject.parseObject(object.toString(), ShareModel.class);
                        myProductView.getShareData(shareModel);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Sends a like for productionId using the signed-in user's token.
     */
    public void sendProductionPraise(long productionId) {
        SendPraiseSubscriber subscriber = new SendPraiseSubscriber();
        YiXiuUser user = AppApplication.getInstance().getUserInfo();
        String token = user.token;
        mUseCase.sendProductionPraise(subscriber, productionId, token);
    }

    class SendPraiseSubscriber extends XDefaultSubscriber<String> {
        public int position = -1;

        SendPraiseSubscriber() {

        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onNext(String string) {
            if (!TextUtils.isEmpty(string)) {
                JSONObject jsonObject = JSON.parseObject(string);
                jsonObject.getInteger("statusCode").intValue();
            }


        }
    }
}
