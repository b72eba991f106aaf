/*
 * Loads a homework's detail and its student works page by page, and sends likes and deletions for
 * single works, reporting each result to a HomeWorkDetailView. Each call passes a subscriber and
 * the user's token to the injected WorkDetailUseCase. Each subscriber parses a JSON string and
 * tells the view of success only when statusCode is 200. The isRequest flag lets only one list
 * request run at a time, and the borderId from each list response is sent back as the cursor for
 * the next load-more call. setHomeWorkDetailView must be called before any request.
 */
package com.daltedor.yixiuge.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.daltedor.yixiuge.appdata.entity.YiXiuUser;
import com.daltedor.yixiuge.appdata.utils.SharePreferenceManager;
import com.daltedor.yixiuge.appdomain.interactor.WorkDetailUseCase;
import com.daltedor.yixiuge.bean.HomeWorkBean;
import com.daltedor.yixiuge.bean.HomeWorkDetailProduction;
import com.daltedor.yixiuge.bean.NewsFragBean;
import com.daltedor.yixiuge.mapper.WorkDetailDataMapper;
import com.daltedor.yixiuge.mapper.XDefaultSubscriber;
import com.daltedor.yixiuge.view.activity.AppApplication;
import com.daltedor.yixiuge.view.modledata.HomeWorkDetailView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkDetailPresenter implements Presenter {
    WorkDetailUseCase mUseCase;
    WorkDetailDataMapper mDataMapper;
    HomeWorkDetailView homeWorkFragView;

    /**
     * Cursor taken from the last list response. It is null until one arrives, so a load-more
     * before any response also sends null.
     */
    Integer borderId = null;
    /**
     * Mode of the list request in flight, read when its response is rendered.
     */
    boolean isLoadMore;
    /**
     * Last position passed to deleteWorkItem, or -1 before any call.
     */
    public int position = -1;
    /**
     * True from sending a list request until stopLoad. While true, further list calls return
     * early. stopLoad also runs on like and delete errors, which clears this flag too.
     */
    public boolean isRequest = false;

    @Inject
    public WorkDetailPresenter(WorkDetailUseCase mUseCase, WorkDetailDataMapper mDataMapper) {
        this.mUseCase = mUseCase;
        this.mDataMapper = mDataMapper;
    }

    /**
     * showRefreshBar runs even when a request is in flight and the call returns early. The
     * pending response is then rendered with the flag it was sent with.
     */
    public void getStudentWorksList(long homeworkId,boolean isLoadMore) {
        homeWorkFragView.showRefreshBar();
        if (isRequest) {
            return;
        }
        this.isLoadMore = isLoadMore;
        isRequest = true;
        ProductionListSubscriber subscriber = new ProductionListSubscriber();
        YiXiuUser mUser = AppApplication.getInstance().getUserInfo();
        // Load-more continues from the saved borderId, while a refresh asks from the start with
        // null. Both request 10 items.
        if (isLoadMore) {
            mUseCase.getStudentWorksList(subscriber, this.borderId, 10 , homeworkId,mUser.token);
        } else {
            mUseCase.getStudentWorksList(subscriber, null,10,homeworkId, mUser.token);
        }
    }


    public void setHomeWorkDetailView(HomeWorkDetailView fragView) {
        homeWorkFragView = fragView;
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

    public void sendPraiseOrCancel(NewsFragBean newsFragBean, int type) {
    }

    private boolean isPraise(NewsFragBean newsFragBean) {
        YiXiuUser mUser = AppApplication.getInstance().getUserInfo();
        return true;
    }



    /**
     * Sends the like with the saved user's token. The position is kept on the subscriber, so
     * sendPraiseSuccess reports the row of this call. With no saved user nothing is sent and the
     * view gets no callback.
     */
    public void sendPraise(long studentWorkId, int isLike, final int position) {
        SendPraiseSubscriber subscriber = new SendPraiseSubscriber();
        subscriber.position = position;
        YiXiuUser mUser = SharePreferenceManager.getUserInfo(AppApplication.getInstance());
        if (mUser != null) {
            mUseCase.sendPraise(subscriber, studentWorkId, mUser.token);
        }
    }
    public void deleteWorkItem(long id,int position) {
        DeleteItemSubscriber subment = new DeleteItemSubscriber();
        // Kept on the presenter and on the subscriber. deleteItemSuccess reports the position
        // of its own call.
        this.position = position;
        subment.position = position;
        YiXiuUser loginUser = SharePreferenceManager.getUserInfo(AppApplication.getInstance());
        if (loginUser != null) {
            mUseCase.deleteItem(subment, id, loginUser.token);
        }
    }

    /**
     * Clears the request guard and hides the refresh bar. It runs on every list outcome and on
     * like or delete errors.
     */
    private void stopLoad() {
        isRequest = false;
        homeWorkFragView.stopRefreshBar();
    }

    class DeleteItemSubscriber extends XDefaultSubscriber<String> {
        public int position = -1;

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            stopLoad();
            e.printStackTrace();
        }

        @Override
        public void onNext(String string) {
            if (!TextUtils.isEmpty(string)) {
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    // optInt gives 0 when statusCode is missing or not a number, so such a body is
                    // treated as a failure.
                    if (jsonObject.optInt("statusCode") == 200) {
                        homeWorkFragView.deleteItemSuccess(position);
                    } else {
                        homeWorkFragView.deleteItemFail(jsonObject.optString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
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
            stopLoad();
            e.printStackTrace();
        }

        @Override
        public void onNext(String string) {
            if (!TextUtils.isEmpty(string)) {
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    if (jsonObject.optInt("statusCode") == 200) {
                        homeWorkFragView.sendPraiseSuccess(position);
                    } else {
                        homeWorkFragView.sendPraiseFail(jsonObject.optString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    class ProductionListSubscriber extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {
            stopLoad();
        }

        @Override
        public void onError(Throwable e) {
            stopLoad();
            e.printStackTrace();
        }

        @Override
        public void onNext(String string) {
            // Runs before parsing so the guard is cleared even if parsing throws. Calling it again
            // in onCompleted only repeats the same reset.
            stopLoad();
            if (!TextUtils.isEmpty(string)) {
                try {
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(string);
                    if (jsonObject.getInteger("statusCode") == 200) {
                        com.alibaba.fastjson.JSONObject jsonData = jsonObject.getJSONObject("data");
                        com.alibaba.fastjson.JSONObject jsonHomework = jsonData.getJSONObject("homework");
                        JSONArray jsonArray1 = jsonData.getJSONArray("hotStudentWorks");
                        JSONArray jsonArray2 = jsonData.getJSONArray("studentWorks");
                        // Each part is turned back into a string and parsed into beans by
                        // fastjson.
                        HomeWorkBean homeWorkBean= JSON.parseObject(jsonHomework.toString(),HomeWorkBean.class);
                        List<HomeWorkDetailProduction> hotworks = JSON.parseArray(jsonArray1.toString(),HomeWorkDetailProduction.class);
                        List<HomeWorkDetailProduction> stuworks = JSON.parseArray(jsonArray2.toString(),HomeWorkDetailProduction.class);
                        List<HomeWorkDetailProduction> works = new ArrayList();
                        // Saved as the cursor for the next load-more request.
                        borderId = jsonData.getInteger("borderId");

                        // Hot works come first, then regular works. For example, 2 hot and 10
                        // regular give a list of 12 with the hot ones at indexes 0 and 1.
                        works.addAll(hotworks);
                        works.addAll(stuworks);
                        // The view receives the homework and the merged list in two calls, both
                        // with the flag the request was sent with.
                        homeWorkFragView.renderPageByData(homeWorkBean,isLoadMore);
                        homeWorkFragView.renderPageByData(works,isLoadMore);
                    }
                } catch (com.alibaba.fastjson.JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
