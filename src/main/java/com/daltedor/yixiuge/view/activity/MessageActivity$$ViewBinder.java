/*
 * Binds the recycler view, status view and back image of MessageActivity from the layout by id,
 * and nulls them on unbind. A missing or wrongly typed view makes findRequiredView or castView
 * fail with the quoted field name. The layout id recyclerView maps to the field mRecyclerView, and
 * status_view maps to mStatusView.
 */
package com.daltedor.yixiuge.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.yanzhenjie.statusview.StatusView;

public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
        target.mStatusView = finder.castView(view, R.id.status_view, "field 'mStatusView'");
        view = finder.findRequiredView(source, R.id.image_message_back, "field 'image_message_back'");
        target.image_message_back = finder.castView(view, R.id.image_message_back, "field 'image_message_back'");
    }

    /**
     * Clears the three references set in bind, so the activity no longer holds these views.
     */
    @Override public void unbind(T target) {
        target.mRecyclerView = null;
        target.mStatusView = null;
        target.image_message_back = null;
    }
}
