/*
 * Shows the card just received, taken from the "activeGetCardBean" extra, with its picture and
 * name. It has buttons that open MyCardActivity, open ActiveRuleActivity for the card's activity,
 * or close the screen. onCreate finds the views, fills them from the extra and then makes this
 * activity their shared click listener.
 */
package com.daltedor.yixiuge.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.ActiveGetCardBean;

/**
 * Extends plain Activity, not BaseActivity, so none of that class's injection, status-bar or
 * dialog helpers apply here.
 */
public class CardCollectActivity extends Activity implements View.OnClickListener {
    private ImageView img_close_icon;
    private SimpleDraweeView simpleDraweeView;
    private Button btn_click;
    private TextView tv_look_at;
    private TextView tv_title;
    private ActiveGetCardBean activeGetCardBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_collect);
        setupTopBar();
        initData();
        setListener();
    }

    /**
     * Only looks up the views; it must run before initData and setListener, which use them.
     */
    protected void setupTopBar() {
        simpleDraweeView = (SimpleDraweeView) findViewById(R.id.save_head_icon);
        img_close_icon = (ImageView) findViewById(R.id.img_close_icon);
        btn_click = (Button) findViewById(R.id.btn_click);
        tv_look_at = (TextView) findViewById(R.id.tv_look_at);
        tv_title = (TextView) findViewById(R.id.tv_title);
    }

    private void setListener() {
        btn_click.setOnClickListener(this);
        tv_look_at.setOnClickListener(this);
        img_close_icon.setOnClickListener(this);
    }

    protected void initData() {
        // The extra must be present: a missing one leaves the bean null, and the next line throws
        // NullPointerException.
        activeGetCardBean = (ActiveGetCardBean) getIntent().getSerializableExtra("activeGetCardBean");
        simpleDraweeView.setImageURI(activeGetCardBean.picture);
        tv_title.setText("恭喜你获得一张"+activeGetCardBean.name);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_click:
                // This screen stays open underneath; only the close icon finishes it.
                startActivity(new Intent(this,MyCardActivity.class));
                break;
            case R.id.img_close_icon:
                finish();
                break;
            case R.id.tv_look_at:
                Intent intent = new Intent(this, ActiveRuleActivity.class);
                // Passes the card's activityId under the key "id".
                intent.putExtra("id",activeGetCardBean.activityId);
                startActivity(intent);
                break;

        }
    }
}
