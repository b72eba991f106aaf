/*
 * Work page contract: toast, refresh control, and a HomeWorkUserCenter render with isFresh last.
 * It also covers delete success and praise by index, with the same signatures as in HomeNewsView.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.HomeWorkUserCenter;

import java.util.List;

public interface HomePageWorkView {
    void showToast(String issue);
    void showRefreshBar();
    void stopRefreshBar();
    void renderPageByWorkData(List<HomeWorkUserCenter> homeWorkUserCenter,boolean isFresh);
    void deleteSuccess();
    void praiseActionSuccess(boolean isPraise, int index);
}
