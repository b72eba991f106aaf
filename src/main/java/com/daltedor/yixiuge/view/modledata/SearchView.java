/*
 * Search callbacks: render a HomeSearchAllBean result, take further ClassifyDetailBean lists
 * through renderFragByAddData, show toasts, and dismiss the progress bar.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.ClassifyDetailBean;
import com.daltedor.yixiuge.bean.HomeSearchAllBean;

import java.util.List;

public interface SearchView {
    void showToast(String s);

    void renderFragByListData(HomeSearchAllBean classifyDetailBeans);


    void renderFragByAddData(List<ClassifyDetailBean> courseBeanList);


    void dissProgressbar();
}
