/*
 * Displays the activity_question_and_answer layout and nothing more: onCreate only sets the
 * content view, and the BaseActivity hooks are left empty, so no views are bound and no listeners
 * are attached.
 */
package com.daltedor.yixiuge.view.activity;

import android.os.Bundle;

import com.daltedor.yixiuge.R;

public class QuestionAndAnswerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_and_answer);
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
