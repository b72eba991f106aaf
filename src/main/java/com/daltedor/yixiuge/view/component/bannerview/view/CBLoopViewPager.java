/*
 * Makes a ViewPager loop over a list of banner pages. When looping is on, the adapter reports 300
 * times the real count, and every adapter position is reduced modulo the real count. setPages
 * builds the inner adapter and jumps to the start item. setCanLoop changes the count and returns
 * to the same real page. Item clicks are passed on with the reduced index.
 */
package com.daltedor.yixiuge.view.component.bannerview.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.daltedor.yixiuge.view.component.bannerview.holder.CBViewHolderCreator;
import com.daltedor.yixiuge.view.component.bannerview.holder.Holder;
import com.daltedor.yixiuge.view.component.bannerview.listener.OnItemClickListener;

import java.util.List;

/**
 * The banner's pager. When looping, the adapter repeats the pages many times over and the pager
 * starts in the middle, so paging on from the last page reaches the first again. Positions given
 * to listeners are always the real page index.
 */
public class CBLoopViewPager extends ViewPager {

    /**
     * Number of copies of the page list when looping; the start item sits at copy 150, leaving 150
     * copies to either side.
     */
    private static final int LOOP_MULTIPLE = 300;

    private boolean mCanLoop = true;
    private OnItemClickListener mOnItemClickListener;
    private CBPageAdapter mAdapter;

    public CBLoopViewPager(Context context) {
        super(context);
    }

    public CBLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanLoop(boolean canLoop) {
        this.mCanLoop = canLoop;
        if (mAdapter != null) {
            // Read before notifyDataSetChanged, because the count change can move the current
            // item. Adding it to the new start item keeps the same real page. Example: with 4
            // pages, item 601 is real page 1; turning looping off gives start 0, so the pager goes
            // to item 1.
            int real = getRealItem();
            mAdapter.notifyDataSetChanged();
            setCurrentItem(getStartItem() + real, false);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Shows the pages made by holderCreator for datas and moves to the first page.
     */
    public <T> void setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        mAdapter = new CBPageAdapter<T>(holderCreator, datas);
        setAdapter(mAdapter);
        // With 5 pages and looping, this is item 750, which is real page 0.
        setCurrentItem(getStartItem(), false);
    }

    public int getRealCount() {
        return mAdapter == null ? 0 : mAdapter.getRealCount();
    }

    /** The real page index of the current item. */
    public int getRealItem() {
        int realCount = getRealCount();
        // Holds both looping and not, because the start item is always a multiple of the real
        // count.
        return realCount == 0 ? 0 : getCurrentItem() % realCount;
    }

    private int getStartItem() {
        int realCount = getRealCount();
        if (!mCanLoop || realCount == 0) {
            return 0;
        }
        return realCount * (LOOP_MULTIPLE / 2);
    }

    private class CBPageAdapter<T> extends PagerAdapter {
        private final CBViewHolderCreator holderCreator;
        private final List<T> datas;

        CBPageAdapter(CBViewHolderCreator holderCreator, List<T> datas) {
            this.holderCreator = holderCreator;
            this.datas = datas;
        }

        int getRealCount() {
            return datas == null ? 0 : datas.size();
        }

        @Override
        public int getCount() {
            // Example: 4 pages while looping give 1200 positions; a null or empty list gives 0.
            return mCanLoop ? getRealCount() * LOOP_MULTIPLE : getRealCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Every copy of a page maps back to its real index, e.g. position 605 with 4 pages is
            // real page 1. A fresh holder and view are made for each instantiated position.
            final int realPosition = position % getRealCount();
            Holder<T> holder = (Holder<T>) holderCreator.createHolder();
            View view = holder.createView(container.getContext());
            holder.UpdateUI(container.getContext(), realPosition, datas.get(realPosition));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // Reports the reduced index, never the looped adapter position.
                        mOnItemClickListener.onItemClick(realPosition);
                    }
                }
            });
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
