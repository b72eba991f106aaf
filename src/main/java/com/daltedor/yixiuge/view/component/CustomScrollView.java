/*
 * Adds no behaviour of its own. Each constructor only passes its arguments to ScrollView, so it
 * scrolls, measures and draws like a plain ScrollView.
 */
package com.daltedor.yixiuge.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The ScrollView that holds the PK description pages.
 */
public class CustomScrollView extends ScrollView {

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
