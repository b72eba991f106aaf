// Replacement for TwinklingRefreshLayout's RefreshListenerAdapter (not served by Maven), written from this app's callers.
package com.lcodecore.tkrefreshlayout;

/**
 * Callbacks of a TwinklingRefreshLayout; each does nothing unless overridden.
 */
public abstract class RefreshListenerAdapter {

    /** The user pulled down far enough at the top; call finishRefreshing() when done. */
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    /** The user pulled up far enough at the end; call finishLoadmore() when done. */
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
