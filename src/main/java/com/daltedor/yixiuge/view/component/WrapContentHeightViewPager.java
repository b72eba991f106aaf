package com.daltedor.yixiuge.view.component;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ViewPager whose height follows the page being shown, so it can sit inside a ScrollView.
 * resetHeight(position) names the page to measure; until its view has been laid out, the tallest
 * page is used.
 */
public class WrapContentHeightViewPager extends ViewPager {

    private int mCurrentPosition = 0;

    public WrapContentHeightViewPager(Context context) {
        super(context);
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Measures the page at position again and lays the pager out at that page's height.
     */
    public void resetHeight(int position) {
        mCurrentPosition = position;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int pageWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(pageWidth, 0), MeasureSpec.EXACTLY);
        int tallest = 0;
        int current = -1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int h = child.getMeasuredHeight();
            if (h > tallest) {
                tallest = h;
            }
            // A laid-out page sits at position * page width from the pager's left padding.
            if (pageWidth > 0 && child.getWidth() > 0
                    && child.getLeft() - getPaddingLeft() == mCurrentPosition * (pageWidth + getPageMargin())) {
                current = h;
            }
        }
        int height = current >= 0 ? current : tallest;
        if (height > 0) {
            height += getPaddingTop() + getPaddingBottom();
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }
}
