package com.daltedor.yixiuge.view.component;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

/**
 * The tab row without a ViewPager: its tabs come straight from a list of titles, and the screen
 * switches its own content from the OnTabSelectListener.
 */
public class TitleSlidingTabLayout extends SlidingTabLayout {

    public TitleSlidingTabLayout(Context context) {
        super(context);
    }

    public TitleSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleSlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces the tabs with one tab per title, in order.
     */
    public void setTitles(List<String> titles) {
        setTitleList(titles);
    }
}
