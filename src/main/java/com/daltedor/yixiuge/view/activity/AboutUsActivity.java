/*
 * Displays the about-us screen: a title and a progress web view under a colored status bar, with a
 * back button that closes it. onCreate inflates the layout, binds the views, turns on the
 * translucent status bar, then colors the bar and sets the title. initData and setListeners stay
 * empty because the generated binder attaches the click handler.
 */
package com.daltedor.yixiuge.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.utils.ClickUtil;
import com.daltedor.yixiuge.view.webview.XProgressWebView;

public class AboutUsActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView titleText;
    @Bind(R.id.about_us_webView)
    XProgressWebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_us_activity);
        ButterKnife.bind(this);
        setTranslucentStatus(true);

        setupTopBar();
        setupViews();
    }

    @Override
    protected void setupTopBar() {
        setStatusBarBackGroundColor(R.color.status_color);
    }

    @Override
    protected void setupViews() {
        titleText.setText(R.string.about_us);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListeners() {

    }


    /**
     * The generated binder calls this for rl_back through its debouncing listener.
     */
    @OnClick({R.id.rl_back})
    public void onClick(View view) {
        // ClickUtil.isFastDoubleClick reports a tap that comes too soon after the previous one,
        // and such a repeat is ignored.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }
}
