/*
 * Loads the homework list page by page through HomeWorkFragUseCase with the logged-in user's token
 * and renders it in HomeWorkFragView, showing the refresh bar while a request runs. A refresh
 * sends a null cursor and a load-more sends the stored borderId. Each successful response renders
 * the parsed HomeWorkBean list, hands the raw text to the view for caching and then stores the new
 * cursor. isLoadMore is a presenter field, so the latest call decides how both network and cached
 * data are rendered. setHomeWorkFragView must be called first, because getHomeWorkFragInfo uses
 * the view immediately.
 */
package com.daltedor.yixiuge.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.daltedor.yixiuge.appdata.entity.YiXiuUser;
import com.daltedor.yixiuge.appdomain.interactor.HomeWorkFragUseCase;
import com.daltedor.yixiuge.bean.HomeWorkBean;
import com.daltedor.yixiuge.mapper.HomeWorkFragDataMapper;
import com.daltedor.yixiuge.mapper.XDefaultSubscriber;
import com.daltedor.yixiuge.view.activity.AppApplication;
import com.daltedor.yixiuge.view.modledata.HomeWorkFragView;

import java.util.List;

import javax.inject.Inject;

public class HomeWorkFragPresenter implements Presenter{//presenter类用于请求数据，并且通过CallBack回调View进行操作。
    HomeWorkFragUseCase mUseCase;
    HomeWorkFragDataMapper mDataMapper;
    HomeWorkFragView homeWorkFragView;
    /**
     * Cursor for the next page; null requests the first page. Every successful response replaces
     * it, so the first load-more asks for the page after the first one.
     */
    Integer borderId=null;
    /**
     * Mode of the latest getHomeWorkFragInfo call. It is read whenever a response or cached data
     * is rendered, and overlapping calls share it.
     */
    public boolean isLoadMore=false;
    @Inject
    public HomeWorkFragPresenter(HomeWorkFragUseCase mUseCase, HomeWorkFragDataMapper mDataMapper) {
        this.mUseCase = mUseCase;
        this.mDataMapper = mDataMapper;
    }

    public void setHomeWorkFragView(HomeWorkFragView fragView){
        this.homeWorkFragView=fragView;
    }
    /**
     * The refresh bar is shown before the user check, so the no-user branch has to hide it again.
     */
    public void getHomeWorkFragInfo(boolean isLoadMore){
        homeWorkFragView.showRefreshBar();
        this.isLoadMore=isLoadMore;
        HomeWorkInfoSubscriber subscriber=new HomeWorkInfoSubscriber();
        YiXiuUser userInfo= AppApplication.getInstance().getUserInfo();
        if( userInfo != null){
            // A refresh passes null instead of borderId, so it does not depend on how far earlier
            // load-mores went.
            if(isLoadMore){
                mUseCase.getHomeFragInfo(subscriber,userInfo.token,borderId);
            }else {
                mUseCase.getHomeFragInfo(subscriber,userInfo.token,null);
            }
        }else {
            homeWorkFragView.stopRefreshBar();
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

    /**
     * Renders cached response text through the mapper using the current isLoadMore. For example,
     * after a load-more call the cached list is passed with true.
     */
    public void renderClassifyPageViewByLocalData(String DataResult){
        homeWorkFragView.renderHomeWorkFragView(mDataMapper.parseHomeWorkFragInfo(DataResult),isLoadMore);
    }
    //数据交给homeWorkFragPresenter获取
    class HomeWorkInfoSubscriber extends XDefaultSubscriber<String> {
        public HomeWorkInfoSubscriber() {
        }

        @Override
        public void onCompleted() {
            homeWorkFragView.stopRefreshBar();
        }

        @Override
        public void onError(Throwable e) {
            homeWorkFragView.stopRefreshBar();
            e.printStackTrace();
        }

        @Override
        public void onNext(String s) {
            // Stops the bar on every response, including empty ones.
            homeWorkFragView.stopRefreshBar();
            if (!TextUtils.isEmpty(s)) {
                try {
                    JSONObject jsonObject  = JSON.parseObject(s);
                    int statusCode = jsonObject.getInteger("statusCode");
                    // Other status codes and JSON errors leave the list, the cache and the cursor
                    // unchanged.
                    if (statusCode == 200) {
                        JSONObject jsonData = jsonObject.getJSONObject("data");
                        JSONArray arrayList = jsonData.getJSONArray("homeworks");
                        List<HomeWorkBean>  list=JSON.parseArray(arrayList.toString(),HomeWorkBean.class);
                        homeWorkFragView.renderHomeWorkFragView(list,isLoadMore);
                        homeWorkFragView.saveNetWorkDataForCache(s);
                        // The cursor is read after rendering and caching. If data has no borderId,
                        // getInteger yields null and the next load-more asks for the first page.
                        borderId=jsonData.getInteger("borderId");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
