/*
 * Finds each view that CourseSearchActivity needs in the layout by its id, casts it to the widget
 * type of the matching field, and stores it there. unbind clears the same eleven fields. If a view
 * is missing or has the wrong type, the Finder reports the problem using the quoted field
 * description, so an id change in the layout shows up when binding, not later on first use.
 */
package com.daltedor.yixiuge.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * T is bounded by CourseSearchActivity so bind can write that activity's package-visible fields
 * directly.
 */
public class CourseSearchActivity$$ViewBinder<T extends CourseSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // One local is reused for every lookup: each id is first found as a plain View, then cast to
    // its field's type.
    View view;
    // findRequiredView does not allow a missing view, so every id listed here must exist in the
    // layout that the activity set before binding.
    view = finder.findRequiredView(source, R.id.search_input, "field 'search_input'");
    target.search_input = (EditText) finder.castView(view, R.id.search_input, "field 'search_input'");
    view = finder.findRequiredView(source, R.id.search_gridView, "field 'search_gridView'");
    // The field named search_gridView receives a ListView, not a GridView; castView checks against
    // ListView, so the layout element must be a ListView.
    target.search_gridView = (ListView) finder.castView(view, R.id.search_gridView, "field 'search_gridView'");
    view = finder.findRequiredView(source, R.id.cancel_search, "field 'cancel_search'");
    target.cancel_search = (TextView) finder.castView(view, R.id.cancel_search, "field 'cancel_search'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipe_refresh'");
    target.swipe_refresh = (TwinklingRefreshLayout) finder.castView(view, R.id.swipe_refresh, "field 'swipe_refresh'");
    view = finder.findRequiredView(source, R.id.grid_relv, "field 'grid_relv'");
    target.grid_relv = (RelativeLayout) finder.castView(view, R.id.grid_relv, "field 'grid_relv'");
    view = finder.findRequiredView(source, R.id.nowyeornosearch, "field 'nowyeornosearch'");
    target.nowyeornosearch = (TextView) finder.castView(view, R.id.nowyeornosearch, "field 'nowyeornosearch'");
    view = finder.findRequiredView(source, R.id.grid_id, "field 'grid_id'");
    // grid_id is the GridView that holds the history; here the cast really is to GridView.
    target.grid_id = (GridView) finder.castView(view, R.id.grid_id, "field 'grid_id'");
    view = finder.findRequiredView(source, R.id.image_nosearch, "field 'image_nosearch'");
    target.image_nosearch = (ImageView) finder.castView(view, R.id.image_nosearch, "field 'image_nosearch'");
    view = finder.findRequiredView(source, R.id.tv_nosearch, "field 'tv_nosearch'");
    target.tv_nosearch = (TextView) finder.castView(view, R.id.tv_nosearch, "field 'tv_nosearch'");
    view = finder.findRequiredView(source, R.id.delect, "field 'delect'");
    target.delect = (ImageView) finder.castView(view, R.id.delect, "field 'delect'");
    view = finder.findRequiredView(source, R.id.relv_listview, "field 'relv_listview'");
    target.relv_listview = (RelativeLayout) finder.castView(view, R.id.relv_listview, "field 'relv_listview'");
  }

  @Override
  public void unbind(T target) {
    // Each bound field is set to null, so the activity no longer references its views; bind has to
    // run again before any of these fields are used.
    target.search_input = null;
    target.search_gridView = null;
    target.cancel_search = null;
    target.swipe_refresh = null;
    target.grid_relv = null;
    target.nowyeornosearch = null;
    target.grid_id = null;
    target.image_nosearch = null;
    target.tv_nosearch = null;
    target.delect = null;
    target.relv_listview = null;
  }
}
