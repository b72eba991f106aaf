/*
 * Supplies a grid of single-line text tiles, one per string in the list, which is held by
 * reference. getItem returns the string itself and the position doubles as the id. Tiles are built
 * in code rather than inflated, and a recycled view is reused with only its text replaced.
 */
package com.daltedor.yixiuge.view.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daltedor.yixiuge.R;

import java.util.List;

/**
 * Search history: one tile per earlier search word, newest first.
 */
public class SearchGridHomeAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;

    public SearchGridHomeAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list yields zero tiles.
        return list == null ? 0 : list.size();
    }

    @Override
    public String getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        // Styling happens only when a new TextView is made; reused views keep it, so only the text
        // is set below.
        if (textView == null) {
            // 6 dp converted to pixels for the current screen density, truncated to an int; for
            // example, 12 px at a density of 2.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, context.getResources().getDisplayMetrics());
            textView = new TextView(context);
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setGravity(Gravity.CENTER);
            textView.setSingleLine(true);
            textView.setPadding(padding, padding, padding, padding);
            textView.setBackgroundColor(context.getResources().getColor(R.color.w5));
            textView.setTextColor(context.getResources().getColor(R.color.common_text_light_black));
        }
        textView.setText(list.get(position));
        return textView;
    }
}
