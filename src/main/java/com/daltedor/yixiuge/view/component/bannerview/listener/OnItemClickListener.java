package com.daltedor.yixiuge.view.component.bannerview.listener;

/**
 * A tap on a banner page; position is the index in the page list.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
