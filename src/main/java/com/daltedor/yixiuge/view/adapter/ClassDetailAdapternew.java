/*
 * Backs a ListView of ClassFixBean course rows with its own ArrayList. Callers change that list
 * through addList, clearList and removewList, each of which calls notifyDataSetChanged. getView
 * reuses row views through a tagged ViewHolder and writes the title, poster and a two-colour
 * student count. It then chooses the non-jingping layout for degree 0 and the jingping layout
 * otherwise. In either layout a price of 0 shows the free label and hides the price views and
 * divider line. A non-zero price shows the price, a fixed second price text and the divider.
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
import com.daltedor.yixiuge.bean.ClassFixBean;

import java.util.ArrayList;
import java.util.List;

public class ClassDetailAdapternew extends BaseAdapter {
    /**
     * Starts empty and is never reassigned, so getList always hands back this same instance.
     */
    private List<ClassFixBean> mListData = new ArrayList<>();
    private Context context;

    public ClassDetailAdapternew(Context context) {
        this.context = context;
    }

    /**
     * Appends after the existing rows; a null list is ignored without a refresh, while an empty
     * list still triggers notifyDataSetChanged.
     */
    public void addList(List<ClassFixBean> list) {
        if (list != null) {
            mListData.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the contents with the given list; passing null leaves the old rows in place instead
     * of clearing them, so removewList is the way to empty the adapter.
     */
    public void clearList(List<ClassFixBean> list) {
        if (list != null) {
            mListData.clear();
            mListData.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live internal list, not a copy; changes made through it are not shown until
     * notifyDataSetChanged is called.
     */
    public List<ClassFixBean> getList() {
        return mListData;
    }

    public void removewList() {
        mListData.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mListData.size();
    }

    /**
     * getItem returns null and getItemId 0 for every position; item lookups must go through
     * getList.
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
        ViewHolder viewHolder;
        // Inflation and findViewById run only for a fresh row; a recycled convertView returns its
        // holder from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.classfy_detail_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
            viewHolder.studentNum = (TextView) convertView.findViewById(R.id.studentNum);
            viewHolder.studentNum_nojinpin = (TextView) convertView.findViewById(R.id.studentNum_nojinpin);
            viewHolder.line = convertView.findViewById(R.id.line);
            viewHolder.noline = convertView.findViewById(R.id.no_line);
            viewHolder.poster = (SimpleDraweeView) convertView.findViewById(R.id.poster);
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

        ClassFixBean classFixBean = mListData.get(position);

        viewHolder.title.setText(classFixBean.title);

        // Example: studentNumber 0 gives "0 人学习过", six characters; [0,1) gets status_color and
        // [1,6) gets status_colorggg.
        String number = classFixBean.studentNumber + "";
        String nums = number + " 人学习过";
        SpannableStringBuilder ssb = new SpannableStringBuilder(nums);
        ForegroundColorSpan greenSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.status_color));
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.status_colorggg));
        ssb.setSpan(greenSpan, 0, number.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(colorSpan, number.length(), nums.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.studentNum.setVisibility(View.VISIBLE);
        viewHolder.studentNum_nojinpin.setVisibility(View.VISIBLE);
        viewHolder.studentNum.setText(ssb);
        viewHolder.studentNum_nojinpin.setText(ssb);

        viewHolder.poster.setImageURI(classFixBean.poster);
        // degree 0 means the non-jingping layout and any other value the jingping one; both
        // containers are toggled on every bind because the row view may be recycled.
        if (classFixBean.degree == 0) {
            viewHolder.rv_nojingping.setVisibility(View.VISIBLE);
            viewHolder.rv_hasjingping.setVisibility(View.GONE);
            if (classFixBean.price == 0) { //免费
                viewHolder.free_nojinping.setVisibility(View.VISIBLE);
                // noline appears only beside a paid non-jingping price, and line only beside a
                // paid jingping price; the free branches hide them.
                viewHolder.noline.setVisibility(View.GONE);
                viewHolder.tv_buy_type_nojinpin.setVisibility(View.GONE);
                viewHolder.tv_nodiscount.setVisibility(View.GONE);
            } else {
                viewHolder.free_nojinping.setVisibility(View.GONE);
                viewHolder.tv_buy_type_nojinpin.setVisibility(View.VISIBLE);
                viewHolder.tv_nodiscount.setVisibility(View.VISIBLE);
                viewHolder.noline.setVisibility(View.VISIBLE);
                viewHolder.tv_buy_type_nojinpin.setText("￥" + classFixBean.price);
                // The second price text is a fixed string, the same for every row, not read from
                // the bean.
                viewHolder.tv_nodiscount.setText("￥418");
                viewHolder.tv_vip_nojinpin.setVisibility(View.GONE);
            }
        } else {
            viewHolder.rv_nojingping.setVisibility(View.GONE);
            viewHolder.rv_hasjingping.setVisibility(View.VISIBLE);
            viewHolder.course_img_jinping.setVisibility(View.VISIBLE);
            if (classFixBean.price == 0) { //免费
                viewHolder.free.setVisibility(View.VISIBLE);// 免费
                viewHolder.line.setVisibility(View.GONE);
                viewHolder.tv_buy_type.setVisibility(View.GONE);
                viewHolder.tv_discount.setVisibility(View.GONE);
            } else {
                viewHolder.free.setVisibility(View.GONE);// 免费
                viewHolder.tv_buy_type.setVisibility(View.VISIBLE);// 购买
                viewHolder.tv_discount.setVisibility(View.VISIBLE);// 优惠
                viewHolder.tv_buy_type.setText("￥" + classFixBean.price);
                viewHolder.line.setVisibility(View.VISIBLE);
                viewHolder.tv_discount.setText("￥418");
                viewHolder.tv_vip.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Holds every child view of classfy_detail_layout that getView writes; line and noline are
     * plain Views because only their visibility is changed.
     */
    class ViewHolder {
        SimpleDraweeView poster;
        TextView title;
        TextView studentNum;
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
        View line;
        View noline;
        ImageView course_img_jinping;
    }
}
