package com.daltedor.yixiuge.view.component.bottomDialog;

/**
 * A tap on one item of a BottomDialog.
 */
public interface OnItemClickListener {
    void click(Item item);
}
