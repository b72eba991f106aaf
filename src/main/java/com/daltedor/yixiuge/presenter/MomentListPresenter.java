/*
 * Loads pages of moments and deletes single moments for a MomentListView. getMomentListData sends
 * a request for a page of 10 items using the logged-in user's token. The isRequest flag lets only
 * one list request run at a time. MomentListSubscriber clears that flag and stops the refresh bar
 * when the stream completes or fails. deleteMoment sends a delete with the user's id and token.
 * MomentSubscriber then reports either success with the list index or failure with the server
 * message. The view must be set through setMomentListView before replies arrive.
 */
package com.daltedor.yixiuge.presenter;

import android.text.TextUtils;

import com.daltedor.yixiuge.appdata.entity.YiXiuUser;
import com.daltedor.yixiuge.appdomain.interactor.MomentListUseCase;
import com.daltedor.yixiuge.bean.CommonBean;
import com.daltedor.yixiuge.mapper.MomentListDataMapper;
import com.daltedor.yixiuge.mapper.XDefaultSubscriber;
import com.daltedor.yixiuge.view.activity.AppApplication;
import com.daltedor.yixiuge.view.modledata.MomentListView;

/**
 * 朋友圈数据控制
 */
public class MomentListPresenter implements Presenter {
    MomentListView momentListView;
    MomentListUseCase momentListUseCase;
    MomentListDataMapper mDataMapper;

    /**
     * List index from the latest deleteMoment call. Each delete reply reports the index kept on
     * its own subscriber.
     */
    int position = -1;

    /**
     * True while a list request is outstanding. It is set only when a request is actually sent, so
     * a missing user leaves it false.
     */
    public boolean isRequest = false;

    public MomentListPresenter(MomentListUseCase useCase, MomentListDataMapper mapper) {
        momentListUseCase = useCase;
        mDataMapper = mapper;
    }

    public void setMomentListView(MomentListView view) {
        momentListView = view;
    }


    public void getMomentListData(int page, boolean isLoadMore, long userId) {
        // A call made while a page is still loading is dropped, not queued.
        if (isRequest) {
            return;
        }
        try {
            MomentListSubscriber subscriber = new MomentListSubscriber();
            subscriber.isLoadMore = isLoadMore;
            YiXiuUser userInfo = AppApplication.getInstance().getUserInfo();
            if (userInfo != null) {
                isRequest = true;
                // The page size is fixed at 10. userId selects whose moments are listed, while the
                // token comes from the logged-in user.
                momentListUseCase.fetchMomentListData(subscriber, page, 10, userId, userInfo.token);
            }
        } catch (Exception e) {
            // If building or sending the request throws, the flag is cleared so later calls are
            // not blocked; the refresh bar is left as it is.
            stopLoadData();
            e.printStackTrace();
        }
    }

    /**
     * 删除朋友圈
     */
    public void deleteMoment(int postId, int pos) {
        position = pos;
        try {
            MomentSubscriber subscriber = new MomentSubscriber();
            subscriber.position = pos;
            YiXiuUser userInfo = AppApplication.getInstance().getUserInfo();
            if (userInfo != null) {
                // When no user is logged in, nothing is sent and no view call follows.
                momentListUseCase.deleteMomentData(subscriber, postId, userInfo.userId, userInfo.token);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on completion and on error of a list request, clearing the in-flight flag and stopping
     * the view's refresh bar.
     */
    private void stopLoad() {
        isRequest = false;
        momentListView.stopRefreshBar();
    }

    private void stopLoadData() {
        isRequest = false;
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
     * 获取朋友圈首页数据
     */
    class MomentListSubscriber extends XDefaultSubscriber<String> {

        public boolean isLoadMore = false;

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
            if (!TextUtils.isEmpty(string)) {
                // An empty body renders nothing. The isLoadMore value captured when the request
                // was made is passed to the view along with the parsed list.
                momentListView.renderPageByListData(mDataMapper.parseMomentListValue(string), isLoadMore);
            }

        }
    }

    /**
     * 删除朋友圈结果
     */
    class MomentSubscriber extends XDefaultSubscriber<String> {

        public boolean isLoadMore = false;

        int position = -1;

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
                CommonBean deleteCommentValue = mDataMapper.deleteCommentValue(string);
                if (deleteCommentValue.success) {
                    // position here is the subscriber's own field, which hides the presenter's
                    // field of the same name.
                    momentListView.deleteMomentSuccess(position);
                } else {
                    momentListView.deleteMomentFiail(deleteCommentValue.message);
                }
            }
        }

    }
}
