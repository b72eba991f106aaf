/*
 * Fills ElectricActivity2's ten view fields from its layout and clears them again. bind looks up
 * each id with findRequiredView and casts the result to the field's declared type, in the order
 * the fields are declared. unbind sets every one of those fields back to null. The activity calls
 * ButterKnife.bind only after setContentView, so each id listed here must exist in
 * activity_electric2.
 */
package com.daltedor.yixiuge.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.yanzhenjie.statusview.StatusView;

public class ElectricActivity2$$ViewBinder<T extends com.daltedor.yixiuge.view.activity.ElectricActivity2>
		implements ButterKnife.ViewBinder<T> {
	/**
	 * A missing id stops binding with an error naming the field. A view of the wrong type fails in
	 * castView, because the cast target is the field's own type, for instance ViewPager for
	 * guide_viewpager and ImageView for img_left and img_right.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.imageButton_back, "field 'imageButton_back'");
		target.imageButton_back = finder.castView(view, R.id.imageButton_back, "field 'imageButton_back'");
		view = finder.findRequiredView(source, R.id.guide_viewpager, "field 'guide_viewpager'");
		target.guide_viewpager = finder.castView(view, R.id.guide_viewpager, "field 'guide_viewpager'");
		view = finder.findRequiredView(source, R.id.tv_up, "field 'tv_up'");
		target.tv_up = finder.castView(view, R.id.tv_up, "field 'tv_up'");
		view = finder.findRequiredView(source, R.id.rl_right_01, "field 'rl_right_01'");
		target.rl_right_01 = finder.castView(view, R.id.rl_right_01, "field 'rl_right_01'");
		view = finder.findRequiredView(source, R.id.imageButton_right_01, "field 'imageButton_right_01'");
		target.imageButton_right_01 = finder.castView(view, R.id.imageButton_right_01, "field 'imageButton_right_01'");
		view = finder.findRequiredView(source, R.id.img_left, "field 'img_left'");
		target.img_left = finder.castView(view, R.id.img_left, "field 'img_left'");
		view = finder.findRequiredView(source, R.id.img_right, "field 'img_right'");
		target.img_right = finder.castView(view, R.id.img_right, "field 'img_right'");
		view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
		target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
		view = finder.findRequiredView(source, R.id.rl_back, "field 'rl_back'");
		target.rl_back = finder.castView(view, R.id.rl_back, "field 'rl_back'");
		view = finder.findRequiredView(source, R.id.status_view, "field 'status_view'");
		target.status_view = finder.castView(view, R.id.status_view, "field 'status_view'");
	}

	/**
	 * Releases the same ten fields that bind set, dropping the activity's references to its views.
	 * Any of these fields read after this point is null.
	 */
	@Override public void unbind(T target) {
		target.imageButton_back = null;
		target.guide_viewpager = null;
		target.tv_up = null;
		target.rl_right_01 = null;
		target.imageButton_right_01 = null;
		target.img_left = null;
		target.img_right = null;
		target.tv_title = null;
		target.rl_back = null;
		target.status_view = null;
	}
}
