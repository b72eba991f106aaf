package com.daltedor.yixiuge.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.daltedor.yixiuge.R;

/**
 * Base of the small tip dialogs. A subclass fixes the window animations, gravity and cancelable
 * flag in its constructor, calls super.onCreateView, then setContentView with its layout and
 * returns getContentView(). The dialog has no title and a transparent window, so the layout
 * draws the whole card.
 */
public class BaseDialogFragmentNew extends DialogFragment {

    private int mWindowAnimations;
    private int mGravity = Gravity.CENTER;
    private LayoutInflater mInflater;
    private ViewGroup mContainer;
    private View mContentView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.mydialognew);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mInflater = inflater;
        mContainer = container;
        return mContentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setGravity(mGravity);
                if (mWindowAnimations != 0) {
                    window.setWindowAnimations(mWindowAnimations);
                }
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }
    }

    public void settWindowAnimations(int windowAnimations) {
        mWindowAnimations = windowAnimations;
    }

    public void setGravity(int gravity) {
        mGravity = gravity;
    }

    /**
     * Inflates the dialog's layout. Only valid from onCreateView onwards.
     */
    public void setContentView(int layoutId) {
        mContentView = mInflater.inflate(layoutId, mContainer, false);
    }

    public View getContentView() {
        return mContentView;
    }

    public void showDialog(FragmentActivity activity) {
        show(activity.getSupportFragmentManager(), getClass().getSimpleName());
    }
}
