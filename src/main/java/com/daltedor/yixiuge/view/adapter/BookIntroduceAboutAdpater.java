/*
 * Fills a ListView with related-course rows from a RelatedCoursesBean list, reusing row views
 * through a ViewHolder stored as each view's tag. Each row gets its title and poster, and its
 * student count is drawn as a two-colour span. The degree picks one of two price layouts: 0 shows
 * rv_nojingping, while any other value shows rv_hasjingping together with course_img_jinping.
 * Inside the chosen layout, a price of 0 shows only the free label. A non-zero price shows the
 * price with a ￥ prefix, plus the VIP views.
 */
package com.daltedor.yixiuge.view.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.RelatedCoursesBean;

import java.util.List;

public class BookIntroduceAboutAdpater extends BaseAdapter {
    private Context context;
    private List<RelatedCoursesBean> list;

    public BookIntroduceAboutAdpater(Context context, List<RelatedCoursesBean> lists){
        this.context = context;
        this.list = lists;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * Returns null for every position, and getItemId returns 0, so a caller that wants the bean
     * must index the list itself.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated and its children looked up once; a recycled convertView brings
        // its holder back through getTag, so the findViewById work is skipped.
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.course_brief_item, null);
            viewHolder.avater = (SimpleDraweeView) convertView.findViewById(R.id.avater);
            viewHolder.free = (TextView) convertView.findViewById(R.id.free);
            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
            viewHolder.studentnum = (TextView) convertView.findViewById(R.id.studentnum);
            viewHolder.studentNum_nojinpin = (TextView) convertView.findViewById(R.id.studentNum_nojinpin);
            viewHolder.tv_buy_type = (TextView) convertView.findViewById(R.id.tv_buy_type);
            viewHolder.tv_discount = (TextView) convertView.findViewById(R.id.tv_discount);
            viewHolder.tv_buy_type_nojinpin = (TextView) convertView.findViewById(R.id.tv_buy_type_nojinpin);
            viewHolder.tv_nodiscount = (TextView) convertView.findViewById(R.id.tv_nodiscount);
            viewHolder.tv_vip_nojinpin = (TextView) convertView.findViewById(R.id.tv_vip_nojinpin);
            viewHolder.tv_vip = (TextView) convertView.findViewById(R.id.tv_vip);
            viewHolder.free_nojinping = (TextView) convertView.findViewById(R.id.free_nojinping);
            viewHolder.free = (TextView) convertView.findViewById(R.id.free);

            viewHolder.rv_hasjingping = (RelativeLayout) convertView.findViewById(R.id.rv_hasjingping);
            viewHolder.rv_nojingping = (RelativeLayout) convertView.findViewById(R.id.rv_nojingping);
            viewHolder.course_img_jinping = (ImageView) convertView.findViewById(R.id.course_img_jinping);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        RelatedCoursesBean classFixBean = list.get(position);
        viewHolder.title.setText(classFixBean.title);
        // Example: studentNumber 25 gives number "25" and nums "25 人学习过" (7 characters); the first
        // span colours [0,2) with status_color and the second colours [2,7) with status_colorggg.
        String number = classFixBean.studentNumber + "";
        String nums = number + " 人学习过";
        SpannableStringBuilder ssb = new SpannableStringBuilder(nums);
        ForegroundColorSpan greenSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.status_color));
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.status_colorggg));
        ssb.setSpan(greenSpan, 0, number.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(colorSpan, number.length(), nums.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Both count views get the same spanned text and are made visible on every bind,
        // independent of the degree branch below.
        viewHolder.studentnum.setVisibility(View.VISIBLE);
        viewHolder.studentNum_nojinpin.setVisibility(View.VISIBLE);
        viewHolder.studentnum.setText(ssb);
        viewHolder.studentNum_nojinpin.setText(ssb);
        viewHolder.avater.setImageURI(classFixBean.poster);
        // degree 0 selects the non-jingping layout; any non-zero value, negative included, selects
        // the jingping layout.
        if (classFixBean.degree == 0) {
            viewHolder.rv_nojingping.setVisibility(View.VISIBLE);
            viewHolder.rv_hasjingping.setVisibility(View.GONE);
            // Each price branch sets every price view it handles to visible or gone, so a recycled
            // row cannot keep the free or paid state of the previous bean.
            if (classFixBean.price == 0) { //免费
                viewHolder.free_nojinping.setVisibility(View.VISIBLE);
                viewHolder.tv_buy_type_nojinpin.setVisibility(View.GONE);
                viewHolder.tv_nodiscount.setVisibility(View.GONE);
                viewHolder.tv_vip_nojinpin.setVisibility(View.GONE);
            } else {
                viewHolder.free_nojinping.setVisibility(View.GONE);
                viewHolder.tv_buy_type_nojinpin.setVisibility(View.VISIBLE);
                viewHolder.tv_nodiscount.setVisibility(View.VISIBLE);
                // The price is appended after the ￥ sign using Java's default string conversion of
                // the price field, and tv_nodiscount is given the fixed text 0.
                viewHolder.tv_buy_type_nojinpin.setText("￥" + classFixBean.price);
                viewHolder.tv_nodiscount.setText("0");
                viewHolder.tv_vip_nojinpin.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.rv_nojingping.setVisibility(View.GONE);
            viewHolder.rv_hasjingping.setVisibility(View.VISIBLE);
            viewHolder.course_img_jinping.setVisibility(View.VISIBLE);
            if (classFixBean.price == 0) { //免费
                viewHolder.free.setVisibility(View.VISIBLE);// 免费
                viewHolder.tv_buy_type.setVisibility(View.GONE);
                viewHolder.tv_discount.setVisibility(View.GONE);
                viewHolder.tv_vip.setVisibility(View.GONE);
            } else {
                viewHolder.free.setVisibility(View.GONE);// 免费
                viewHolder.tv_buy_type.setVisibility(View.VISIBLE);// 购买
                viewHolder.tv_discount.setVisibility(View.VISIBLE);// 优惠
                viewHolder.tv_buy_type.setText("￥" + classFixBean.price);
                // The jingping paid layout shows vipPrice in tv_discount, where the non-jingping
                // layout shows a fixed value.
                viewHolder.tv_discount.setText(classFixBean.vipPrice + "");
                viewHolder.tv_vip.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }

    /**
     * Caches every child view one row needs. The jinpin/jingping fields serve the two price
     * layouts, and one holder serves both because both are found in the same inflated
     * course_brief_item view.
     */
    class ViewHolder {
        SimpleDraweeView avater;
        TextView title;
        TextView studentnum;
        TextView studentNum_nojinpin;//非精品
        TextView free;
        TextView tv_buy_type;
        TextView tv_discount;
        RelativeLayout rv_hasjingping; //精品
        RelativeLayout rv_nojingping; //非精品

        TextView tv_buy_type_nojinpin;
        TextView tv_nodiscount;
        TextView tv_vip_nojinpin;
        TextView tv_vip;
        TextView free_nojinping;
        ImageView course_img_jinping;
    }
}
