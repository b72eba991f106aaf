/*
 * Forwards a banner tap to the course screen without showing anything of its own: onCreate calls
 * initData, which starts CourseDetailActivity and finishes at once.
 */
package com.daltedor.yixiuge.view.activity;

import android.content.Intent;
import android.os.Bundle;

/**
 * 分类页横幅的跳转页：把 "id"（横幅的 courseId）交给 CourseDetailActivity 的 "beanbean"，然后关闭自己。
 */
public class JumpToDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Override
    protected void setupTopBar() {

    }

    @Override
    protected void setupViews() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initData() {
        // A missing "id" is forwarded as course id 0.
        long courseId = getIntent().getLongExtra("id", 0);
        Intent intent = new Intent(this, CourseDetailActivity.class);
        intent.putExtra("beanbean", courseId);
        startActivity(intent);
        finish();
    }
}
