/*
 * Backs a fragment pager with a list given at construction, page i being element i. The list is
 * kept by reference, so its size is the page count, and changing it needs notifyDataSetChanged on
 * this adapter.
 */
package com.daltedor.yixiuge.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.daltedor.yixiuge.view.fragment.BaseFragment;

import java.util.List;

/**
 * Pager with one page per fragment of the given list, in list order.
 */
public class DetailAccountViewPagerAadpter extends FragmentPagerAdapter {
    private List<BaseFragment> fragmentList;

    public DetailAccountViewPagerAadpter(FragmentManager fm, List<BaseFragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
