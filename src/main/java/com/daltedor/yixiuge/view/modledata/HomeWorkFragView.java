package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.HomeWorkBean;

import java.util.List;

public interface HomeWorkFragView {

    /**
     * 显示刷新进度动画
     */
    void showRefreshBar();

    /**
     * 隐藏刷新进度动画
     */
    void stopRefreshBar();

    /**
     * 渲染页面
     *
     * @param beans
     * @param isOnloadMore
     */
    void renderHomeWorkFragView(List<HomeWorkBean> beans, boolean isOnloadMore);

    /**
     * 获取磁盘缓存数据
     *
     * @return
     */
    String getDiskCacheData();

    /**
     * 保存网络请求数据
     *
     * @param responseInfo
     */
    void saveNetWorkDataForCache(String responseInfo);
}
