/*
 * Binds the catalog fragment's list, placeholder image and placeholder text from a layout source,
 * and unbind clears the same three fields. Each lookup throws if its ID is missing, and each cast
 * fails with the quoted field description if the widget type differs.
 */
package com.daltedor.yixiuge.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;

public class CourseCatalogFragment$$ViewBinder<T extends com.daltedor.yixiuge.view.fragment.CourseCatalogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.catalog_list, "field 'mListView'");
    target.mListView = (ListView) finder.castView(view, R.id.catalog_list, "field 'mListView'");
    view = (View) finder.findRequiredView(source, R.id.image_nosearch, "field 'image_nosearch'");
    target.image_nosearch = (ImageView) finder.castView(view, R.id.image_nosearch, "field 'image_nosearch'");
    view = (View) finder.findRequiredView(source, R.id.tv_nosearch, "field 'tv_nosearch'");
    target.tv_nosearch = (TextView) finder.castView(view, R.id.tv_nosearch, "field 'tv_nosearch'");
  }

  /**
   * After unbind the fragment must not use these views until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.image_nosearch = null;
    target.tv_nosearch = null;
  }
}
