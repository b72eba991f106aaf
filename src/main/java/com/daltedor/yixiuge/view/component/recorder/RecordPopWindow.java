package com.daltedor.yixiuge.view.component.recorder;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * The voice comment recorder that rises from the bottom of the screen as soon as it is made: tap
 * to record, tap again to stop, then cancel (rl_recoder_cancel) or send (rl_recoder_send); either
 * tap also ends a running recording and reports the view, the length in seconds and the file to
 * the OnPopItemClickListener. Dismissing it ends a running recording.
 */
public class RecordPopWindow extends PopupWindow {

    private final RecordPanel mPanel;
    private OnPopItemClickListener mListener;

    public RecordPopWindow(Activity context, View parent) {
        super(context);
        mPanel = new RecordPanel(context, null, new RecordPanel.Callback() {
            @Override
            public void onAction(View v, int soundLength, String filePath) {
                if (mListener != null) {
                    mListener.setOnPopItemClick(v, soundLength, filePath);
                }
            }
        });
        setContentView(mPanel.mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public void setOnPopItemClickListener(OnPopItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Stops playback and deletes the recording at filePath.
     */
    public void deleteFile(String filePath) {
        mPanel.deleteFile(filePath);
    }

    @Override
    public void dismiss() {
        mPanel.stopRecord();
        super.dismiss();
    }

    public interface OnPopItemClickListener {
        void setOnPopItemClick(View v, int soundLength, String filePath);
    }
}
