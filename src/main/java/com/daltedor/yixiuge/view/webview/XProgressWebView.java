/*
 * Adds a thin horizontal ProgressBar, as a child view, across the top of the WebView to track page
 * loads. Every constructor calls init, which builds the bar hidden and installs a WebChromeClient
 * that drives it. Calling setWebChromeClient again replaces that client, and the bar then stops
 * updating.
 */
package com.daltedor.yixiuge.view.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * A WebView with a thin progress bar along its top edge that fills while a page loads and hides
 * when loading is done.
 */
public class XProgressWebView extends WebView {

    private ProgressBar mProgressBar;

    public XProgressWebView(Context context) {
        super(context);
        init(context);
    }

    public XProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XProgressWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Converts 3dp to pixels and truncates the result: at density 2.0 this gives 6 px, and at
        // 1.5 it gives 4 px.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                getResources().getDisplayMetrics());
        // Because WebView is an AbsoluteLayout, these are absolute params, and x = y = 0 pins the
        // bar to the top-left corner.
        mProgressBar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height, 0, 0));
        // The reported progress runs from 0 to 100, so the bar's value maps straight onto it.
        mProgressBar.setMax(100);
        mProgressBar.setVisibility(View.GONE);
        addView(mProgressBar);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the page is done, so the bar is hidden rather than left showing full.
                if (newProgress >= 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }
}
