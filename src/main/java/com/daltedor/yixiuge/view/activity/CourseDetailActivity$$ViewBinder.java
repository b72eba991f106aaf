/*
 * Connects each annotated field of a CourseDetailActivity to its view in the inflated layout, and
 * sends the clicks of six views to the activity's single onClick handler. bind looks up every id
 * through the ButterKnife Finder, casts the view to the field's declared type and stores it in the
 * target. unbind later clears the same fields.
 */
package com.daltedor.yixiuge.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.component.SlidingTabLayout;
import com.daltedor.yixiuge.view.video.gsyvideoplayer.video.LandLayoutVideo;

/**
 * Binds 15 fields and 6 click listeners. The rl_back view gets only a listener, so it has no field
 * to clear in unbind.
 */
public class CourseDetailActivity$$ViewBinder<T extends CourseDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.tv_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.videoView, "field 'mVideoView'");
    target.mVideoView = finder.castView(view, R.id.videoView, "field 'mVideoView'");
    view = finder.findRequiredView(source, R.id.courseCommonTab, "field 'courseCommonTab'");
    target.courseCommonTab = finder.castView(view, R.id.courseCommonTab, "field 'courseCommonTab'");
    view = finder.findRequiredView(source, R.id.courseDetailViewPager, "field 'courseViewPager'");
    target.courseViewPager = finder.castView(view, R.id.courseDetailViewPager, "field 'courseViewPager'");
    view = finder.findRequiredView(source, R.id.play_button, "field 'play_button' and method 'onClick'");
    target.play_button = finder.castView(view, R.id.play_button, "field 'play_button'");
    // DebouncingOnClickListener drops a click that follows too closely on the previous one. It
    // then forwards the clicked view to target.onClick, which tells the buttons apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imageButton_right_03, "field 'imageButton_right_03' and method 'onClick'");
    target.imageButton_right_03 = finder.castView(view, R.id.imageButton_right_03, "field 'imageButton_right_03'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imageButton_right_02, "field 'imageButton_right_02' and method 'onClick'");
    target.imageButton_right_02 = finder.castView(view, R.id.imageButton_right_02, "field 'imageButton_right_02'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id is tips but the field is videoTips. The description strings always use the field
    // name, so error messages point at the Java member.
    view = finder.findRequiredView(source, R.id.tips, "field 'videoTips'");
    target.videoTips = finder.castView(view, R.id.tips, "field 'videoTips'");
    view = finder.findRequiredView(source, R.id.frame_all, "field 'frame_all'");
    target.frame_all = finder.castView(view, R.id.frame_all, "field 'frame_all'");
    view = finder.findRequiredView(source, R.id.bt_join1, "field 'bt_join1'");
    target.bt_join1 = finder.castView(view, R.id.bt_join1, "field 'bt_join1'");
    view = finder.findRequiredView(source, R.id.bt_join, "field 'bt_join' and method 'onClick'");
    target.bt_join = finder.castView(view, R.id.bt_join, "field 'bt_join'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.play_share, "field 'play_share' and method 'onClick'");
    target.play_share = finder.castView(view, R.id.play_share, "field 'play_share'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_price, "field 'tv_share_price'");
    target.tv_share_price = finder.castView(view, R.id.share_price, "field 'tv_share_price'");
    view = finder.findRequiredView(source, R.id.zixun_tv, "field 'zixun_tv'");
    target.zixun_tv = finder.castView(view, R.id.zixun_tv, "field 'zixun_tv'");
    view = finder.findRequiredView(source, R.id.big_titleimage, "field 'big_titleimage'");
    target.big_titleimage = finder.castView(view, R.id.big_titleimage, "field 'big_titleimage'");
    // Only a listener is attached here. The activity handles rl_back inside onClick by finishing.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls each bound field so the activity stops holding its views. The click listeners set in
   * bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.titleText = null;
    target.mVideoView = null;
    target.courseCommonTab = null;
    target.courseViewPager = null;
    target.play_button = null;
    target.imageButton_right_03 = null;
    target.imageButton_right_02 = null;
    target.videoTips = null;
    target.frame_all = null;
    target.bt_join1 = null;
    target.bt_join = null;
    target.play_share = null;
    target.tv_share_price = null;
    target.zixun_tv = null;
    target.big_titleimage = null;
  }
}
