/*
 * Wires the activity's view fields to its layout and releases them again. bind looks up each of
 * eighteen views by resource id through the Finder and casts it to the field's declared type, then
 * assigns it to the target; unbind sets the same eighteen fields back to null. bind must run
 * before the activity touches any of these fields, and unbind must not be followed by further use
 * of them.
 */
package com.daltedor.yixiuge.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;

/**
 * Typed on the activity itself, so it can write the package-private view fields directly without
 * reflection.
 */
public class PkDescriptionActivityThree$$ViewBinder<T extends PkDescriptionActivityThree> implements ButterKnife.ViewBinder<T> {

    /**
     * Each pair of calls finds a view by id and casts it. In ButterKnife, findRequiredView fails
     * with an IllegalStateException naming the quoted field when the id is absent from source.
     * castView fails when the view is not of the field's type. One missing view therefore stops
     * binding partway, and fields later in the sequence stay null.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The single local view variable is reused for every lookup. Each value is copied into its
        // field before the next lookup overwrites it.
        view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
        target.mStatusView = finder.castView(view, R.id.status_view, "field 'mStatusView'");
        view = finder.findRequiredView(source, R.id.id_message_recyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.id_message_recyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.img_pk, "field 'img_pk'");
        target.img_pk = finder.castView(view, R.id.img_pk, "field 'img_pk'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
        target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
        view = finder.findRequiredView(source, R.id.img_publish, "field 'img_publish'");
        target.img_publish = finder.castView(view, R.id.img_publish, "field 'img_publish'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
        view = finder.findRequiredView(source, R.id.tv_three_content, "field 'tv_three_content'");
        target.tv_three_content = finder.castView(view, R.id.tv_three_content, "field 'tv_three_content'");
        view = finder.findRequiredView(source, R.id.ll_message, "field 'll_message'");
        target.ll_message = finder.castView(view, R.id.ll_message, "field 'll_message'");
        view = finder.findRequiredView(source, R.id.ll_setting, "field 'll_setting'");
        target.ll_setting = finder.castView(view, R.id.ll_setting, "field 'll_setting'");
        view = finder.findRequiredView(source, R.id.image_nosearch, "field 'image_nosearch'");
        target.image_nosearch = finder.castView(view, R.id.image_nosearch, "field 'image_nosearch'");
        view = finder.findRequiredView(source, R.id.tv_nosearch, "field 'tv_nosearch'");
        target.tv_nosearch = finder.castView(view, R.id.tv_nosearch, "field 'tv_nosearch'");
        view = finder.findRequiredView(source, R.id.classify_detail_swipe, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.classify_detail_swipe, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.classifyDetailViewPager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.classifyDetailViewPager, "field 'viewPager'");
        view = finder.findRequiredView(source, R.id.childSlidingTab, "field 'childSlidingTab'");
        target.childSlidingTab = finder.castView(view, R.id.childSlidingTab, "field 'childSlidingTab'");
        view = finder.findRequiredView(source, R.id.countDownTimer, "field 'countDownTimer'");
        target.countDownTimer = finder.castView(view, R.id.countDownTimer, "field 'countDownTimer'");
        view = finder.findRequiredView(source, R.id.relative_layout, "field 'relative_layout'");
        target.relative_layout = finder.castView(view, R.id.relative_layout, "field 'relative_layout'");
        view = finder.findRequiredView(source, R.id.fragme_pk, "field 'fragme_pk'");
        target.fragme_pk = finder.castView(view, R.id.fragme_pk, "field 'fragme_pk'");
        view = finder.findRequiredView(source, R.id.scroll_view, "field 'scroll_view'");
        target.scroll_view = finder.castView(view, R.id.scroll_view, "field 'scroll_view'");
    }

    /**
     * Clears exactly the fields that bind set. The activity no longer holds view references after
     * teardown, and any later access to these fields sees null.
     */
    @Override public void unbind(T target) {
        target.mStatusView = null;
        target.mRecyclerView = null;
        target.img_pk = null;
        target.tv_content = null;
        target.img_publish = null;
        target.tv_title = null;
        target.tv_three_content = null;
        target.ll_message = null;
        target.ll_setting = null;
        target.image_nosearch = null;
        target.tv_nosearch = null;
        target.swipeRefreshLayout = null;
        target.viewPager = null;
        target.childSlidingTab = null;
        target.countDownTimer = null;
        target.relative_layout = null;
        target.fragme_pk = null;
        target.scroll_view = null;
    }
}
