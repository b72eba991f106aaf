/*
 * Draft callbacks: a MyDraftBean list shown under one progress indicator, and deletion under a
 * separate one.
 */
package com.daltedor.yixiuge.view.modledata;

import com.daltedor.yixiuge.bean.MyDraftBean;

import java.util.List;

public interface UserDraftView {

    void showProgressBar();

    void hideProgressBar();

    void getDraftData(List<MyDraftBean> myDraftBeans);

    void deleteSuccess();

    void showDeleteProgress();

    void hideDeleteProgress();
}
