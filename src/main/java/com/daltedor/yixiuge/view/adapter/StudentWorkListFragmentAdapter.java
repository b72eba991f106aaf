package com.daltedor.yixiuge.view.adapter;

import android.support.v4.app.FragmentManager;

/**
 * Pager over the work lists' fragments; the pages are kept and dropped as CourseListFragmentAdapter
 * keeps them.
 */
public class StudentWorkListFragmentAdapter extends CourseListFragmentAdapter {

    public StudentWorkListFragmentAdapter(FragmentManager fm) {
        super(fm);
    }
}
