/*
 * Fills the single avatar field of DynamicPraiseListAdapter.NewsFragImgViewHolder from the row's
 * news_frag_img id when the holder constructor calls ButterKnife.bind, and clears it in unbind. A
 * row layout without that id, or with a widget other than a SimpleDraweeView under it, fails at
 * bind time.
 */
package com.daltedor.yixiuge.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;

public class DynamicPraiseListAdapter$NewsFragImgViewHolder$$ViewBinder<T extends DynamicPraiseListAdapter.NewsFragImgViewHolder>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;

        view = finder.findRequiredView(source, R.id.news_frag_img, "field 'newsFragImg'");
        target.newsFragImg = (SimpleDraweeView) finder.castView(view, R.id.news_frag_img, "field 'newsFragImg'");

    }

    @Override
    public void unbind(T target) {
        target.newsFragImg = null;
    }
}
