/*
 * Connects HomeFragment's fields to its inflated layout. bind looks up four required views by id,
 * casts each one into the matching field, and gives the search bar a debouncing click listener
 * that forwards to target.onClick. unbind sets the same four fields back to null. bind has to run
 * on the inflated view before any of those fields are read.
 */
package com.daltedor.yixiuge.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.component.NoConflictSwipeRefresh;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview_product_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerview_product_list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.my_product_swipe, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.my_product_swipe, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.search_bar, "field 'search_bar' and method 'onClick'");
    target.search_bar = finder.castView(view, R.id.search_bar, "field 'search_bar'");
    // The listener goes on the view just found, so a tap on the search bar reaches onClick only
    // until a later setOnClickListener on that view replaces it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override 
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override 
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.titleLayout = null;
    target.search_bar = null;
  }
}
