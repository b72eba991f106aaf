package com.daltedor.yixiuge.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.YiXiuCity;

import java.util.ArrayList;
import java.util.List;

/**
 * City list grouped by initial letter. A letter header is an entry whose cityName is its own
 * nameSort (AreaActivity inserts one before each group); it is drawn as a grey header row. The
 * letters are the list's sections, so the fast-scroll index jumps to a group's header. Tapping a
 * city returns it to the opener of the screen (the "city" extra) and closes the screen.
 */
public class CityAdapter extends BaseAdapter implements SectionIndexer {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_CITY = 1;

    private Context context;
    private List<YiXiuCity> list = new ArrayList<>();
    private List<String> sections = new ArrayList<>();
    private List<Integer> sectionPositions = new ArrayList<>();

    public CityAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<YiXiuCity> list) {
        this.list = list;
        sections.clear();
        sectionPositions.clear();
        for (int i = 0; i < list.size(); i++) {
            if (isHeader(list.get(i))) {
                sections.add(list.get(i).nameSort);
                sectionPositions.add(i);
            }
        }
        notifyDataSetChanged();
    }

    private boolean isHeader(YiXiuCity city) {
        return city.cityName != null && city.cityName.equals(city.nameSort);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public YiXiuCity getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return isHeader(list.get(position)) ? TYPE_HEADER : TYPE_CITY;
    }

    @Override
    public boolean isEnabled(int position) {
        return !isHeader(list.get(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        if (textView == null) {
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
            textView = new TextView(context);
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (getItemViewType(position) == TYPE_HEADER) {
                textView.setPadding(padding, padding / 3, padding, padding / 3);
                textView.setBackgroundColor(context.getResources().getColor(R.color.w5));
                textView.setTextColor(context.getResources().getColor(R.color.common_text_light_black));
            } else {
                textView.setPadding(padding, padding, padding, padding);
                textView.setTextColor(context.getResources().getColor(R.color.image_view_title));
                // A tapped city is the region picked on this screen: it goes back to the opener
                // as the "city" extra and the screen closes.
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Activity activity = (Activity) context;
                        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("city", ((TextView) v).getText().toString()));
                        activity.finish();
                    }
                });
            }
        }
        textView.setText(list.get(position).cityName);
        return textView;
    }

    @Override
    public Object[] getSections() {
        return sections.toArray(new String[sections.size()]);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        if (sections.isEmpty()) {
            return 0;
        }
        if (sectionIndex >= sections.size()) {
            sectionIndex = sections.size() - 1;
        }
        return sectionPositions.get(Math.max(sectionIndex, 0));
    }

    @Override
    public int getSectionForPosition(int position) {
        int section = 0;
        for (int i = 0; i < sectionPositions.size(); i++) {
            if (sectionPositions.get(i) <= position) {
                section = i;
            }
        }
        return section;
    }
}
