/*
 * Callback asking for more items, passing through an isReload flag.
 */
package com.daltedor.yixiuge.view.adapter.baseadapter;

public interface OnLoadMoreListener {
    void onLoadMore(boolean isReload);
}
