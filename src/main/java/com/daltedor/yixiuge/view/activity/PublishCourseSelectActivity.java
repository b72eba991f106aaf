/*
 * Shows five course choices, each a circle image with a caption, and lets the user pick one before
 * moving on. onCreate binds the views, reads the serialized list passed under "list", wires the
 * clicks, styles the status bar and then writes the first five entries' names into the captions.
 * Tapping an image shows one picture on it and another on the other four, records that entry's id
 * and index, and restyles the next button. Only after such a tap does the next button open
 * PublishPreDayCourseActivity with the recorded id and index. The settings row closes the screen.
 */
package com.daltedor.yixiuge.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.TurtorialDataBean;
import com.daltedor.yixiuge.utils.QuickOpenActUtil;
import com.daltedor.yixiuge.view.component.CircleImageView;
import com.yanzhenjie.statusview.StatusView;

import java.util.List;

/**
 * The activity is the click listener for all seven clickable views and tells them apart by id in
 * onClick.
 */
public class PublishCourseSelectActivity extends BaseActivity implements  View.OnClickListener{
    @Bind(R.id.status_view)
    StatusView mStatusView;
    @Bind(R.id.img_top_left)
    CircleImageView img_top_left;
    @Bind(R.id.img_bottom_left)
    CircleImageView img_bottom_left;
    @Bind(R.id.img_bottom)
    CircleImageView img_bottom;
    @Bind(R.id.img_bot_right)
    CircleImageView img_bot_right;
    @Bind(R.id.img_top_right)
    CircleImageView img_top_right;
    @Bind(R.id.ll_setting)
    LinearLayout ll_setting;
    @Bind(R.id.tv_top_left)
    TextView tv_top_left;
    @Bind(R.id.tv_bottom_left)
    TextView tv_bottom_left;
    @Bind(R.id.tv_bottom)
    TextView tv_bottom;
    @Bind(R.id.tv_bot_right)
    TextView tv_bot_right;
    @Bind(R.id.tv_top_right)
    TextView tv_top_right;
    @Bind(R.id.tv_next)
    TextView tv_next;
    /**
     * Filled once in onCreate from the launching intent; initData and every image tap read from it
     * at positions 0 to 4.
     */
    List<TurtorialDataBean> turtorialDataBeanList;
    /**
     * Holds the entry id of the last tapped image and is passed on by the next button; it stays 0
     * until a tap.
     */
    private long id;
    /**
     * Index, from 0 to 4, of the last tapped entry, in the order top-left, bottom-left, bottom,
     * bottom-right, top-right.
     */
    private int position;
    /**
     * False until any image is tapped, which keeps the next button inert until a choice exists;
     * nothing sets it back to false.
     */
    private boolean isFlag ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_course_select);
        ButterKnife.bind(this);
        // This is an unchecked cast; if the extra is absent the list is null and initData fails
        // when it reads from it.
        turtorialDataBeanList = (List<TurtorialDataBean>) getIntent().getSerializableExtra("list");
        setListeners();
        setupTopBar();
        initData();
    }

    @Override
    protected void setupTopBar() {
        setCommStatus(mStatusView,this);

    }

    @Override
    protected void setupViews() {

    }

    @Override
    protected void initData() {
        // Needs at least five entries: index 0 goes to the top-left caption and so on up to index
        // 4 at the top-right, and a shorter list throws IndexOutOfBoundsException here. Entries
        // past the fifth are never shown.
        tv_top_left.setText(turtorialDataBeanList.get(0).name);
        tv_bottom_left.setText(turtorialDataBeanList.get(1).name);
        tv_bottom.setText(turtorialDataBeanList.get(2).name);
        tv_bot_right.setText(turtorialDataBeanList.get(3).name);
        tv_top_right.setText(turtorialDataBeanList.get(4).name);
    }

    @Override
    protected void setListeners() {
        img_top_left.setOnClickListener(this);
        img_bottom_left.setOnClickListener(this);
        img_bottom.setOnClickListener(this);
        img_bot_right.setOnClickListener(this);
        img_top_right.setOnClickListener(this);
        tv_next.setOnClickListener(this);
        ll_setting.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case  R.id.ll_setting:
                finish();
                break;
            // Every image case follows the same pattern: position and id come from the same index,
            // the tapped image shows publish_course_no, the other four show publish_has_back, and
            // the next button is enabled.
            case  R.id.img_top_left:
                position = 0;
                img_top_left.setImageResource(R.mipmap.publish_course_no);
                img_bottom_left.setImageResource(R.mipmap.publish_has_back);
                img_bottom.setImageResource(R.mipmap.publish_has_back);
                img_bot_right.setImageResource(R.mipmap.publish_has_back);
                img_top_right.setImageResource(R.mipmap.publish_has_back);
                isFlag=true;
                id = turtorialDataBeanList.get(0).id;
                // Switches the next button to its active background and text color; nothing resets
                // them, so they stay through later taps.
                tv_next.setBackgroundDrawable(getResources().getDrawable(R.drawable.preday_add_back));
                tv_next.setTextColor(getResources().getColor(R.color.w5 ));
                break;
            case R.id.img_bottom_left:
                id = turtorialDataBeanList.get(1).id;
                img_top_left.setImageResource(R.mipmap.publish_has_back);
                img_bottom_left.setImageResource(R.mipmap.publish_course_no);
                img_bottom.setImageResource(R.mipmap.publish_has_back);
                img_bot_right.setImageResource(R.mipmap.publish_has_back);
                img_top_right.setImageResource(R.mipmap.publish_has_back);
                tv_next.setBackgroundDrawable(getResources().getDrawable(R.drawable.preday_add_back));
                tv_next.setTextColor(getResources().getColor(R.color.w5));
                position = 1;
                isFlag=true;
                break;
            case R.id.img_bottom:
                id = turtorialDataBeanList.get(2).id;
                img_top_left.setImageResource(R.mipmap.publish_has_back);
                img_bottom_left.setImageResource(R.mipmap.publish_has_back);
                img_bottom.setImageResource(R.mipmap.publish_course_no);
                img_bot_right.setImageResource(R.mipmap.publish_has_back);
                img_top_right.setImageResource(R.mipmap.publish_has_back);
                tv_next.setBackgroundDrawable(getResources().getDrawable(R.drawable.preday_add_back));
                tv_next.setTextColor(getResources().getColor(R.color.w5));
                position = 2;
                isFlag=true;
                break;
            case R.id.img_bot_right:
                id = turtorialDataBeanList.get(3).id;
                img_top_left.setImageResource(R.mipmap.publish_has_back);
                img_bottom_left.setImageResource(R.mipmap.publish_has_back);
                img_bottom.setImageResource(R.mipmap.publish_has_back);
                img_bot_right.setImageResource(R.mipmap.publish_course_no);
                img_top_right.setImageResource(R.mipmap.publish_has_back);
                tv_next.setBackgroundDrawable(getResources().getDrawable(R.drawable.preday_add_back));
                tv_next.setTextColor(getResources().getColor(R.color.w5));
                position = 3;
                isFlag=true;
                break;
            case R.id.img_top_right:
                id = turtorialDataBeanList.get(4).id;
                img_top_left.setImageResource(R.mipmap.publish_has_back);
                img_bottom_left.setImageResource(R.mipmap.publish_has_back);
                img_bottom.setImageResource(R.mipmap.publish_has_back);
                img_bot_right.setImageResource(R.mipmap.publish_has_back);
                img_top_right.setImageResource(R.mipmap.publish_course_no);
                position = 4;
                tv_next.setBackgroundDrawable(getResources().getDrawable(R.drawable.preday_add_back));
                tv_next.setTextColor(getResources().getColor(R.color.w5));
                isFlag=true;
                break;
            case  R.id.tv_next:
                // If no image has been tapped, isFlag is false and the tap does nothing. Otherwise
                // the id and position from the latest tap are passed on; for example, tapping the
                // bottom image and then next sends the third entry's id and position 2.
                if(isFlag){
                    QuickOpenActUtil.openNexCardPage(PublishCourseSelectActivity.this,PublishPreDayCourseActivity.class,id,position);
                }
        }

    }
}
