/*
 * Shows home-feed items in a ListView with creation time, title, source and a poster loaded
 * through Glide. setList copies the given items into the adapter's own list, either replacing the
 * contents or appending to them, then redraws the rows. Only the first row shows the divider line
 * and the yuanchuang label.
 */
package com.daltedor.yixiuge.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.HomeFragItemBean;
import com.daltedor.yixiuge.view.fragment.HomeFragment;

import java.util.ArrayList;
import java.util.List;

public class MyListAdapter extends BaseAdapter {
    HomeFragment homeFragment;
    private List<HomeFragItemBean> arrayList = new ArrayList<HomeFragItemBean>();
    private Context context;

    public MyListAdapter(Context context) {
        this.context = context;
    }

    /**
     * With flag true the list is cleared and refilled; with false the new items are appended. The
     * items are copied across, so later changes to newlist do not reach the adapter, and newlist
     * must not be null.
     */
    public void setList(List<HomeFragItemBean> newlist, boolean flag) {
        if (flag){
            arrayList.clear();
            arrayList.addAll(newlist);
        }else {
            arrayList.addAll(newlist);
        }
        notifyDataSetChanged();
    }

    /**
     * Both getters return the same internal list rather than a copy.
     */
    public List<HomeFragItemBean> getList() {
        return arrayList;
    }

    public List<HomeFragItemBean> getArrayList() {
        return arrayList;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns null and every id is 0, so item data can only be reached through getList
        // or getArrayList.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Views are looked up once per inflated row and cached in the tag; recycled rows reuse
        // that cache.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.home_listitem, null);
            viewHolder = new ViewHolder();
            viewHolder.createTime = (TextView) convertView.findViewById(R.id.creattime);
            viewHolder.title = (TextView) convertView.findViewById(R.id.title);
            viewHolder.source = (TextView) convertView.findViewById(R.id.source);
            viewHolder.poster = (ImageView) convertView.findViewById(R.id.poster);
            viewHolder.news = (TextView) convertView.findViewById(R.id.yuanchuang);
            viewHolder.line = (View) convertView.findViewById(R.id.line_view1);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.createTime.setText(arrayList.get(position).showTime);
        viewHolder.title.setText(arrayList.get(position).title);
        viewHolder.source.setText(arrayList.get(position).source);
        // Glide loads the url asynchronously into poster; on a recycled row, the new request
        // replaces the load still pending for that ImageView.
        Glide.with(context).load(arrayList.get(position).url)
                .into(viewHolder.poster);
        // Visibility is set in both branches because a recycled first-row view would otherwise
        // carry its label down the list.
        if (position == 0) {
            viewHolder.line.setVisibility(View.VISIBLE);
            viewHolder.news.setVisibility(View.VISIBLE);
        } else {
            viewHolder.line.setVisibility(View.GONE);
            viewHolder.news.setVisibility(View.GONE);
        }
        return convertView;
    }


    /**
     * Holds a row's child views so a recycled row can skip findViewById.
     */
    class ViewHolder {
        TextView createTime;
        TextView title;
        TextView source;
        ImageView poster;

        TextView news;
        View line;
    }

}
