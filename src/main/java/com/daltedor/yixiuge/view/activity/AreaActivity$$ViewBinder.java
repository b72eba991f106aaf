/*
 * Connects an AreaActivity to its layout: bind looks up the title text and the indexable list by
 * id and stores them in the activity's fields, then sends clicks on the back row to the activity's
 * onClick. unbind clears the two fields again.
 */
package com.daltedor.yixiuge.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.component.indexableListView.IndexableListView;

public class AreaActivity$$ViewBinder<T extends AreaActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Wraps the activity's onClick in ButterKnife's debouncing listener, so the library ignores
     * rapid repeat taps on the back row.
     */
    class BackClickListener extends DebouncingOnClickListener {
        final AreaActivity target;

        BackClickListener(AreaActivity areaActivity) {
            this.target = areaActivity;
        }

        @Override
        public void doClick(View p0) {
            this.target.onClick(p0);
        }
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted description when the id is absent from the
        // layout, so each bound view must exist in it.
        target.titleText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'titleText'"), R.id.tv_title, "field 'titleText'");
        target.indexableListView = (IndexableListView) finder.castView((View) finder.findRequiredView(source, R.id.index_able_ListView, "field 'indexableListView'"), R.id.index_able_ListView, "field 'indexableListView'");
        ((View) finder.findRequiredView(source, R.id.rl_back, "method 'onClick'")).setOnClickListener(new BackClickListener(target));
    }

    @Override
    public void unbind(T target) {
        target.titleText = null;
        target.indexableListView = null;
    }
}
