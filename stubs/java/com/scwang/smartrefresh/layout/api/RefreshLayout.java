// Replacement for SmartRefreshLayout 1.0.x's RefreshLayout (not served by Maven), written from this app's callers.
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

/**
 * The layout as its listeners see it.
 */
public interface RefreshLayout {
    /** Ends a refresh: the header goes away. */
    void finishRefresh();

    /** Ends a load-more: the footer goes away. */
    void finishLoadmore();

    /** The layout's own view. */
    ViewGroup getLayout();
}
