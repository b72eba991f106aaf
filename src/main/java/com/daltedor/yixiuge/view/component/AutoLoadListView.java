package com.daltedor.yixiuge.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView that asks for the next page when it is scrolled to its last row. The request is made
 * only when the rows that count as pages fill whole pages, that is when the last page came back
 * full: (rows - noJoinPageCount) is a positive multiple of pageSize. noJoinPageCount is the number
 * of leading rows (such as a detail header) that are not part of the paged data.
 */
public class AutoLoadListView extends ListView implements AbsListView.OnScrollListener {

    private IonLoadMore mOnLoadMore;
    private int mPageSize = 10;
    private int mNoJoinPageCount = 0;

    public AutoLoadListView(Context context) {
        super(context);
        init();
    }

    public AutoLoadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AutoLoadListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        super.setOnScrollListener(this);
    }

    public void setOnLoadMoreListener(IonLoadMore onLoadMore) {
        this.mOnLoadMore = onLoadMore;
    }

    public void setPageSize(int pageSize) {
        this.mPageSize = pageSize;
    }

    public void setNoJoinPageCount(int noJoinPageCount) {
        this.mNoJoinPageCount = noJoinPageCount;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState != SCROLL_STATE_IDLE || mOnLoadMore == null) {
            return;
        }
        ListAdapter adapter = getAdapter();
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        if (count == 0 || getLastVisiblePosition() != count - 1) {
            return;
        }
        int pagedCount = count - mNoJoinPageCount;
        // 最后一页不满一页时说明没有更多数据
        if (pagedCount > 0 && mPageSize > 0 && pagedCount % mPageSize == 0) {
            mOnLoadMore.onLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public interface IonLoadMore {
        void onLoadMore();
    }
}
