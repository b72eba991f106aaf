/*
 * Declares an activity that adds nothing to BaseActivity: onCreate only calls the superclass and
 * sets no layout, and the four overridden setup hooks are empty.
 */
package com.daltedor.yixiuge.view.activity;

import android.os.Bundle;

/**
 * 多图片选择器
 */
public class MultiImageSelectorActivity extends BaseActivity {

    private static final boolean isShow = true;
    private static final int mDefaultCount = 6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void setupTopBar() {

    }

    @Override
    protected void setupViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListeners() {

    }


}
