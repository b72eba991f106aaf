/*
 * Feeds AppRaiseDataBean reviews to a ListView through a reused comment row layout. setData swaps
 * the backing list and asks the list to redraw. getView reuses a given row and fills the avatar,
 * nickname, time and text from the bean at that position.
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
import com.daltedor.yixiuge.bean.AppRaiseDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Reviews of a course or book: the reviewer's avatar and nickname, the time and the text.
 */
public class CourseAppraiseAdapter extends BaseAdapter {
    private Context context;
    private List<AppRaiseDataBean> list = new ArrayList<>();

    public CourseAppraiseAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the rows with this list.
     */
    public void setData(List<AppRaiseDataBean> list) {
        // The list is kept by reference, so changes to the caller's list show up on the next
        // redraw; a null list gives zero rows through getCount.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public AppRaiseDataBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when there is no recycled one; each bind then overwrites all four
        // fields, so nothing from a previous review remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.dynamic_detail_common_item_layout, parent, false);
        }
        AppRaiseDataBean bean = list.get(position);
        ((SimpleDraweeView) convertView.findViewById(R.id.productUserIcon)).setImageURI(bean.avatar);
        ((TextView) convertView.findViewById(R.id.tv_pro_user_nick)).setText(bean.nickName);
        ((TextView) convertView.findViewById(R.id.tv_pro_publish_time)).setText(bean.showTime);
        ((TextView) convertView.findViewById(R.id.tv_comment_text)).setText(bean.content);
        return convertView;
    }
}
