/*
 * Requests classified detail list data through the use case and hands the parsed results to a
 * fragment view. Each request builds a new ClassifyDetailSubscriber. That subscriber's isLoadMore
 * flag decides whether parsed data is appended to the list or replaces it.
 * setClassifyDetailFragView must be called before any response arrives, because every subscriber
 * callback stops the refresh bar on that view. isRequest is raised at the start of each request,
 * and this class never lowers it again.
 */
package com.daltedor.yixiuge.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.daltedor.yixiuge.appdata.utils.LogUtil;
import com.daltedor.yixiuge.appdomain.interactor.ClassifyDetailUseCase;
import com.daltedor.yixiuge.mapper.ClassifyDetailDataMapper;
import com.daltedor.yixiuge.mapper.XDefaultSubscriber;
import com.daltedor.yixiuge.view.modledata.ClassifyDetailFragView;

public class ClassifyDetailFragmentPresenter implements Presenter {
    /**
     * Performs both kinds of request; the results come back through ClassifyDetailSubscriber
     * callbacks.
     */
    ClassifyDetailUseCase classifyDetailUseCase;
    ClassifyDetailDataMapper mDataMapper;

    /**
     * Null until setClassifyDetailFragView runs; any callback reaching stopLoadData before then
     * would throw.
     */
    ClassifyDetailFragView classifyDetailFragView;

    public boolean isRequest = false;


    public ClassifyDetailFragmentPresenter(ClassifyDetailUseCase classifyDetailUseCase, ClassifyDetailDataMapper classifyDetailDataMapper) {
        this.classifyDetailUseCase = classifyDetailUseCase;
        this.mDataMapper = classifyDetailDataMapper;

    }

    public void setClassifyDetailFragView(ClassifyDetailFragView classifyDetailFragView) {
        this.classifyDetailFragView = classifyDetailFragView;
    }

    public void getClassifyDetailData(int subjectId, int actionId, int effetId, int ageId, int sceneId, int difficultyId, Integer sort, final int currentIndex) {
        try {
            ClassifyDetailSubscriber subscriber = new ClassifyDetailSubscriber();
            // Load-more is inferred from sort. A non-null sort such as 1 makes results append
            // through renderFragByAddData, while null makes them replace the list through
            // renderFragByListData.
            subscriber.isLoadMore = sort != null;
            isRequest = true;


            classifyDetailUseCase.getClassifyDetailData(subscriber, subjectId, actionId, effetId, ageId, sceneId, difficultyId, sort, currentIndex);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public void getMyDetailData(int subjectId, int effectId, int actionId, int ageId, int sceneId, int difficultyId, final int currentIndex) {
        try {
            // isLoadMore keeps its default false here, so these results always replace the list
            // rather than append to it.
            ClassifyDetailSubscriber subscriber = new ClassifyDetailSubscriber();
            isRequest = true;
            classifyDetailUseCase.getMyDetailData(subscriber, subjectId, effectId, actionId, ageId, sceneId, difficultyId, currentIndex);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by all three callbacks, so the refresh bar stops on data, completion or error alike.
     */
    private void stopLoadData() {
        classifyDetailFragView.stopRefreshBar();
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


    class ClassifyDetailSubscriber extends XDefaultSubscriber<String> {
        /**
         * Set once by getClassifyDetailData before dispatch and read in onNext to pick append or
         * replace.
         */
        public boolean isLoadMore = false;

        @Override
        public void onNext(String s) {
            // Stopped before the emptiness check, so a null or empty response still ends the
            // refresh animation.
            stopLoadData();
            if (!TextUtils.isEmpty(s)) {

                Log.e("ggg", s);
                if (isLoadMore) {
                    classifyDetailFragView.renderFragByAddData(mDataMapper.parseClassifyDetailData(s));
                } else {
                    classifyDetailFragView.renderFragByListData(mDataMapper.parseClassifyDetailData(s));
                }
                LogUtil.e("findData", s);
            }


        }

        @Override
        public void onCompleted() {
            stopLoadData();
        }


        @Override
        public void onError(Throwable e) {
            // The error is only printed; the view gets no failure callback beyond the stopped
            // refresh bar.
            stopLoadData();
            e.printStackTrace();

        }


    }

}
