/*
 * Shows a full-screen promotion that closes itself after six seconds, and tapping its back image
 * opens the VIP info screen. onCreate calls setupTopBar, setupViews and initData in turn, and
 * setListeners does nothing.
 */
package com.daltedor.yixiuge.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.utils.QuickOpenActUtil;
import com.jaeger.library.StatusBarUtil;

public class DoubleEvlevenActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_double_evleven);
        setupTopBar();
        setupViews();
        initData();
    }

    @Override
    protected void setupTopBar() {
        setTranslucentStatus(true);
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.light_yello));
    }

    @Override
    protected void setupViews() {
        Handler handler = new Handler();
        // The delayed finish is not cancelled anywhere, so it fires at 6000 ms even if the user
        // has already opened the VIP screen.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                DoubleEvlevenActivity.this.finish();
            }
        }, 6 * 1000);
    }

    @Override
    protected void initData() {
        // The cast expects img_back in this layout to be an ImageView.
        ImageView imageView = (ImageView) findViewById(R.id.img_back);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuickOpenActUtil.openNextLeftToRigthPage(DoubleEvlevenActivity.this, VipInfoActivity.class);
            }
        });
    }

    @Override
    protected void setListeners() {

    }

}
