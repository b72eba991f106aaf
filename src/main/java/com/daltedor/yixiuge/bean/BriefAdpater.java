/*
 * Binds a course list into recycled course_brief_item rows. The adapter holds the caller's list
 * itself rather than a copy, so the count and items follow that list. getView inflates a row only
 * when none is recycled, then rewrites every field that differs per course.
 */
package com.daltedor.yixiuge.bean;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;

import java.util.List;

/**
 * ListView adapter for the related courses under a course's introduction: poster, title, learner
 * count and price. A course of degree 0 uses the plain row, any other degree the premium row; a
 * price of 0 shows the free mark instead of the price.
 */
public class BriefAdpater extends BaseAdapter {
    private Context context;
    private List<CourseCatalogBean> list;

    public BriefAdpater(Context context, List<CourseCatalogBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CourseCatalogBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.course_brief_item, parent, false);
            // These four labels are hidden only when a row is inflated, and no later step shows
            // them, so they stay hidden after recycling.
            convertView.findViewById(R.id.tv_nodiscount).setVisibility(View.GONE);
            convertView.findViewById(R.id.tv_vip_nojinpin).setVisibility(View.GONE);
            convertView.findViewById(R.id.tv_discount).setVisibility(View.GONE);
            convertView.findViewById(R.id.tv_vip).setVisibility(View.GONE);
        }
        CourseCatalogBean bean = list.get(position);
        ((SimpleDraweeView) convertView.findViewById(R.id.avater)).setImageURI(bean.poster);
        ((TextView) convertView.findViewById(R.id.title)).setText(bean.title);
        // Both rows get the learner text because either may be the visible one; e.g. 120 gives
        // "120 人学习过".
        String learners = bean.studentNumber + " 人学习过";
        ((TextView) convertView.findViewById(R.id.studentnum)).setText(learners);
        ((TextView) convertView.findViewById(R.id.studentNum_nojinpin)).setText(learners);

        // All three visibilities are set on every call, so a row recycled from a premium course
        // into a plain one is fully reset.
        boolean premium = bean.degree != 0;
        convertView.findViewById(R.id.rv_hasjingping).setVisibility(premium ? View.VISIBLE : View.GONE);
        convertView.findViewById(R.id.rv_nojingping).setVisibility(premium ? View.GONE : View.VISIBLE);
        convertView.findViewById(R.id.course_img_jinping).setVisibility(premium ? View.VISIBLE : View.GONE);
        // The free and price views come from whichever row is visible: free and tv_buy_type for
        // premium, free_nojinping and tv_buy_type_nojinpin for plain.
        TextView free = (TextView) convertView.findViewById(premium ? R.id.free : R.id.free_nojinping);
        TextView price = (TextView) convertView.findViewById(premium ? R.id.tv_buy_type : R.id.tv_buy_type_nojinpin);
        // An exact double compare: 0.0 shows the free mark and hides the price, while 9.9 hides
        // the mark and shows "￥9.9".
        if (bean.price == 0) {
            free.setVisibility(View.VISIBLE);
            price.setVisibility(View.GONE);
        } else {
            free.setVisibility(View.GONE);
            price.setVisibility(View.VISIBLE);
            price.setText("￥" + bean.price);
        }
        return convertView;
    }
}
