/*
 * Connects SearchActivity's view fields and click handling to its inflated layout. bind looks up
 * each view by id, casts it to the field's declared type and stores it on the target, and hooks
 * the two clickable views to the activity's onClick through debouncing listeners. unbind clears
 * the same ten fields.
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
import butterknife.internal.DebouncingOnClickListener;

import com.daltedor.yixiuge.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a missing id or a view of the wrong type fails the bind
   * with the quoted field description instead of leaving a null field. The local view variable is
   * reused for each lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_input, "field 'search_input'");
    target.search_input = finder.castView(view, R.id.search_input, "field 'search_input'");
    view = finder.findRequiredView(source, R.id.search_gridView, "field 'search_gridView'");
    target.search_gridView = finder.castView(view, R.id.search_gridView, "field 'search_gridView'");
    view = finder.findRequiredView(source, R.id.image_nosearch, "field 'image_nosearch'");
    target.image_nosearch = finder.castView(view, R.id.image_nosearch, "field 'image_nosearch'");
    view = finder.findRequiredView(source, R.id.tv_nosearch, "field 'tv_nosearch'");
    target.tv_nosearch = finder.castView(view, R.id.tv_nosearch, "field 'tv_nosearch'");
    // The clear button is both stored in a field and wired for clicks, so one view object serves
    // both purposes.
    view = finder.findRequiredView(source, R.id.delect, "field 'delect' and method 'onClick'");
    target.delect = finder.castView(view, R.id.delect, "field 'delect'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // released, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.grid_relv, "field 'grid_relv'");
    target.grid_relv = finder.castView(view, R.id.grid_relv, "field 'grid_relv'");
    view = finder.findRequiredView(source, R.id.nowyeornosearch, "field 'nowyeornosearch'");
    target.nowyeornosearch = finder.castView(view, R.id.nowyeornosearch, "field 'nowyeornosearch'");
    view = finder.findRequiredView(source, R.id.grid_id, "field 'grid_id'");
    target.grid_id = finder.castView(view, R.id.grid_id, "field 'grid_id'");
    view = finder.findRequiredView(source, R.id.relv_listview, "field 'relv_listview'");
    target.relv_listview = finder.castView(view, R.id.relv_listview, "field 'relv_listview'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipe_refresh'");
    target.swipe_refresh = finder.castView(view, R.id.swipe_refresh, "field 'swipe_refresh'");
    // The cancel view has no field. It is looked up only to attach the listener, which routes to
    // the same onClick that switches on the view id.
    view = finder.findRequiredView(source, R.id.cancel_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only fields are cleared; listeners already set on the views stay attached.
   */
  @Override public void unbind(T target) {
    target.search_input = null;
    target.search_gridView = null;
    target.image_nosearch = null;
    target.tv_nosearch = null;
    target.delect = null;
    target.grid_relv = null;
    target.nowyeornosearch = null;
    target.grid_id = null;
    target.relv_listview = null;
    target.swipe_refresh = null;
  }
}
