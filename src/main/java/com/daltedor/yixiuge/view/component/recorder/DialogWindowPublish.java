/*
 * Keeps the latest panel, dialog and listener that show built in one shared object, so hide and
 * deleteFile can reach them later. show builds a RecordPanel whose callback forwards to the
 * current listener. It then registers a lifecycle callback that drops these references when the
 * owning activity is destroyed, and shows a centred dialog 80% of the screen wide. hide and
 * deleteFile act only on the latest panel and do nothing once the references are dropped.
 */
package com.daltedor.yixiuge.view.component.recorder;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.daltedor.yixiuge.R;

/**
 * The recording dialog with one shared instance. Each show() builds a new panel and dialog that
 * replace the previous ones: tap to record, tap again to stop, then the save button
 * (btn_comment_record_play) or the delete button (img_course_publish_no) reports the recording to
 * the OnPopItemClickListener. Closing the dialog with back or outside ends a running recording.
 */
public class DialogWindowPublish {

    /**
     * Set by getInstance on its first call and never reset.
     */
    private static DialogWindowPublish dialogWindowPublish = null;

    public static DialogWindowPublish getInstance() {
        if (dialogWindowPublish == null) {
            // The second null check under the lock stops two threads that both saw null from each
            // creating an instance.
            synchronized (DialogWindowPublish.class) {
                if (dialogWindowPublish == null) {
                    dialogWindowPublish = new DialogWindowPublish();
                }
            }
        }
        return dialogWindowPublish;
    }

    /**
     * Replaced by every show and set to null when the owning activity is destroyed, so callers
     * must allow for null.
     */
    public Dialog mDialog;
    private RecordPanel mPanel;
    private OnPopItemClickListener mListener;

    /**
     * Each call replaces the panel, dialog and listener fields; an earlier dialog is not dismissed
     * by this method.
     */
    public void show(Activity context, OnPopItemClickListener listener) {
        mListener = listener;
        // The callback reads mListener when a button is tapped, not when the panel is built, so an
        // older panel reports to whichever listener the latest show set.
        mPanel = new RecordPanel(context, null, new RecordPanel.Callback() {
            @Override
            public void onAction(View v, int soundLength, String filePath) {
                if (mListener != null) {
                    mListener.setOnPopItemClick(v, soundLength, filePath);
                }
            }
        });
        // Captured so the lifecycle and cancel handlers act on this call's panel and activity even
        // after a later show replaces the fields.
        final RecordPanel panel = mPanel;
        final Activity owner = context;
        final Application app = context.getApplication();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity activity) {
                // Lifecycle callbacks fire for every activity in the app; only the one that showed
                // this dialog matters.
                if (activity != owner) {
                    return;
                }
                // Unregistering here means each show's callback lives only until its own activity
                // is destroyed.
                app.unregisterActivityLifecycleCallbacks(this);
                // Clears the fields only if no later show replaced them; e.g. show in A, then show
                // in B, then A is destroyed: mPanel is B's panel, so B's state stays.
                if (mPanel == panel) {
                    mPanel = null;
                    mDialog = null;
                    mListener = null;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
        mDialog = new Dialog(context, R.style.mydialognew);
        mDialog.setContentView(mPanel.mView);
        // Back or an outside tap cancels the dialog; stopping this panel's recording releases the
        // sampler's AudioRecord and stops the AudioManager.
        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                panel.stopRecord();
            }
        });
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // The size is applied to the shown window: 80% of the screen width in pixels, e.g. 1080 px
        // gives 864, with height following the content.
        mDialog.show();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /**
     * Ends a running recording and closes the dialog.
     */
    public void hide() {
        // Both checks cover calls made before any show and after the owning activity was
        // destroyed.
        if (mPanel != null) {
            mPanel.stopRecord();
        }
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

    /**
     * Stops playback and deletes the recording at filePath.
     */
    public void deleteFile(String filePath) {
        // Does nothing when no panel exists, e.g. before any show or after the owner was
        // destroyed.
        if (mPanel != null) {
            mPanel.deleteFile(filePath);
        }
    }

    public interface OnPopItemClickListener {
        void setOnPopItemClick(View v, int soundLength, String filePath);
    }
}
