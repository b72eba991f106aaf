/*
 * Shows ClassifyDetailBean rows in a reused search-list layout, with the avatar, the nickname and
 * the content as the signature line. getView inflates a row only when no recycled view is given,
 * and it hides the row's three follow controls at that point. Later binds only reset the avatar
 * and the two texts.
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
import com.daltedor.yixiuge.bean.ClassifyDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of users (avatar, nickname, signature). It starts on page 0 with no rows;
 * getNextPageIndex is the page a load-more would ask for, 0 while there is none.
 */
public class ClassifyDetailPagerAdapter extends BaseAdapter {
    private Context context;
    private List<ClassifyDetailBean> list = new ArrayList<>();
    /**
     * This is the value returned by getNextPageIndex; it is an int field, so it holds 0 until it
     * is assigned.
     */
    private int nextPageIndex;

    public ClassifyDetailPagerAdapter(Context context) {
        this.context = context;
    }

    public int getNextPageIndex() {
        return nextPageIndex;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ClassifyDetailBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself, so an id does not stay with a user when the data
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The follow controls are hidden once for each inflated view, and a reused view already
        // has them hidden.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.search_listview_item, parent, false);
            convertView.findViewById(R.id.guanzhu).setVisibility(View.GONE);
            convertView.findViewById(R.id.hasconcerd).setVisibility(View.GONE);
            convertView.findViewById(R.id.huxianguanzhu).setVisibility(View.GONE);
        }
        ClassifyDetailBean bean = list.get(position);
        ((SimpleDraweeView) convertView.findViewById(R.id.avater)).setImageURI(bean.avatar);
        ((TextView) convertView.findViewById(R.id.title)).setText(bean.nickName);
        ((TextView) convertView.findViewById(R.id.singn)).setText(bean.content);
        return convertView;
    }
}
