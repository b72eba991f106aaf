/*
 * A fragment with no views or state; newInstance returns a new instance with no arguments set.
 */
package com.daltedor.yixiuge.view.fragment;

import android.support.v4.app.Fragment;

/**
 * 排行榜Fragment
 */
public class RankingListFragment extends Fragment {

    public RankingListFragment newInstance(){
        RankingListFragment rankingListFragment =new RankingListFragment();

        return  rankingListFragment;
    }






}
