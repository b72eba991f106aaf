/*
 * Connects the three TextView fields of a MyProductViewHolder to the views with matching ids
 * inside a source view, and clears those fields again on unbind.
 */
package com.daltedor.yixiuge.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;

public class MyProductAdapter$MyProductViewHolder$$ViewBinder<T extends MyProductAdapter.MyProductViewHolder>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Each field is found as a required view and then cast to the field's type, so a missing id or
     * a view of another class fails here with the field named in the message.
     */
    @Override public void bind(ButterKnife.Finder finder,
            final T target, Object source) {
        android.view.View view;
        view = finder.findRequiredView(source, R.id.my_product_name, "field 'my_product_name'");
        target.my_product_name = finder.castView(view, R.id.my_product_name, "field 'my_product_name'");
        view = finder.findRequiredView(source, R.id.tv_work_name, "field 'tv_work_name'");
        target.tv_work_name = finder.castView(view, R.id.tv_work_name, "field 'tv_work_name'");
        view = finder.findRequiredView(source, R.id.tv_comment_num, "field 'tv_comment_num'");
        target.tv_comment_num = finder.castView(view, R.id.tv_comment_num, "field 'tv_comment_num'");
    }

    /**
     * Setting the fields back to null leaves the holder without row views; bind must run again
     * before the fields are used.
     */
    @Override public void unbind(T target) {
        target.my_product_name = null;
        target.tv_work_name = null;
        target.tv_comment_num = null;
    }
}
