// Replacement for SmartRefreshLayout 1.0.x's ClassicsHeader (not served by Maven), written from this app's callers.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The refresh header: an arrow (a spinner while refreshing) beside a title that follows the pull
 * ("下拉可以刷新", "释放立即刷新", "正在刷新...", "刷新完成") and the last update time in the given
 * format. Each finished refresh sets the last update time to now.
 */
public class ClassicsHeader extends LinearLayout {
    private final TextView arrow;
    private final ProgressBar progress;
    private final FrameLayout drawableBox;
    private final TextView title;
    private final TextView time;
    private DateFormat timeFormat = new SimpleDateFormat("上次更新 M-d HH:mm", Locale.CHINA);
    private Date lastUpdate;
    private SpinnerStyle spinnerStyle = SpinnerStyle.Translate;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        drawableBox = new FrameLayout(context);
        arrow = new TextView(context);
        arrow.setText("↓");
        arrow.setGravity(Gravity.CENTER);
        progress = new ProgressBar(context);
        progress.setIndeterminate(true);
        progress.setVisibility(GONE);
        drawableBox.addView(arrow, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        drawableBox.addView(progress, new FrameLayout.LayoutParams(dp(20), dp(20), Gravity.CENTER));
        LayoutParams boxParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        boxParams.rightMargin = dp(20);
        addView(drawableBox, boxParams);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setText("下拉可以刷新");
        time = new TextView(context);
        time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        time.setVisibility(GONE);
        texts.addView(title);
        texts.addView(time);
        addView(texts);
        setAccentColor(Color.parseColor("#666666"));
        setDrawableArrowSize(20);
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setLastUpdateTime(Date time) {
        lastUpdate = time;
        showTime();
    }

    public void setTimeFormat(DateFormat format) {
        timeFormat = format;
        showTime();
    }

    /** Size of the spinner, in dp. */
    public void setDrawableProgressSize(float dp) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) progress.getLayoutParams();
        lp.width = dp(dp);
        lp.height = dp(dp);
        progress.setLayoutParams(lp);
    }

    /** Size of the arrow, in dp. */
    public void setDrawableArrowSize(float dp) {
        arrow.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dp);
    }

    /** Gap between the arrow / spinner and the texts, in dp. */
    public void setDrawableMarginRight(float dp) {
        LayoutParams lp = (LayoutParams) drawableBox.getLayoutParams();
        lp.rightMargin = dp(dp);
        drawableBox.setLayoutParams(lp);
    }

    /** Colour of the texts, the arrow and the spinner. */
    public void setAccentColor(int color) {
        title.setTextColor(color);
        time.setTextColor(color);
        arrow.setTextColor(color);
        if (progress.getIndeterminateDrawable() != null) {
            progress.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    /** Size of the title, in sp. */
    public void setTextSizeTitle(float sp) {
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setSpinnerStyle(SpinnerStyle style) {
        spinnerStyle = style;
    }

    /** Called by the layout as the pull goes on. */
    public void onPulling(boolean releaseToRefresh) {
        arrow.setVisibility(VISIBLE);
        progress.setVisibility(GONE);
        arrow.setText(releaseToRefresh ? "↑" : "↓");
        title.setText(releaseToRefresh ? "释放立即刷新" : "下拉可以刷新");
    }

    /** Called by the layout when the refresh starts. */
    public void onRefreshing() {
        arrow.setVisibility(GONE);
        progress.setVisibility(VISIBLE);
        title.setText("正在刷新...");
    }

    /** Called by the layout when the refresh is finished. */
    public void onRefreshFinished() {
        progress.setVisibility(GONE);
        title.setText("刷新完成");
        setLastUpdateTime(new Date());
    }

    private void showTime() {
        if (lastUpdate == null || timeFormat == null) {
            time.setVisibility(GONE);
        } else {
            time.setText(timeFormat.format(lastUpdate));
            time.setVisibility(VISIBLE);
        }
    }
}
