/*
 * Copies fourteen views from an inflated layout into the fields of LiveRoomDetailActivity, and
 * clears them again. ButterKnife.bind on the activity calls bind. For each field, bind looks up
 * the view in the source by its resource id, casts it to the field's declared type and stores it.
 * unbind later sets the same fields back to null. The field names used here must match the
 * target's fields, and bind only works once the layout has been set, because before that the
 * lookups find nothing.
 */
package com.daltedor.yixiuge.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.utils.FoldTextView;
import com.yanzhenjie.statusview.StatusView;

/**
 * The type parameter is bounded by LiveRoomDetailActivity so that a subclass also gets these
 * fields filled, and so the field assignments below compile against the target type.
 */
public class LiveRoomDetailActivity$$ViewBinder<T extends LiveRoomDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each field is a lookup followed by a cast. findRequiredView fails with the quoted
     * description if the id is absent, and castView fails the same way if the view has a different
     * type. A layout change that drops or retypes one of these views therefore stops binding at
     * that field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.grid_recyclervie, "field 'grid_recyclervie'");
        target.grid_recyclervie = finder.castView(view, R.id.grid_recyclervie, "field 'grid_recyclervie'");
        view = finder.findRequiredView(source, R.id.bt_join, "field 'bt_join'");
        target.bt_join = finder.castView(view, R.id.bt_join, "field 'bt_join'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.tv_teacher_name, "field 'tv_teacher_name'");
        target.tv_teacher_name = finder.castView(view, R.id.tv_teacher_name, "field 'tv_teacher_name'");
        view = finder.findRequiredView(source, R.id.tv_add_people, "field 'tv_add_people'");
        target.tv_add_people = finder.castView(view, R.id.tv_add_people, "field 'tv_add_people'");
        view = finder.findRequiredView(source, R.id.teacher_icon, "field 'teacher_icon'");
        target.teacher_icon = finder.castView(view, R.id.teacher_icon, "field 'teacher_icon'");
        view = finder.findRequiredView(source, R.id.tv_teacher_description_name, "field 'tv_teacher_description_name'");
        target.tv_teacher_description_name = finder.castView(view, R.id.tv_teacher_description_name, "field 'tv_teacher_description_name'");
        view = finder.findRequiredView(source, R.id.title_teacther, "field 'title_teacther'");
        target.title_teacther = finder.castView(view, R.id.title_teacther, "field 'title_teacther'");
        view = finder.findRequiredView(source, R.id.tv_teacher_brief, "field 'tv_teacher_brief'");
        target.tv_teacher_brief = finder.castView(view, R.id.tv_teacher_brief, "field 'tv_teacher_brief'");
        view = finder.findRequiredView(source, R.id.tv_course_brief, "field 'tv_course_brief'");
        target.tv_course_brief = finder.castView(view, R.id.tv_course_brief, "field 'tv_course_brief'");
        view = finder.findRequiredView(source, R.id.img_invatation, "field 'img_invatation'");
        target.img_invatation = finder.castView(view, R.id.img_invatation, "field 'img_invatation'");
        view = finder.findRequiredView(source, R.id.status_view, "field 'status_view'");
        target.status_view = finder.castView(view, R.id.status_view, "field 'status_view'");
        view = finder.findRequiredView(source, R.id.imageButton_back, "field 'imageButton_back'");
        target.imageButton_back = finder.castView(view, R.id.imageButton_back, "field 'imageButton_back'");
        view = finder.findRequiredView(source, R.id.tv_title_layout, "field 'tv_title_layout'");
        target.tv_title_layout = finder.castView(view, R.id.tv_title_layout, "field 'tv_title_layout'");
    }

    /**
     * Releases every view reference that bind set, in the same order, so the activity no longer
     * holds the view hierarchy after unbinding. Any field added to bind needs a matching line
     * here.
     */
    @Override public void unbind(T target) {
        target.grid_recyclervie = null;
        target.bt_join = null;
        target.tv_title = null;
        target.tv_teacher_name = null;
        target.tv_add_people = null;
        target.teacher_icon = null;
        target.tv_teacher_description_name = null;
        target.title_teacther = null;
        target.tv_teacher_brief = null;
        target.tv_course_brief = null;
        target.img_invatation = null;
        target.status_view = null;
        target.imageButton_back = null;
        target.tv_title_layout = null;
    }
}
