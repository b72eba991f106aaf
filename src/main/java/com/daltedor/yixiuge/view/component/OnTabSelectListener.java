package com.daltedor.yixiuge.view.component;

/**
 * Told when the user taps a tab of SlidingTabLayout / TitleSlidingTabLayout.
 */
public interface OnTabSelectListener {
    /** A tab other than the current one was tapped. */
    void onTabSelect(int position);

    /** The current tab was tapped again. */
    void onTabReselect(int position);
}
