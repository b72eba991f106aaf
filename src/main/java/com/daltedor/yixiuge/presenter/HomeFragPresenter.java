/*
 * Drives the home page by requesting the first page, further pages and an H5 page through
 * HomeFragUseCase. Each text response is turned into view data by HomeFragDataMapper before being
 * handed to HomeFragmentView. Each request gets its own subscriber type, so first-page, load-more
 * and H5 results reach different view methods. First-page responses are also passed to the view
 * for caching, and renderHomePageViewByLocalData renders such cached text through the same mapper.
 * setView must be called before any response or cached render, since every path uses the view.
 */
package com.daltedor.yixiuge.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.daltedor.yixiuge.appdomain.interactor.HomeFragUseCase;
import com.daltedor.yixiuge.bean.WeChatAuthData;
import com.daltedor.yixiuge.mapper.HomeFragDataMapper;
import com.daltedor.yixiuge.mapper.XDefaultSubscriber;
import com.daltedor.yixiuge.view.modledata.HomeFragmentView;

import javax.inject.Inject;

import org.json.JSONObject;

public class HomeFragPresenter implements Presenter {
    private HomeFragUseCase mUseCase;
    private HomeFragDataMapper mMapper;
    private HomeFragmentView mHomeFragView;

    @Inject
    public HomeFragPresenter(HomeFragUseCase homeFragUseCase, HomeFragDataMapper HomeFragDataMapper) {
        this.mUseCase = homeFragUseCase;
        this.mMapper = HomeFragDataMapper;
    }

    /**
     * Exceptions thrown while starting the request are caught and logged here rather than reaching
     * the caller.
     */
    public void getHomeFragDataInfo(Integer BorderId) {
        try {
            JSONObject jsonObject = new JSONObject();
            GetHomeFragDataSubscriber subscriber = new GetHomeFragDataSubscriber();
            mUseCase.getHomeFragInfo(subscriber, BorderId);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //获取首页更多
    public void getHomeLoadMore(Integer BorderId) {
        // Load-more results use SendPraiseSubscriber, whose response goes to setLoadList instead
        // of renderHomePageView.
        SendPraiseSubscriber subscriber = new SendPraiseSubscriber();
        mUseCase.getHomeLoadMore(subscriber, BorderId);
    }

    /**
     * The mapped H5 response is handed to showWebview.
     */
    public void getHomeH5(long chapterpartId) {
        WeChatUserInfoSubscriber subscriber=new WeChatUserInfoSubscriber();
        mUseCase.getHomeH5(subscriber,chapterpartId);
    }
    public void setView(HomeFragmentView view) {
        this.mHomeFragView = view;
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
     * Parses previously stored response text with the same mapper as a network response, so cached
     * and fresh data render the same way.
     */
    public void renderHomePageViewByLocalData(String DataResult) {
        mHomeFragView.renderHomePageView(mMapper.parseHomeFragData(DataResult));
    }

    class GetHomeFragDataSubscriber extends XDefaultSubscriber<String> {
        public boolean isFromCreate = true;
        public String videoId = null;

        @Override
        public void onCompleted() {
            mHomeFragView.stopRefreshBar();

        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            mHomeFragView.stopRefreshBar();
        }

        @Override
        public void onNext(String s) {
            Log.e("--zhuye--", s);
            // The refresh bar is stopped on every response, before the empty check, so an empty
            // body still clears it.
            mHomeFragView.stopRefreshBar();
            if (!TextUtils.isEmpty(s)) {
                // Only non-empty responses reach the cache call, so an empty reply is never handed
                // over for caching.
                mHomeFragView.saveNetWorkDataForCache(s);//缓存数据
                mHomeFragView.renderHomePageView(mMapper.parseHomeFragData(s));
            }
        }

    }

    //首页更多跟新数据
    class SendPraiseSubscriber extends XDefaultSubscriber<String> {
        public int position = -1;

        @Override
        public void onCompleted() {


        }

        @Override
        public void onError(Throwable e) {
            // Load-more errors are only logged; neither the view nor the refresh bar is touched.
            e.printStackTrace();
        }

        @Override
        public void onNext(String string) {
            if (!TextUtils.isEmpty(string)) {
                mHomeFragView.setLoadList(mMapper.parseHomeLoadMoreFragData(string));
            }
        }
    }

    //h5获取数据
    class WeChatUserInfoSubscriber extends XDefaultSubscriber<String> {
        public WeChatAuthData mWeChatData = null;

        @Override
        public void onCompleted() {
            mHomeFragView.stopRefreshBar();
        }

        @Override
        public void onError(Throwable e) {
            mHomeFragView.stopRefreshBar();
            e.printStackTrace();
        }

        @Override
        public void onNext(String string) {
            if (!TextUtils.isEmpty(string)) {
                mHomeFragView.showWebview(mMapper.showWebbean(string));
            }
        }
    }
}
