/*
 * Puts every view the adapter gives into one horizontal LinearLayout inside the scroll view, with
 * no recycling. setAdapter, setDividerWidth and the data observer all call fillViews, which throws
 * away the current row and builds it again from position 0.
 */
package com.daltedor.yixiuge.view.component;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A horizontally scrolling row of the views an adapter supplies, with a gap of dividerWidth
 * pixels between neighbours. The row is rebuilt whenever the adapter reports a change.
 */
public class HorizontalListView extends HorizontalScrollView {

    private LinearLayout mContainer;
    private ListAdapter mAdapter;
    private int mDividerWidth = 0;

    /**
     * Registered only with the current adapter, so only that adapter's changes rebuild the row.
     */
    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillViews();
        }

        @Override
        public void onInvalidated() {
            fillViews();
        }
    };

    public HorizontalListView(Context context) {
        super(context);
        init(context);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HorizontalListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setHorizontalScrollBarEnabled(false);
        mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setDividerWidth(int width) {
        mDividerWidth = width;
        fillViews();
    }

    public void setAdapter(ListAdapter adapter) {
        // Detaches the old adapter so its later changes no longer rebuild this row.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        fillViews();
    }

    public ListAdapter getAdapter() {
        return mAdapter;
    }

    private void fillViews() {
        // Clearing first keeps a rebuild from adding duplicates. With no adapter, the row stays
        // empty.
        mContainer.removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            // convertView is null, so each rebuild asks the adapter for new views for every
            // position.
            View child = mAdapter.getView(i, null, mContainer);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Only the child's own width and height are kept. Any margins or weight in its params
            // are dropped.
            if (child.getLayoutParams() != null) {
                params.width = child.getLayoutParams().width;
                params.height = child.getLayoutParams().height;
            }
            // Gaps go before every child but the first, so n children get n-1 gaps. For example, 3
            // children with a width of 8 add 16 px.
            if (i > 0) {
                params.leftMargin = mDividerWidth;
            }
            mContainer.addView(child, params);
        }
    }
}
