/*
 * Lists a course's VideoList lessons in a ListView using the book catalogue row layout. setData
 * replaces the lessons and setSelection marks one by position, and each is followed by a redraw.
 * getView reads both when it fills a row: the title colour comes from the selection, the length is
 * shown as minutes and seconds, and the view count gets a learners suffix. Unlocked lessons also
 * show a free mark.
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
import com.daltedor.yixiuge.bean.VideoList;

import java.util.ArrayList;
import java.util.List;

/**
 * A course's catalogue: poster, name, length and view count of each lesson. Unlocked lessons show
 * the free mark, and the selected lesson's name is drawn in the accent colour.
 */
public class CourseCatalogAdapter extends BaseAdapter {
    private Context context;
    private List<VideoList> list = new ArrayList<>();
    /**
     * -1 means no lesson is selected, because no position equals it.
     */
    private int selection = -1;

    public CourseCatalogAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<VideoList> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * This returns the same list object the adapter draws, not a copy.
     */
    public List<VideoList> getData() {
        return list;
    }

    public void setSelection(int selection) {
        this.selection = selection;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public VideoList getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.book_catalog_second_list, parent, false);
        }
        VideoList bean = list.get(position);
        ((SimpleDraweeView) convertView.findViewById(R.id.avater)).setImageURI(bean.poster);
        TextView title = (TextView) convertView.findViewById(R.id.title);
        title.setText(bean.name);
        // The colour is set on every bind so that a recycled row that was selected returns to the
        // normal colour.
        title.setTextColor(context.getResources().getColor(position == selection ? R.color.status_color : R.color.image_view_title));
        // duration is in seconds, shown as minutes:seconds, e.g. 125 gives "02:05".
        ((TextView) convertView.findViewById(R.id.sub_title)).setText(bean.duration > 0
                ? String.format("%02d:%02d", bean.duration / 60, bean.duration % 60) : "");
        ((TextView) convertView.findViewById(R.id.studentNum_nojinpin)).setText(bean.viewNumber == null ? "" : bean.viewNumber + "人学习");
        // Both cases are set because the row view may be recycled from a lesson with the other
        // lock state.
        convertView.findViewById(R.id.free_nojinping).setVisibility(bean.islock ? View.GONE : View.VISIBLE);
        return convertView;
    }
}
