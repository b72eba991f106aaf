/*
 * Connects the news fragment's fields to the views of its inflated layout, and disconnects them
 * again. bind looks up each view by resource id through the Finder, casts it to the field's type
 * where needed and stores it on the target. The comment button also gets a click listener that
 * forwards to target.onClick. unbind nulls the same ten fields that bind set, so the fragment must
 * not touch them after unbinding.
 */
package com.daltedor.yixiuge.view.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltedor.yixiuge.R;

public class NewsFragment$$ViewBinder<T extends com.daltedor.yixiuge.view.fragment.NewsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is not in the layout; the quoted text names the field
        // in that error message.
        view = finder.findRequiredView(source, R.id.root, "field 'layout'");
        // layout and layout_input_comment are declared as plain View, so they are stored without a
        // cast.
        target.layout = view;
        view = finder.findRequiredView(source, R.id.news_frag_swipe, "field 'mSwipeRefresh'");
        // castView checks the view against the field's declared type and reports a mismatch using
        // the same id and field description.
        target.mSwipeRefresh = finder.castView(view, R.id.news_frag_swipe, "field 'mSwipeRefresh'");
        view = finder.findRequiredView(source, R.id.imgBtn_publish, "field 'imgBtn_publish'");
        target.imgBtn_publish = finder.castView(view, R.id.imgBtn_publish, "field 'imgBtn_publish'");
        view = finder.findRequiredView(source, R.id.newsFragListView, "field 'mAutoLoadListView'");
        target.mAutoLoadListView = finder.castView(view, R.id.newsFragListView, "field 'mAutoLoadListView'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
        target.title = finder.castView(view, R.id.tv_title, "field 'title'");
        view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
        target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
        view = finder.findRequiredView(source, R.id.ll_input_comment, "field 'layout_input_comment'");
        target.layout_input_comment = view;
        view = finder.findRequiredView(source, R.id.btn_comment, "field 'btn_comment' and method 'onClick'");
        target.btn_comment = finder.castView(view, R.id.btn_comment, "field 'btn_comment'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_comment_input_recoder, "field 'img_comment_input_recoder'");
        target.img_comment_input_recoder = finder.castView(view, R.id.img_comment_input_recoder, "field 'img_comment_input_recoder'");
        view = finder.findRequiredView(source, R.id.et_comment_input, "field 'et_comment_input'");
        target.et_comment_input = finder.castView(view, R.id.et_comment_input, "field 'et_comment_input'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every bound field releases the view tree, so the fragment does not hold views
        // after they are destroyed.
        target.layout = null;
        target.mSwipeRefresh = null;
        target.imgBtn_publish = null;
        target.mAutoLoadListView = null;
        target.title = null;
        target.titleLayout = null;
        target.layout_input_comment = null;
        target.btn_comment = null;
        target.img_comment_input_recoder = null;
        target.et_comment_input = null;
    }
}
