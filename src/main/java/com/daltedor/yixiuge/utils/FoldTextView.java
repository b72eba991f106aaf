package com.daltedor.yixiuge.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.daltedor.yixiuge.view.component.FolderTextView;

/**
 * An introduction text (teacher, course) that folds to three lines ending in "...展开"; a tap on
 * "展开" shows all of it with "收起" to fold it again.
 */
public class FoldTextView extends FolderTextView {

    public FoldTextView(Context context) {
        super(context);
        init();
    }

    public FoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setFoldStyle(3, "展开", "收起");
    }
}
