/*
 * Shows a modal progress spinner. newInstance takes no arguments, onCreate applies the mydialognew
 * theme with no title, and onCreateView builds a FrameLayout holding one centred ProgressBar.
 */
package com.daltedor.yixiuge.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.daltedor.yixiuge.R;

/**
 * Loading dialog: a spinning progress bar in the middle of a transparent, untitled window.
 */
public class LoadingDialogFrag extends DialogFragment {

    public static LoadingDialogFrag newInstance() {
        return new LoadingDialogFrag();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The second argument is the dialog theme, so the window's look comes from the mydialognew
        // style resource.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.mydialognew);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        FrameLayout layout = new FrameLayout(inflater.getContext());
        ProgressBar progressBar = new ProgressBar(inflater.getContext());
        // WRAP_CONTENT with CENTER gravity keeps the spinner at its natural size in the middle of
        // the window.
        layout.addView(progressBar, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return layout;
    }
}
