/*
 * Copies the select screen's views into PublishCourseSelectActivity's fields and clears them
 * again. bind looks up each of thirteen view ids in the source, casts the view and stores it in
 * the matching field of the target. unbind sets those same thirteen fields back to null. The
 * fields can be used only after bind has run and before unbind runs.
 */
package com.daltedor.yixiuge.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.component.CircleImageView;
import com.yanzhenjie.statusview.StatusView;

/**
 * The bound on T lets the same binder fill the fields of the activity or of any subclass. The
 * fields are package-visible, so this class, in the same package, can assign them directly.
 */
public class PublishCourseSelectActivity$$ViewBinder<T extends PublishCourseSelectActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One scratch variable is reused for every lookup. Each pair of lines finds a view and
        // then casts it to the field's declared type; for example, the view at status_view becomes
        // the StatusView in mStatusView.
        View view;
        // This is a required lookup, so a missing id makes the finder fail instead of leaving the
        // field null, and the quoted field name is what it reports in that failure.
        view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
        target.mStatusView = finder.castView(view, R.id.status_view, "field 'mStatusView'");
        view = finder.findRequiredView(source, R.id.img_top_left, "field 'img_top_left'");
        target.img_top_left = finder.castView(view, R.id.img_top_left, "field 'img_top_left'");
        view = finder.findRequiredView(source, R.id.img_bottom_left, "field 'img_bottom_left'");
        target.img_bottom_left = finder.castView(view, R.id.img_bottom_left, "field 'img_bottom_left'");
        view = finder.findRequiredView(source, R.id.img_bottom, "field 'img_bottom'");
        target.img_bottom = finder.castView(view, R.id.img_bottom, "field 'img_bottom'");
        view = finder.findRequiredView(source, R.id.img_bot_right, "field 'img_bot_right'");
        target.img_bot_right = finder.castView(view, R.id.img_bot_right, "field 'img_bot_right'");
        view = finder.findRequiredView(source, R.id.img_top_right, "field 'img_top_right'");
        target.img_top_right = finder.castView(view, R.id.img_top_right, "field 'img_top_right'");
        view = finder.findRequiredView(source, R.id.ll_setting, "field 'll_setting'");
        target.ll_setting = finder.castView(view, R.id.ll_setting, "field 'll_setting'");
        view = finder.findRequiredView(source, R.id.tv_top_left, "field 'tv_top_left'");
        target.tv_top_left = finder.castView(view, R.id.tv_top_left, "field 'tv_top_left'");
        view = finder.findRequiredView(source, R.id.tv_bottom_left, "field 'tv_bottom_left'");
        target.tv_bottom_left = finder.castView(view, R.id.tv_bottom_left, "field 'tv_bottom_left'");
        view = finder.findRequiredView(source, R.id.tv_bottom, "field 'tv_bottom'");
        target.tv_bottom = finder.castView(view, R.id.tv_bottom, "field 'tv_bottom'");
        view = finder.findRequiredView(source, R.id.tv_bot_right, "field 'tv_bot_right'");
        target.tv_bot_right = finder.castView(view, R.id.tv_bot_right, "field 'tv_bot_right'");
        view = finder.findRequiredView(source, R.id.tv_top_right, "field 'tv_top_right'");
        target.tv_top_right = finder.castView(view, R.id.tv_top_right, "field 'tv_top_right'");
        view = finder.findRequiredView(source, R.id.tv_next, "field 'tv_next'");
        target.tv_next = finder.castView(view, R.id.tv_next, "field 'tv_next'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field set in bind so the target stops holding the views; any later use of
        // them meets null.
        target.mStatusView = null;
        target.img_top_left = null;
        target.img_bottom_left = null;
        target.img_bottom = null;
        target.img_bot_right = null;
        target.img_top_right = null;
        target.ll_setting = null;
        target.tv_top_left = null;
        target.tv_bottom_left = null;
        target.tv_bottom = null;
        target.tv_bot_right = null;
        target.tv_top_right = null;
        target.tv_next = null;
    }
}
