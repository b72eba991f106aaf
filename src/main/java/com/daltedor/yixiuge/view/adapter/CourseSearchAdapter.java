/*
 * Feeds a list view with search results, built from the shared course item layout switched to its
 * plain variant. Pages come in through setData, which appends, or clearList, which starts over.
 * getView reads rows by position from that same list, so the view only shows a change after the
 * notifyDataSetChanged those two methods make.
 */
package com.daltedor.yixiuge.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.MyNewCourseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Courses found by a search: poster, title, learner count and price (the free mark at price 0).
 */
public class CourseSearchAdapter extends BaseAdapter {
    private Context context;
    /**
     * Starts empty and is never replaced, only cleared and refilled, so the reference getData
     * returns stays the live backing list; changes made through it show only after a notify.
     */
    private List<MyNewCourseBean> list = new ArrayList<>();

    public CourseSearchAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends a page after the rows already shown.
     */
    public void setData(List<MyNewCourseBean> newlist) {
        // addAll needs a non-null page; an empty one adds nothing but still triggers a redraw.
        list.addAll(newlist);
        notifyDataSetChanged();
    }

    /**
     * Replaces the rows with a new first page.
     */
    public void clearList(List<MyNewCourseBean> newlist) {
        // Clearing first keeps a new search's first page from following the previous results.
        list.clear();
        list.addAll(newlist);
        notifyDataSetChanged();
    }

    public List<MyNewCourseBean> getData() {
        return list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public MyNewCourseBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The variant switches below run only on inflation, because a recycled row already has
            // them: the plain block is shown, and the student count, discount and VIP labels are
            // hidden.
            convertView = LayoutInflater.from(context).inflate(R.layout.course_brief_item, parent, false);
            convertView.findViewById(R.id.rv_hasjingping).setVisibility(View.GONE);
            convertView.findViewById(R.id.rv_nojingping).setVisibility(View.VISIBLE);
            convertView.findViewById(R.id.studentnum).setVisibility(View.GONE);
            convertView.findViewById(R.id.tv_nodiscount).setVisibility(View.GONE);
            convertView.findViewById(R.id.tv_vip_nojinpin).setVisibility(View.GONE);
        }
        MyNewCourseBean bean = list.get(position);
        ((SimpleDraweeView) convertView.findViewById(R.id.avater)).setImageURI(bean.poster);
        ((TextView) convertView.findViewById(R.id.title)).setText(bean.title);
        ((TextView) convertView.findViewById(R.id.studentNum_nojinpin)).setText(bean.studentNumber + " 人学习过");
        TextView free_nojinping = (TextView) convertView.findViewById(R.id.free_nojinping);
        TextView tv_buy_type_nojinpin = (TextView) convertView.findViewById(R.id.tv_buy_type_nojinpin);
        // Both labels are set on each branch because a recycled row may still carry the other
        // state. A price of 0 shows only the free mark; any other price shows the label with ￥
        // before the price as the bean holds it.
        if (bean.price == 0) {
            free_nojinping.setVisibility(View.VISIBLE);
            tv_buy_type_nojinpin.setVisibility(View.GONE);
        } else {
            free_nojinping.setVisibility(View.GONE);
            tv_buy_type_nojinpin.setVisibility(View.VISIBLE);
            tv_buy_type_nojinpin.setText("￥" + bean.price);
        }
        return convertView;
    }
}
