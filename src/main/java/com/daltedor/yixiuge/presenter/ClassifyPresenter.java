/*
 * Loads data for two screens, the classify view and a course-text list, through one shared use
 * case. For each request, a subscriber parses the String response and hands the result to the
 * matching view. The subscribers call the views with no null check, so setView or
 * setCourseTextView must run before the matching request. The course-text list pages with
 * borderId: each response stores the server's value, a load-more request sends it back, and a
 * plain load sends null to start over. A classify response is rendered and then passed to the view
 * for caching, and renderClassifyPageViewByLocalData runs the same mapper over a cached string.
 */
package com.daltedor.yixiuge.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.daltedor.yixiuge.appdomain.interactor.ClassifyFragUseCase;
import com.daltedor.yixiuge.bean.InfoBean;
import com.daltedor.yixiuge.mapper.ClassifyFragDataMapper;
import com.daltedor.yixiuge.mapper.XDefaultSubscriber;
import com.daltedor.yixiuge.view.modledata.ClassifyFragView;
import com.daltedor.yixiuge.view.modledata.CourseTextFragView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

public class ClassifyPresenter implements Presenter {

    ClassifyFragView classifyFragView;
    ClassifyFragUseCase mUseCase;
    ClassifyFragDataMapper dataMapper;

    CourseTextFragView courseTextFragView;
    /**
     * Paging cursor taken from the last course-text response. It is null until the first response
     * arrives, so a load-more before then also sends null.
     */
    Integer borderId = null;
    /**
     * Saved per request so the shared subscriber knows whether to append or replace. A second
     * request made before the first one returns overwrites it.
     */
    boolean isLoadmore;


    /**
     * 利用dagger注入方式注入构造函数
     *
     * @param fragmentUsecase
     * @param mapper
     */
    @Inject
    public ClassifyPresenter(ClassifyFragUseCase fragmentUsecase, ClassifyFragDataMapper mapper) {
        this.mUseCase = fragmentUsecase;
        dataMapper = mapper;
    }

    public void setView(ClassifyFragView classifyfragView) {
        classifyFragView = classifyfragView;
    }

    public void setCourseTextView(CourseTextFragView courseTextFragView) {
        this.courseTextFragView = courseTextFragView;
    }

    /**
     * A load-more request sends the stored borderId. A plain load sends null so the list restarts
     * from the first page. The final argument is the same on both paths.
     */
    public void getCourseTextFragData(boolean isLoadmore) {
        this.isLoadmore = isLoadmore;
        try {
            GetCourseTextFragDataSubscriber getCourseTextFragDataSubscriber = new GetCourseTextFragDataSubscriber();
            if (isLoadmore) {
                mUseCase.getCourseFragInfo(getCourseTextFragDataSubscriber, borderId, 3);
            } else {
                mUseCase.getCourseFragInfo(getCourseTextFragDataSubscriber, null, 3);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends the course-text view's progress bar when the request completes or fails, and renders
     * the list on each non-empty response.
     */
    class GetCourseTextFragDataSubscriber extends XDefaultSubscriber<String> {
        @Override
        public void onCompleted() {
            courseTextFragView.disMissProgressBar();
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            courseTextFragView.disMissProgressBar();
        }

        @Override
        public void onNext(String userModel) {
            if (!TextUtils.isEmpty(userModel)) {
                try {
                    // Reads the "data" object and then its "infos" array and "borderId". optInt
                    // gives 0 when borderId is missing, so the cursor becomes 0 rather than
                    // staying null.
                    JSONObject strBean = new JSONObject(userModel).getJSONObject("data");
                    List<InfoBean> mList = new ArrayList<>();
                    // Replaces the empty list built on the line above with the parsed InfoBean
                    // list.
                    mList = JSONArray.parseArray(strBean.getJSONArray("infos").toString(), InfoBean.class);
                    borderId = strBean.optInt("borderId");
                    courseTextFragView.renderCourseTextFragView(mList, isLoadmore);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void getClassifyFragData() {
        try {
            // An empty JSONObject serialises to "{}", and that is the request argument.
            JSONObject jsonObject = new JSONObject();

            GetClassifyFragDataSubscriber getClassifyFragDataSubscriber = new GetClassifyFragDataSubscriber();
            mUseCase.getClassifyFragInfo(getClassifyFragDataSubscriber, jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    class GetClassifyFragDataSubscriber extends XDefaultSubscriber<String> {
        @Override
        public void onCompleted() {
            classifyFragView.disMissProgressBar();
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            classifyFragView.disMissProgressBar();
        }

        @Override
        public void onNext(String userModel) {
            // A null or empty response skips both rendering and caching.
            if (!TextUtils.isEmpty(userModel)) {
                classifyFragView.renderClassifyFragView(dataMapper.parseClassifyFragData(userModel));
                // Caches the raw string after rendering it, in the same form that
                // renderClassifyPageViewByLocalData later parses.
                classifyFragView.saveNetWorkDataForCache(userModel);
            }
        }
    }

    /**
     * Renders from a saved string with no network call, using the same mapper as a live response.
     * setView must have been called first.
     */
    public void renderClassifyPageViewByLocalData(String localDataStr) {
        classifyFragView.renderClassifyFragView(dataMapper.parseClassifyFragData(localDataStr));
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


}
