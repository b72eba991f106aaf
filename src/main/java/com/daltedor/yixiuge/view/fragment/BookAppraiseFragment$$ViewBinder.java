/*
 * Connects each view field of BookAppraiseFragment to its view in the inflated layout and clears
 * them again. bind looks up nine views by resource id with findRequiredView, which fails with the
 * quoted field description when an id is missing, and castView converts each to the field's
 * declared type. unbind sets the same nine fields back to null, so the fragment does not keep
 * references to views after its layout is released.
 */
package com.daltedor.yixiuge.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;

public class BookAppraiseFragment$$ViewBinder<T extends BookAppraiseFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is the view passed to ButterKnife.bind; the order of lookups does not matter, but
   * every id must be present in that layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.appraise_list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.appraise_list, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.image_nosearch, "field 'image_nosearch'");
    target.image_nosearch = finder.castView(view, R.id.image_nosearch, "field 'image_nosearch'");
    view = finder.findRequiredView(source, R.id.tv_nosearch, "field 'tv_nosearch'");
    target.tv_nosearch = finder.castView(view, R.id.tv_nosearch, "field 'tv_nosearch'");
    view = finder.findRequiredView(source, R.id.btn_comment, "field 'btn_comment'");
    target.btn_comment = finder.castView(view, R.id.btn_comment, "field 'btn_comment'");
    view = finder.findRequiredView(source, R.id.img_comment_input_recoder, "field 'img_comment_input_recoder'");
    target.img_comment_input_recoder = finder.castView(view, R.id.img_comment_input_recoder, "field 'img_comment_input_recoder'");
    view = finder.findRequiredView(source, R.id.et_comment_input, "field 'et_comment_input'");
    target.et_comment_input = finder.castView(view, R.id.et_comment_input, "field 'et_comment_input'");
    view = finder.findRequiredView(source, R.id.ll_input_layout, "field 'll_input_layout'");
    target.ll_input_layout = finder.castView(view, R.id.ll_input_layout, "field 'll_input_layout'");
    view = finder.findRequiredView(source, R.id.ll_input_comment, "field 'll_input_comment'");
    target.ll_input_comment = finder.castView(view, R.id.ll_input_comment, "field 'll_input_comment'");
    // The ll_input id is bound to the field named linearLayout, not to a field sharing its name.
    view = finder.findRequiredView(source, R.id.ll_input, "field 'linearLayout'");
    target.linearLayout = finder.castView(view, R.id.ll_input, "field 'linearLayout'");
  }

  /**
   * The fragment must not touch these views after this call, since every field is null.
   */
  @Override public void unbind(T target) {
    target.mListView = null;
    target.image_nosearch = null;
    target.tv_nosearch = null;
    target.btn_comment = null;
    target.img_comment_input_recoder = null;
    target.et_comment_input = null;
    target.ll_input_layout = null;
    target.ll_input_comment = null;
    target.linearLayout = null;
  }
}
