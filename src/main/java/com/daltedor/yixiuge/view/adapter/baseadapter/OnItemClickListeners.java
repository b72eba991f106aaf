/*
 * Callback for a tap on a row, given its holder, item and position.
 */
package com.daltedor.yixiuge.view.adapter.baseadapter;

public interface OnItemClickListeners<T> {
    void onItemClick(ViewHolder holder, T data, int position);
}
