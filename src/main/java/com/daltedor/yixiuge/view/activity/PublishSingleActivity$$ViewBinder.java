/*
 * Copies PublishSingleActivity's seven views into its fields and clears them again. bind finds
 * each required id in the source, casts the view to the field's type and assigns it, while unbind
 * sets the same seven fields to null. The activity's bind call must run before any of these fields
 * is read.
 */
package com.daltedor.yixiuge.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;

public class PublishSingleActivity$$ViewBinder<T extends PublishSingleActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel'");
        target.tv_cancel = finder.castView(view, R.id.tv_cancel, "field 'tv_cancel'");
        // The root id is stored in the field named layout, not in a field named after the id, and
        // the description string carries that field name.
        view = finder.findRequiredView(source, R.id.root, "field 'layout'");
        target.layout = finder.castView(view, R.id.root, "field 'layout'");
        view = finder.findRequiredView(source, R.id.editContent, "field 'editContent'");
        target.editContent = finder.castView(view, R.id.editContent, "field 'editContent'");
        view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
        target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
        view = finder.findRequiredView(source, R.id.tv_publish, "field 'tv_publish'");
        target.tv_publish = finder.castView(view, R.id.tv_publish, "field 'tv_publish'");
        view = finder.findRequiredView(source, R.id.image_drawee, "field 'image_drawee'");
        target.image_drawee = finder.castView(view, R.id.image_drawee, "field 'image_drawee'");
        view = finder.findRequiredView(source, R.id.image_drawee_add, "field 'image_drawee_add'");
        target.image_drawee_add = finder.castView(view, R.id.image_drawee_add, "field 'image_drawee_add'");
    }

    @Override
    public void unbind(T target) {
        // Each assignment here mirrors one in bind, so a new field has to be added in both places.
        target.tv_cancel = null;
        target.layout = null;
        target.editContent = null;
        target.tv_num = null;
        target.tv_publish = null;
        target.image_drawee = null;
        target.image_drawee_add = null;
    }
}
