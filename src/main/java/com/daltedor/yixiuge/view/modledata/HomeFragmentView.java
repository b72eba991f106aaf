/*
 * Home page view contract. The caller drives the refresh animation, banner and load-more data, the
 * full page render and the web view display, and it reads and saves a string disk cache through
 * the view.
 */
package com.daltedor.yixiuge.view.modledata;

import android.view.View;

import com.daltedor.yixiuge.bean.HomeFragBean;
import com.daltedor.yixiuge.bean.HomeFragItemBean;
import com.daltedor.yixiuge.bean.HomeLoadMoreBean;
import com.daltedor.yixiuge.bean.WebBean;

import java.util.List;

public interface HomeFragmentView {

    void showToast(String msg);

    void stopRefreshBar();

    /**
     * 显示刷新动画
     */
    void showRefreshBar();

    void refreshData();

    /**
     * 渲染Banner数据
     *
     * @param getBannerListBean
     */
    void setBannerData(List<HomeFragItemBean> getBannerListBean);

    /**
     * Takes an Android View root; it is the only call in this contract that receives a view
     * object.
     */
    void setupViews(View rootView);

    /**
     * 加载更多
     */
    void setLoadList(HomeLoadMoreBean homepageListBeanBean);

    String getDiskCacheData();

    void saveNetWorkDataForCache(String data);

    void renderHomePageView(HomeFragBean homeFragBean);

    void showWebview(WebBean webBean);
}
