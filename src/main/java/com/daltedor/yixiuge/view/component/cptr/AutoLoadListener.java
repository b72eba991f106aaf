package com.daltedor.yixiuge.view.component.cptr;

import android.widget.AbsListView;

/**
 * A scroll listener that calls back when a list or grid comes to rest showing its last item, so
 * the screen can load the next page.
 */
public class AutoLoadListener implements AbsListView.OnScrollListener {

    private final AutoLoadCallBack mCallback;

    public AutoLoadListener(AutoLoadCallBack callback) {
        this.mCallback = callback;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && view.getCount() > 0
                && view.getLastVisiblePosition() == view.getCount() - 1) {
            if (mCallback != null) {
                mCallback.execute();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public interface AutoLoadCallBack {
        void execute();
    }
}
