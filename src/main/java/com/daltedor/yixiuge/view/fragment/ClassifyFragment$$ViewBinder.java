/*
 * Wires the views of the fragment's layout into a ClassifyFragment and later releases them. bind
 * looks up each required view by its resource id in the inflated root, casts it to the field's
 * declared type and stores it in the matching field of the target. unbind sets the same fields
 * back to null in the same order. The id and field pairs mirror the @Bind annotations in
 * ClassifyFragment. Adding, renaming or retyping an annotated field there needs the matching
 * change here, or a lookup or cast fails at runtime.
 */
package com.daltedor.yixiuge.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * The type bound lets one binder serve ClassifyFragment and any subclass. It assigns the target's
 * fields directly, so those fields must stay non-private and in this package; making one private
 * stops this class from compiling.
 */
public class ClassifyFragment$$ViewBinder<T extends ClassifyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch local is reused for every lookup; only the cast result is kept, in the
    // target's field.
    View view;
    // The quoted description is used only in the error raised when the id is missing or the view
    // has the wrong type. Here the field name iv_PaintCircle_img differs from the id
    // iv_PaintCircle_img010, matching the @Bind annotation rather than the field name.
    view = finder.findRequiredView(source, R.id.iv_PaintCircle_img010, "field 'iv_PaintCircle_img'");
    target.iv_PaintCircle_img = finder.castView(view, R.id.iv_PaintCircle_img010, "field 'iv_PaintCircle_img'");
    // castView returns the view typed as the field expects, here TwinklingRefreshLayout. If the
    // layout holds another widget type under this id, binding fails here instead of later in
    // reFreshOrLoadMore.
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipe_refresh'");
    target.swipe_refresh = finder.castView(view, R.id.swipe_refresh, "field 'swipe_refresh'");
    view = finder.findRequiredView(source, R.id.iv_PaintCircle_imgright010, "field 'iv_PaintCircle_imgright'");
    target.iv_PaintCircle_imgright = finder.castView(view, R.id.iv_PaintCircle_imgright010, "field 'iv_PaintCircle_imgright'");
    view = finder.findRequiredView(source, R.id.iv_PaintCircle_img2010, "field 'iv_PaintCircle_img2'");
    target.iv_PaintCircle_img2 = finder.castView(view, R.id.iv_PaintCircle_img2010, "field 'iv_PaintCircle_img2'");
    view = finder.findRequiredView(source, R.id.iv_PaintCircle_imgright2010, "field 'iv_PaintCircle_imgright2'");
    target.iv_PaintCircle_imgright2 = finder.castView(view, R.id.iv_PaintCircle_imgright2010, "field 'iv_PaintCircle_imgright2'");
    // The ids ending in 001 and 2002 are the four image tiles that shouMusic fills and onClick
    // maps to music indexes 0 to 3.
    view = finder.findRequiredView(source, R.id.iv_PaintCircle_img001, "field 'iv_PaintCircle_img001'");
    target.iv_PaintCircle_img001 = finder.castView(view, R.id.iv_PaintCircle_img001, "field 'iv_PaintCircle_img001'");
    view = finder.findRequiredView(source, R.id.iv_PaintCircle_imgright001, "field 'iv_PaintCircle_imgright001'");
    target.iv_PaintCircle_imgright001 = finder.castView(view, R.id.iv_PaintCircle_imgright001, "field 'iv_PaintCircle_imgright001'");
    view = finder.findRequiredView(source, R.id.iv_PaintCircle_img2002, "field 'iv_PaintCircle_img2002'");
    target.iv_PaintCircle_img2002 = finder.castView(view, R.id.iv_PaintCircle_img2002, "field 'iv_PaintCircle_img2002'");
    view = finder.findRequiredView(source, R.id.iv_PaintCircle_imgright2002, "field 'iv_PaintCircle_imgright2002'");
    target.iv_PaintCircle_imgright2002 = finder.castView(view, R.id.iv_PaintCircle_imgright2002, "field 'iv_PaintCircle_imgright2002'");
    // The ids ending in 300 and 2300 are the four image tiles that showDance fills and onClick
    // maps to dance indexes 0 to 3.
    view = finder.findRequiredView(source, R.id.iv_PaintCircle_img300, "field 'iv_PaintCircle_img300'");
    target.iv_PaintCircle_img300 = finder.castView(view, R.id.iv_PaintCircle_img300, "field 'iv_PaintCircle_img300'");
    view = finder.findRequiredView(source, R.id.iv_PaintCircle_imgright300, "field 'iv_PaintCircle_imgright300'");
    target.iv_PaintCircle_imgright300 = finder.castView(view, R.id.iv_PaintCircle_imgright300, "field 'iv_PaintCircle_imgright300'");
    view = finder.findRequiredView(source, R.id.iv_PaintCircle_img2300, "field 'iv_PaintCircle_img2300'");
    target.iv_PaintCircle_img2300 = finder.castView(view, R.id.iv_PaintCircle_img2300, "field 'iv_PaintCircle_img2300'");
    view = finder.findRequiredView(source, R.id.iv_PaintCircle_imgright2300, "field 'iv_PaintCircle_imgright2300'");
    target.iv_PaintCircle_imgright2300 = finder.castView(view, R.id.iv_PaintCircle_imgright2300, "field 'iv_PaintCircle_imgright2300'");
    // Title and count text views follow in the same three groups of four, used by showMeishu,
    // shouMusic and showDance. Each group has four titles, then four views that receive the
    // colored count text.
    view = finder.findRequiredView(source, R.id.tv_paint_title_01010, "field 'tv_paint_title_01010'");
    target.tv_paint_title_01010 = finder.castView(view, R.id.tv_paint_title_01010, "field 'tv_paint_title_01010'");
    view = finder.findRequiredView(source, R.id.tv_paint_title_01right010, "field 'tv_paint_title_01right010'");
    target.tv_paint_title_01right010 = finder.castView(view, R.id.tv_paint_title_01right010, "field 'tv_paint_title_01right010'");
    view = finder.findRequiredView(source, R.id.tv_paint_title_02010, "field 'tv_paint_title_02010'");
    target.tv_paint_title_02010 = finder.castView(view, R.id.tv_paint_title_02010, "field 'tv_paint_title_02010'");
    view = finder.findRequiredView(source, R.id.tv_paint_title_01right2010, "field 'tv_paint_title_01right2010'");
    target.tv_paint_title_01right2010 = finder.castView(view, R.id.tv_paint_title_01right2010, "field 'tv_paint_title_01right2010'");
    view = finder.findRequiredView(source, R.id.tv_paint_title_num_01010, "field 'tv_paint_title_num_01010'");
    target.tv_paint_title_num_01010 = finder.castView(view, R.id.tv_paint_title_num_01010, "field 'tv_paint_title_num_01010'");
    view = finder.findRequiredView(source, R.id.tv_paint_title_num_01right010, "field 'tv_paint_title_num_01right010'");
    target.tv_paint_title_num_01right010 = finder.castView(view, R.id.tv_paint_title_num_01right010, "field 'tv_paint_title_num_01right010'");
    view = finder.findRequiredView(source, R.id.tv_paint_title_num_02010, "field 'tv_paint_title_num_02010'");
    target.tv_paint_title_num_02010 = finder.castView(view, R.id.tv_paint_title_num_02010, "field 'tv_paint_title_num_02010'");
    view = finder.findRequiredView(source, R.id.tv_paint_title_num_01right2010, "field 'tv_paint_title_num_01right2010'");
    target.tv_paint_title_num_01right2010 = finder.castView(view, R.id.tv_paint_title_num_01right2010, "field 'tv_paint_title_num_01right2010'");
    view = finder.findRequiredView(source, R.id.tv_paint_title_001, "field 'tv_paint_title_001'");
    target.tv_paint_title_001 = finder.castView(view, R.id.tv_paint_title_001, "field 'tv_paint_title_001'");
    view = finder.findRequiredView(source, R.id.tv_paint_title_01right001, "field 'tv_paint_title_01right001'");
    target.tv_paint_title_01right001 = finder.castView(view, R.id.tv_paint_title_01right001, "field 'tv_paint_title_01right001'");
    view = finder.findRequiredView(source, R.id.tv_paint_title_02002, "field 'tv_paint_title_02002'");
    target.tv_paint_title_02002 = finder.castView(view, R.id.tv_paint_title_02002, "field 'tv_paint_title_02002'");
    view = finder.findRequiredView(source, R.id.tv_paint_title_01right2002, "field 'tv_paint_title_01right2002'");
    target.tv_paint_title_01right2002 = finder.castView(view, R.id.tv_paint_title_01right2002, "field 'tv_paint_title_01right2002'");
    view = finder.findRequiredView(source, R.id.tv_paint_title_num_001, "field 'tv_paint_title_num_001'");
    target.tv_paint_title_num_001 = finder.castView(view, R.id.tv_paint_title_num_001, "field 'tv_paint_title_num_001'");
    view = finder.findRequiredView(source, R.id.tv_paint_title_num_01right001, "field 'tv_paint_title_num_01right001'");
    target.tv_paint_title_num_01right001 = finder.castView(view, R.id.tv_paint_title_num_01right001, "field 'tv_paint_title_num_01right001'");
    view = finder.findRequiredView(source, R.id.tv_paint_title_num_02002, "field 'tv_paint_title_num_02002'");
    target.tv_paint_title_num_02002 = finder.castView(view, R.id.tv_paint_title_num_02002, "field 'tv_paint_title_num_02002'");
    view = finder.findRequiredView(source, R.id.tv_paint_title_num_01right2002, "field 'tv_paint_title_num_01right2002'");
    target.tv_paint_title_num_01right2002 = finder.castView(view, R.id.tv_paint_title_num_01right2002, "field 'tv_paint_title_num_01right2002'");
    // Some dance-group ids, such as tv_paint_title_02 and tv_paint_title_01right2, do not carry
    // the 300 suffix. They are bound exactly as named, so the layout must use these ids.
    view = finder.findRequiredView(source, R.id.tv_paint_title_01300, "field 'tv_paint_title_01300'");
    target.tv_paint_title_01300 = finder.castView(view, R.id.tv_paint_title_01300, "field 'tv_paint_title_01300'");
    view = finder.findRequiredView(source, R.id.tv_paint_title_01right300, "field 'tv_paint_title_01right300'");
    target.tv_paint_title_01right300 = finder.castView(view, R.id.tv_paint_title_01right300, "field 'tv_paint_title_01right300'");
    view = finder.findRequiredView(source, R.id.tv_paint_title_02, "field 'tv_paint_title_02'");
    target.tv_paint_title_02 = finder.castView(view, R.id.tv_paint_title_02, "field 'tv_paint_title_02'");
    view = finder.findRequiredView(source, R.id.tv_paint_title_01right2, "field 'tv_paint_title_01right2'");
    target.tv_paint_title_01right2 = finder.castView(view, R.id.tv_paint_title_01right2, "field 'tv_paint_title_01right2'");
    view = finder.findRequiredView(source, R.id.tv_paint_title_num_01300, "field 'tv_paint_title_num_01300'");
    target.tv_paint_title_num_01300 = finder.castView(view, R.id.tv_paint_title_num_01300, "field 'tv_paint_title_num_01300'");
    view = finder.findRequiredView(source, R.id.tv_paint_title_num_01right300, "field 'tv_paint_title_num_01right300'");
    target.tv_paint_title_num_01right300 = finder.castView(view, R.id.tv_paint_title_num_01right300, "field 'tv_paint_title_num_01right300'");
    view = finder.findRequiredView(source, R.id.tv_paint_title_num_02300, "field 'tv_paint_title_num_02300'");
    target.tv_paint_title_num_02300 = finder.castView(view, R.id.tv_paint_title_num_02300, "field 'tv_paint_title_num_02300'");
    view = finder.findRequiredView(source, R.id.tv_paint_title_num_01right2, "field 'tv_paint_title_num_01right2'");
    target.tv_paint_title_num_01right2 = finder.castView(view, R.id.tv_paint_title_num_01right2, "field 'tv_paint_title_num_01right2'");
    // These three text views get their click listeners only in renderClassifyFragView, after data
    // arrives. Binding them here just makes the fields non-null.
    view = finder.findRequiredView(source, R.id.textView1, "field 'textView1'");
    target.textView1 = finder.castView(view, R.id.textView1, "field 'textView1'");
    view = finder.findRequiredView(source, R.id.textView2, "field 'textView2'");
    target.textView2 = finder.castView(view, R.id.textView2, "field 'textView2'");
    view = finder.findRequiredView(source, R.id.textView3, "field 'textView3'");
    target.textView3 = finder.castView(view, R.id.textView3, "field 'textView3'");
    // search_bar is cast to RelativeLayout; initFragView attaches the click listener that opens
    // the search screen.
    view = finder.findRequiredView(source, R.id.search_bar, "field 'search_bar'");
    target.search_bar = finder.castView(view, R.id.search_bar, "field 'search_bar'");
  }

  @Override
  public void unbind(T target) {
    target.iv_PaintCircle_img = null;
    // The refresh layout is cleared as well, so a delayed refresh Runnable that captured
    // refreshLayout still holds its own reference, not this field.
    target.swipe_refresh = null;
    target.iv_PaintCircle_imgright = null;
    target.iv_PaintCircle_img2 = null;
    target.iv_PaintCircle_imgright2 = null;
    target.iv_PaintCircle_img001 = null;
    target.iv_PaintCircle_imgright001 = null;
    target.iv_PaintCircle_img2002 = null;
    target.iv_PaintCircle_imgright2002 = null;
    target.iv_PaintCircle_img300 = null;
    target.iv_PaintCircle_imgright300 = null;
    target.iv_PaintCircle_img2300 = null;
    target.iv_PaintCircle_imgright2300 = null;
    target.tv_paint_title_01010 = null;
    target.tv_paint_title_01right010 = null;
    target.tv_paint_title_02010 = null;
    target.tv_paint_title_01right2010 = null;
    target.tv_paint_title_num_01010 = null;
    target.tv_paint_title_num_01right010 = null;
    target.tv_paint_title_num_02010 = null;
    target.tv_paint_title_num_01right2010 = null;
    target.tv_paint_title_001 = null;
    target.tv_paint_title_01right001 = null;
    target.tv_paint_title_02002 = null;
    target.tv_paint_title_01right2002 = null;
    target.tv_paint_title_num_001 = null;
    target.tv_paint_title_num_01right001 = null;
    target.tv_paint_title_num_02002 = null;
    target.tv_paint_title_num_01right2002 = null;
    target.tv_paint_title_01300 = null;
    target.tv_paint_title_01right300 = null;
    target.tv_paint_title_02 = null;
    target.tv_paint_title_01right2 = null;
    target.tv_paint_title_num_01300 = null;
    target.tv_paint_title_num_01right300 = null;
    target.tv_paint_title_num_02300 = null;
    target.tv_paint_title_num_01right2 = null;
    // The click-only text views and the search bar are released last, mirroring their order in
    // bind.
    target.textView1 = null;
    target.textView2 = null;
    target.textView3 = null;
    target.search_bar = null;
  }
}
