/*
 * Shows a grid of picture tiles, one per address in the list given to setData. Tiles are inflated
 * with the inflater passed in, and each loads its address into a drawee. Until setData runs, or
 * after it gets null, the grid is empty.
 */
package com.daltedor.yixiuge.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;

import java.util.List;

/**
 * Thumbnail grid of a post's pictures, one tile per picture address.
 */
public class NewsFragImgAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Kept by reference and possibly null; getCount guards null, so getItem and getView run only
     * when it holds rows.
     */
    private List<String> mListData;

    public NewsFragImgAdapter(LayoutInflater inflater, Context context) {
        this.mInflater = inflater;
        this.mContext = context;
    }

    /**
     * Shows this list, kept by reference; null gives an empty grid.
     */
    public void setData(List<String> listData) {
        this.mListData = listData;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mListData == null ? 0 : mListData.size();
    }

    @Override
    public String getItem(int position) {
        return mListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Only new tiles are inflated. A recycled tile keeps its layout and just gets the new
            // address below, which replaces the picture it showed before.
            convertView = mInflater.inflate(R.layout.home_work_detail_img_item_layout, parent, false);
        }
        SimpleDraweeView work_detail_img = (SimpleDraweeView) convertView.findViewById(R.id.work_detail_img);
        work_detail_img.setImageURI(mListData.get(position));
        return convertView;
    }
}
