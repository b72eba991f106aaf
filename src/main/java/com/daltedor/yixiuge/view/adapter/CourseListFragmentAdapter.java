package com.daltedor.yixiuge.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager over the fragments the caller puts into fragments, one page each. The fragment manager
 * keeps pages it has shown by position, so before a new adapter takes over the same pager, the
 * old one's pages are dropped with removeFragments.
 */
public class CourseListFragmentAdapter extends FragmentPagerAdapter {
    private FragmentManager fragmentManager;
    public List<Fragment> fragments = new ArrayList<>();

    public CourseListFragmentAdapter(FragmentManager fm) {
        super(fm);
        this.fragmentManager = fm;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Removes this adapter's pages from the fragment manager and forgets them.
     */
    public void removeFragments() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.remove(fragment);
        }
        transaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
        fragments.clear();
    }
}
