package com.daltedor.yixiuge.view.component;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A full-width popup that shows contentView at the bottom of the screen as soon as it is made.
 * A tap outside it or the back key closes it.
 */
public class BottomPopWindow extends PopupWindow {

    public BottomPopWindow(Activity context, View parent, View contentView) {
        super(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
