/*
 * Holds a horizontal LinearLayout of TextView tabs inside the scroll view, plus a current tab
 * index and a fraction of the way toward the next tab. The pager's scroll callbacks update the
 * index and fraction. These drive both the auto scroll that centres the current tab and the
 * underline drawn in onDraw. Page selection and taps recolour the tabs through updateTabSelection.
 * Titles come from the pager's adapter, from a given array, or from a subclass through
 * setTitleList, and each new title list rebuilds every tab view.
 */
package com.daltedor.yixiuge.view.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltedor.yixiuge.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrollable row of text tabs with an underline under the current one. Bound to a ViewPager it
 * follows the pager's page and a tap on a tab turns the pager to it; a tap is also reported to the
 * OnTabSelectListener (onTabSelect for another tab, onTabReselect for the current one).
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private static final int TEXT_SELECT_COLOR_RES = R.color.status_color;
    /**
     * Opaque grey for tabs that are not selected.
     */
    private static final int TEXT_UNSELECT_COLOR = 0xFF666666;

    private final LinearLayout mTabsContainer;
    private final List<String> mTitles = new ArrayList<>();
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    private OnTabSelectListener mListener;
    private int mCurrentTab;
    /**
     * Fraction from 0 to 1 of the way from mCurrentTab toward the next tab during a page drag; 0
     * once settled.
     */
    private float mCurrentPositionOffset;
    /**
     * In pixels; setTabPadding takes dp and converts it.
     */
    private float mTabPadding;
    private final float mIndicatorHeight;

    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // The pager reports the page to the left of the drag, so this index can differ from
            // the selected page until scrolling settles.
            mCurrentTab = position;
            mCurrentPositionOffset = positionOffset;
            scrollToCurrentTab();
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            // Recolours the tabs and sets the offset back to 0 once a page is chosen.
            updateTabSelection(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stretches the tab container to at least the visible width when the tabs are narrower.
        setFillViewport(true);
        // Lets onDraw run so the underline is painted.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabPadding = dp2px(20);
        mIndicatorHeight = dp2px(2);
        mIndicatorPaint.setColor(getResources().getColor(TEXT_SELECT_COLOR_RES));
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Binds the pager and takes the tab titles from its adapter's page titles.
     */
    public void setViewPager(ViewPager vp) {
        PagerAdapter adapter = vp.getAdapter();
        List<String> titles = new ArrayList<>();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                CharSequence title = adapter.getPageTitle(i);
                // A page without a title still gets an empty tab, which keeps the tab index equal
                // to the page index.
                titles.add(title == null ? "" : title.toString());
            }
        }
        bindViewPager(vp, titles);
    }

    /**
     * Binds the pager with the given titles, one per page.
     */
    public void setViewPager(ViewPager vp, String[] titles) {
        List<String> list = new ArrayList<>();
        for (String title : titles) {
            list.add(title);
        }
        bindViewPager(vp, list);
    }

    private void bindViewPager(ViewPager vp, List<String> titles) {
        // Detaches from any pager bound before, so the tabs follow only one.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = vp;
        mViewPager.addOnPageChangeListener(mPageListener);
        // Starts from the pager's current page, with no scroll offset.
        mCurrentTab = vp.getCurrentItem();
        mCurrentPositionOffset = 0;
        setTitleList(titles);
    }

    protected void setTitleList(List<String> titles) {
        mTitles.clear();
        mTitles.addAll(titles);
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the tab views from the titles.
     */
    private void notifyDataSetChanged() {
        // All tab views are rebuilt from scratch, so padding and selection are applied again
        // below.
        mTabsContainer.removeAllViews();
        for (int i = 0; i < mTitles.size(); i++) {
            // Captured for each tab so every click reports its own index.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(mTitles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setSingleLine(true);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(position);
                }
            });
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Keeps the index in range when the new list is shorter. With no titles the index is 0 but
        // no tab exists, and scrollToCurrentTab and onDraw both skip that case.
        if (mCurrentTab >= mTitles.size()) {
            mCurrentTab = 0;
        }
        applyTabPadding();
        updateTabSelection(mCurrentTab);
    }

    private void onTabClick(int position) {
        if (mCurrentTab != position) {
            setCurrentTab(position);
            if (mListener != null) {
                mListener.onTabSelect(position);
            }
        } else {
            if (mListener != null) {
                mListener.onTabReselect(position);
            }
        }
    }

    public void setCurrentTab(int currentTab) {
        if (mViewPager != null) {
            // Turning the pager also fires onPageSelected, which reaches updateTabSelection as
            // well.
            mViewPager.setCurrentItem(currentTab);
        }
        updateTabSelection(currentTab);
    }

    /**
     * Left and right padding of each tab, in dp.
     */
    public void setTabPadding(float tabPadding) {
        mTabPadding = dp2px(tabPadding);
        applyTabPadding();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.mListener = listener;
    }

    private void applyTabPadding() {
        int padding = (int) mTabPadding;
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            mTabsContainer.getChildAt(i).setPadding(padding, 0, padding, 0);
        }
    }

    private void updateTabSelection(int position) {
        mCurrentTab = position;
        mCurrentPositionOffset = 0;
        // Uses the same colour resource as the underline paint, so the selected text and the
        // underline match.
        int selectColor = getResources().getColor(TEXT_SELECT_COLOR_RES);
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) mTabsContainer.getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.setTextColor(selected ? selectColor : TEXT_UNSELECT_COLOR);
        }
        scrollToCurrentTab();
        invalidate();
    }

    private void scrollToCurrentTab() {
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        // Skipped before the first layout, while widths are still 0, and when the index has no
        // tab.
        if (tab == null || getWidth() == 0) {
            return;
        }
        int offset = (int) (mCurrentPositionOffset * tab.getWidth());
        // Centres the tab, shifted by the drag fraction: a 360 px view with a tab at left 400,
        // width 80 and offset 0 gives 400 - (360 - 80) / 2 = 260.
        int target = tab.getLeft() + offset - (getWidth() - tab.getWidth()) / 2;
        // Tabs near the start give a negative target, which is held at 0.
        scrollTo(Math.max(target, 0), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View current = mTabsContainer.getChildAt(mCurrentTab);
        if (current == null || isInEditMode()) {
            return;
        }
        float left = current.getLeft();
        float right = current.getRight();
        View next = mTabsContainer.getChildAt(mCurrentTab + 1);
        // Moves both edges toward the next tab by the fraction. At offset 0.5, from a tab spanning
        // 0 to 100 toward one spanning 100 to 220, the underline runs from 50 to 160.
        if (next != null && mCurrentPositionOffset > 0) {
            left += mCurrentPositionOffset * (next.getLeft() - left);
            right += mCurrentPositionOffset * (next.getRight() - right);
        }
        // The underline is mIndicatorHeight tall and ends at the bottom padding edge.
        float bottom = getHeight() - getPaddingBottom();
        canvas.drawRect(left + getPaddingLeft(), bottom - mIndicatorHeight, right + getPaddingLeft(), bottom, mIndicatorPaint);
    }

    private float dp2px(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
