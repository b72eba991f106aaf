/*
 * Connects EarningsActivity's three view fields to views in its layout. bind finds each view by id
 * with findRequiredView and casts it into the matching field, and unbind clears the same fields.
 * The activity triggers bind through ButterKnife.bind after setContentView, so the layout must
 * already be set and must contain all three ids.
 */
package com.daltedor.yixiuge.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.yanzhenjie.statusview.StatusView;

public class EarningsActivity$$ViewBinder<T extends com.daltedor.yixiuge.view.activity.EarningsActivity>
		implements ButterKnife.ViewBinder<T> {
	/**
	 * Every lookup here is required, so a missing id stops the bind with an error that names the
	 * quoted field. It does not leave the field null.
	 */
	@Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.id_message_recyclerView, "field 'mRecyclerView'");
		target.mRecyclerView = finder.castView(view, R.id.id_message_recyclerView, "field 'mRecyclerView'");
		view = finder.findRequiredView(source, R.id.ll_setting, "field 'll_setting'");
		target.ll_setting = finder.castView(view, R.id.ll_setting, "field 'll_setting'");
		view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
		target.mStatusView = finder.castView(view, R.id.status_view, "field 'mStatusView'");
	}

	/**
	 * Nulls the same three fields that bind filled, so the activity stops holding references to
	 * its views.
	 */
	@Override public void unbind(T target) {
		target.mRecyclerView = null;
		target.ll_setting = null;
		target.mStatusView = null;
	}
}
