/*
 * Lists and removes the user's courses for a MyCourseView, paging with a borderId cursor that the
 * server returns. requestMyCourseList fetches 10 items of either the collected courses or the
 * user's own list. A refresh clears the cursor, while load-more sends the last stored one.
 * MyCourseListSubscriber parses the JSON reply with fastjson, stores the new borderId and renders
 * CourseDetailBean items. deleteMyCourse cancels or deletes one course by id. Every request needs
 * a logged-in user and is skipped without one.
 */
package com.daltedor.yixiuge.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.daltedor.yixiuge.appdata.entity.YiXiuUser;
import com.daltedor.yixiuge.appdomain.interactor.MyCourseUseCase;
import com.daltedor.yixiuge.bean.CourseDetailBean;
import com.daltedor.yixiuge.mapper.MyCourseDataMapper;
import com.daltedor.yixiuge.mapper.XDefaultSubscriber;
import com.daltedor.yixiuge.view.activity.AppApplication;
import com.daltedor.yixiuge.view.modledata.MyCourseView;

import java.util.List;

public class MyCoursePresenter implements Presenter {

    MyCourseView myCourseView;
    MyCourseUseCase mUseCase;
    MyCourseDataMapper mDataMapper;
    public boolean isRequest = false;
    /**
     * Paging cursor taken from the latest list reply; null asks for the first page.
     */
    Integer borderId = null;
    int pageNum = 0;


    public MyCoursePresenter(MyCourseUseCase useCase, MyCourseDataMapper mapper) {
        mUseCase = useCase;
        mDataMapper = mapper;
    }

    public void setMyCourseView(MyCourseView view) {
        myCourseView = view;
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


    public void requestMyCourseList(int type, boolean isLoadMore) {
        MyCourseListSubscriber subscriber = new MyCourseListSubscriber();
        subscriber.isLoadMore = isLoadMore;
        YiXiuUser userInfo = AppApplication.getInstance().getUserInfo();
        if (userInfo != null) {
            // A refresh resets the cursor to null so the request starts from the first page, while
            // load-more keeps the borderId stored by the previous reply. For example, if the first
            // reply carries borderId 57, the next load-more sends 57.
            if (!isLoadMore) {
                borderId = null;
            }
        }

        if (userInfo == null) {
            return;
        }

        // A type of 1 asks for the collected courses and any other value asks for the user's own
        // list; both use a page size of 10.
        if (type == 1) {
            mUseCase.getMyCollectCourses(subscriber, borderId, 10, userInfo.token);
        } else {
            mUseCase.getMyCourseList(subscriber, borderId, 10, userInfo.token);
        }

    }


    /**
     * 删除或取消我的课程
     */
    public void deleteMyCourse(int type, long id) {
        DeleteSubscriber subscriber = new DeleteSubscriber();
        YiXiuUser userInfo = AppApplication.getInstance().getUserInfo();
        if (userInfo != null) {
            // A type of 1 cancels the course and any other value deletes it.
            if (type == 1) {
                mUseCase.cancelMyCourse(subscriber, id, userInfo.token);
            } else {
                mUseCase.deleteMyCourse(subscriber, id, userInfo.token);
            }


        }
    }


    /**
     * Clears the request flag and stops the view's refresh bar. It is called on completion, on
     * error and at the start of onNext.
     */
    private void stopLoadData() {
        isRequest = false;
        myCourseView.stopRefreshBar();
    }

    class MyCourseListSubscriber extends XDefaultSubscriber<String> {
        public boolean isLoadMore = false;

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
        public void onNext(String s) {
            // The refresh bar stops as soon as a reply arrives, before any parsing, so it also
            // stops when the reply is empty or malformed.
            stopLoadData();
            if (!TextUtils.isEmpty(s)) {
                try {
                    JSONObject jsonObject = JSON.parseObject(s);
                    int statusCode = jsonObject.getInteger("statusCode");
                    // Only status code 200 updates the cursor and the view; any other code leaves
                    // both unchanged.
                    if (statusCode == 200) {
                        JSONObject jsonData = jsonObject.getJSONObject("data");
                        // The cursor is stored even when the page turns out to be empty, so the
                        // next load-more uses the newest value.
                        borderId = jsonData.getInteger("borderId");
                        JSONArray arrayHotList = jsonData.getJSONArray("list");
                        // An empty load-more page returns without calling the view, so the items
                        // already shown stay unchanged; an empty refresh empties the list.
                        if (arrayHotList.size() == 0 && isLoadMore) {
                            return;
                        }

                        // The list is turned back into a string and parsed again into
                        // CourseDetailBean objects.
                        List<CourseDetailBean> works = JSON.parseArray(arrayHotList.toString(), CourseDetailBean.class);
                        myCourseView.renderPageByListData(works, isLoadMore);
                    }
                } catch (JSONException e) {
                    // A JSON parse error is printed and otherwise ignored, so the view receives
                    // nothing for that reply.
                    e.printStackTrace();
                }

            }
        }
    }

    class DeleteSubscriber extends XDefaultSubscriber<String> {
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
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                try {
                    JSONObject jsonObject = JSON.parseObject(s);
                    int statusCode = jsonObject.getInteger("statusCode");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }


}
