/*
 * Connects BookCatalogFragment's list, empty-state image and empty-state text to their views by
 * resource id; findRequiredView fails with the quoted field description when an id is missing, and
 * unbind sets all three fields back to null.
 */
package com.daltedor.yixiuge.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;

public class BookCatalogFragment$$ViewBinder<T extends BookCatalogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.catalog_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.catalog_list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.image_nosearch, "field 'image_nosearch'");
    target.image_nosearch = finder.castView(view, R.id.image_nosearch, "field 'image_nosearch'");
    view = finder.findRequiredView(source, R.id.tv_nosearch, "field 'tv_nosearch'");
    target.tv_nosearch = finder.castView(view, R.id.tv_nosearch, "field 'tv_nosearch'");
  }

  /**
   * After this the fragment's view fields are null and must not be used.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.image_nosearch = null;
    target.tv_nosearch = null;
  }
}
