/*
 * Fills a horizontal list with square picture tiles, one per banner bean, each loading its bean's
 * banner address. A null list gives no tiles; getItem and getView are reached only when the list
 * has rows.
 */
package com.daltedor.yixiuge.view.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.BannerBean;

import java.util.List;

/**
 * The pictures of what VIP gives, side by side in a horizontal list.
 */
public class HorizontalListVipDetailAdapter extends BaseAdapter {
    private Context context;
    private List<BannerBean> list;

    public HorizontalListVipDetailAdapter(Context context, List<BannerBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public BannerBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as is; the list only hands back views this method built, so
        // the cast holds.
        SimpleDraweeView imageView = (SimpleDraweeView) convertView;
        if (imageView == null) {
            // 100 dp in pixels for this screen, truncated: 100 px at density 1, 300 px at density
            // 3. The tile is that size in both directions.
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, context.getResources().getDisplayMetrics());
            imageView = new SimpleDraweeView(context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
        }
        // Only the picture changes on reuse; the size set at creation stays.
        imageView.setImageURI(list.get(position).banner);
        return imageView;
    }
}
