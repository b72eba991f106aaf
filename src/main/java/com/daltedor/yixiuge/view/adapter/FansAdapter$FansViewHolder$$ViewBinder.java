/*
 * Fills the five view fields of a FansViewHolder from a row, and clears them again.
 * FansViewHolder's constructor runs this through ButterKnife.bind. bind looks up each view by id
 * with findRequiredView, which fails with the given field description if the id is not in the row,
 * then casts it to the field's declared type. unbind sets the same five fields to null so the
 * holder stops referring to the row's views.
 */
package com.daltedor.yixiuge.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;

public class FansAdapter$FansViewHolder$$ViewBinder<T extends FansAdapter.FansViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fans_head_icon, "field 'fansHeadIcon'");
        // castView converts the found view to the field's type, here SimpleDraweeView.
        target.fansHeadIcon = finder.castView(view, R.id.fans_head_icon, "field 'fansHeadIcon'");
        view = finder.findRequiredView(source, R.id.tv_fans_nick, "field 'tv_fans_nick'");
        target.tv_fans_nick = finder.castView(view, R.id.tv_fans_nick, "field 'tv_fans_nick'");
        view = finder.findRequiredView(source, R.id.tv_area, "field 'tv_area'");
        target.tv_area = finder.castView(view, R.id.tv_area, "field 'tv_area'");
        view = finder.findRequiredView(source, R.id.tv_follow, "field 'tv_follow'");
        target.tv_follow = finder.castView(view, R.id.tv_follow, "field 'tv_follow'");
        view = finder.findRequiredView(source, R.id.tv_follow_each, "field 'tv_follow_each'");
        target.tv_follow_each = finder.castView(view, R.id.tv_follow_each, "field 'tv_follow_each'");
    }

    @Override
    public void unbind(T target) {
        target.fansHeadIcon = null;
        target.tv_fans_nick = null;
        target.tv_area = null;
        target.tv_follow = null;
        target.tv_follow_each = null;
    }
}
