/*
 * Wraps a looping pager and a row of dot views in a RelativeLayout and keeps them in step.
 * setPages hands the data to the pager, setPageIndicator builds one dot per data item, and each
 * page selection recolours the dots. Automatic turning is a Runnable that posts itself again on
 * this view's message queue; startTurning starts it and stopTurning cancels it. dispatchTouchEvent
 * holds it off while a finger is down and restarts the full interval on release. The setters
 * return this so calls can be chained, and setPages may come before or after setPageIndicator.
 */
package com.daltedor.yixiuge.view.component.bannerview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.daltedor.yixiuge.view.component.bannerview.holder.CBViewHolderCreator;
import com.daltedor.yixiuge.view.component.bannerview.listener.OnItemClickListener;
import com.daltedor.yixiuge.view.component.bannerview.view.CBLoopViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The advert banner: a looping pager of pages made by a CBViewHolderCreator, a row of page dots
 * and, after startTurning, an automatic move to the next page at a fixed interval. Turning pauses
 * while the banner is being touched.
 */
public class ConvenientBanner<T> extends RelativeLayout {

    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    private final CBLoopViewPager viewPager;
    private final LinearLayout loPageTurningPoint;
    /**
     * Dot views in data order; the dot at index i is highlighted when i equals the pager's real
     * item.
     */
    private final ArrayList<ImageView> mPointViews = new ArrayList<>();
    private List<T> mDatas;
    /**
     * Two drawable ids: index 0 for idle dots and index 1 for the current one.
     */
    private int[] page_indicatorId;
    private long autoTurningTime;
    /**
     * True between startTurning and stopTurning; the task checks it, so a post already queued does
     * nothing after stopping.
     */
    private boolean turning;

    private final Runnable adSwitchTask = new Runnable() {
        @Override
        public void run() {
            if (turning && viewPager.getAdapter() != null) {
                int count = viewPager.getAdapter().getCount();
                if (count > 1) {
                    int next = viewPager.getCurrentItem() + 1;
                    // Wraps to the first page at the end: with 5 pages, page 4 moves to page 0.
                    viewPager.setCurrentItem(next < count ? next : 0);
                }
                // Posts again even with one page; the count is checked anew on each run, and the
                // loop ends only when turning is false.
                postDelayed(adSwitchTask, autoTurningTime);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConvenientBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new CBLoopViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loPageTurningPoint = new LinearLayout(context);
        loPageTurningPoint.setOrientation(LinearLayout.HORIZONTAL);
        // 10dp outer margin for the dot row, which starts at bottom centre.
        int margin = (int) (10 * getResources().getDisplayMetrics().density);
        LayoutParams pointParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        pointParams.addRule(ALIGN_PARENT_BOTTOM);
        pointParams.addRule(CENTER_HORIZONTAL);
        pointParams.setMargins(margin, margin, margin, margin);
        addView(loPageTurningPoint, pointParams);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The dots follow every page change, whether swiped or automatic.
                updatePoints();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        this.mDatas = datas;
        viewPager.setPages(holderCreator, datas);
        // Rebuilds the dots for the new data when indicator images were given earlier.
        if (page_indicatorId != null) {
            setPageIndicator(page_indicatorId);
        }
        return this;
    }

    /**
     * Shows one dot per page: page_indicatorId[0] for the other pages, page_indicatorId[1] for the
     * current one.
     */
    public ConvenientBanner setPageIndicator(int[] page_indicatorId) {
        this.page_indicatorId = page_indicatorId;
        loPageTurningPoint.removeAllViews();
        mPointViews.clear();
        // With no data no dots are made; setPages calls back here later with the stored ids.
        if (mDatas == null) {
            return this;
        }
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < mDatas.size(); i++) {
            ImageView pointView = new ImageView(getContext());
            pointView.setPadding(gap, 0, gap, 0);
            loPageTurningPoint.addView(pointView);
            mPointViews.add(pointView);
        }
        updatePoints();
        return this;
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams layoutParams = (LayoutParams) loPageTurningPoint.getLayoutParams();
        // A value of 0 removes a rule, so only the chosen alignment stays set; the bottom
        // alignment is left alone.
        layoutParams.addRule(ALIGN_PARENT_LEFT, align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? TRUE : 0);
        layoutParams.addRule(ALIGN_PARENT_RIGHT, align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? TRUE : 0);
        layoutParams.addRule(CENTER_HORIZONTAL, align == PageIndicatorAlign.CENTER_HORIZONTAL ? TRUE : 0);
        loPageTurningPoint.setLayoutParams(layoutParams);
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener onItemClickListener) {
        viewPager.setOnItemClickListener(onItemClickListener);
        return this;
    }

    /**
     * Moves to the next page every autoTurningTime milliseconds until stopTurning.
     */
    public ConvenientBanner startTurning(long autoTurningTime) {
        // Stopping first cancels the queued task, so only one is pending after the restart.
        if (turning) {
            stopTurning();
        }
        this.autoTurningTime = autoTurningTime;
        turning = true;
        // The first turn comes after one full interval, not at once.
        postDelayed(adSwitchTask, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(adSwitchTask);
    }

    public CBLoopViewPager getViewPager() {
        return viewPager;
    }

    private void updatePoints() {
        if (page_indicatorId == null || mPointViews.isEmpty()) {
            return;
        }
        int current = viewPager.getRealItem();
        for (int i = 0; i < mPointViews.size(); i++) {
            mPointViews.get(i).setImageResource(i == current ? page_indicatorId[1] : page_indicatorId[0]);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
                || action == MotionEvent.ACTION_OUTSIDE) {
            if (turning) {
                // Removing before posting again leaves a single pending task, which waits a full
                // interval from the release.
                removeCallbacks(adSwitchTask);
                postDelayed(adSwitchTask, autoTurningTime);
            }
        } else if (action == MotionEvent.ACTION_DOWN) {
            if (turning) {
                // The pending turn is dropped while a finger is down, so the page does not move
                // under it.
                removeCallbacks(adSwitchTask);
            }
        }
        // Touches still reach the pager as usual.
        return super.dispatchTouchEvent(ev);
    }
}
