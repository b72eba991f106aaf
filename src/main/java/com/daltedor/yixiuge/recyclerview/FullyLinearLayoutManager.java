package com.daltedor.yixiuge.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Linear layout manager for a list nested in another scrolling list: the RecyclerView measures to
 * the full height of all its rows, so the outer list scrolls them and the inner one never does.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
