package com.daltedor.yixiuge.view.component.recorder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The voice recorder panel placed inline (in a row of the course being published) instead of in
 * a popup: tap to record, tap again to stop; a tap on one of its action views ends a running
 * recording and reports the view, the length in seconds and the file to the
 * OnPopItemClickListener.
 */
public class RecordPopWindowed extends LinearLayout {

    private RecordPanel mPanel;
    private OnPopItemClickListener mListener;

    public RecordPopWindowed(Context context) {
        super(context);
        init(context);
    }

    public RecordPopWindowed(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecordPopWindowed(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        mPanel = new RecordPanel(context, this, new RecordPanel.Callback() {
            @Override
            public void onAction(View v, int soundLength, String filePath) {
                if (mListener != null) {
                    mListener.setOnPopItemClick(v, soundLength, filePath);
                }
            }
        });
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
    protected void onDetachedFromWindow() {
        mPanel.stopRecord();
        super.onDetachedFromWindow();
    }

    public interface OnPopItemClickListener {
        void setOnPopItemClick(View v, int secound, String filePath);
    }
}
