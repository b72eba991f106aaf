package com.daltedor.yixiuge.view.video.gsyvideoplayer.listener;

import android.view.View;

/**
 * A tap on the fullscreen lock button; lock tells whether the screen is now locked.
 */
public interface LockClickListener {
    void onClick(View view, boolean lock);
}
