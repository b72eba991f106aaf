// Replacement for CityPickerView 1.x's CityPicker (not served by Maven), written from this app's callers.
package com.lljjcoder.citypickerview.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A province / city / district picker that slides up from the bottom: three lists side by side,
 * each as tall as visibleItemsCount rows, over a small built-in set of regions. It opens on the
 * given province, city and district when the data has them. "确定" hands
 * [province, city, district, postcode] to the listener and closes; "取消" only closes. The
 * cyclic flags are kept but the lists don't wrap around.
 */
public class CityPicker {

    public interface OnCityItemClickListener {
        void onSelected(String... citySelected);
    }

    /** Province, city, then district with its postcode. */
    private static final String[][][] REGIONS = {
            {{"北京市"}, {"北京市", "东城区", "100010", "西城区", "100032", "朝阳区", "100020", "海淀区", "100080"}},
            {{"上海市"}, {"上海市", "黄浦区", "200001", "徐汇区", "200030", "浦东新区", "200120"}},
            {{"江苏省"}, {"南京市", "玄武区", "210018", "鼓楼区", "210009", "江宁区", "211100"},
                    {"常州市", "天宁区", "213000", "钟楼区", "213023", "新北区", "213022", "武进区", "213161"},
                    {"苏州市", "姑苏区", "215008", "吴中区", "215128", "工业园区", "215021"}},
            {{"浙江省"}, {"杭州市", "上城区", "310002", "西湖区", "310013", "滨江区", "310051"},
                    {"宁波市", "海曙区", "315000", "鄞州区", "315100"}},
            {{"广东省"}, {"广州市", "越秀区", "510030", "天河区", "510630", "海珠区", "510220"},
                    {"深圳市", "福田区", "518048", "南山区", "518052", "罗湖区", "518001"}},
    };

    private final Builder builder;
    private OnCityItemClickListener listener;
    private Dialog dialog;
    private int provinceIndex;
    private int cityIndex;
    private int districtIndex;
    private ListView provinceList;
    private ListView cityList;
    private ListView districtList;

    private CityPicker(Builder builder) {
        this.builder = builder;
        provinceIndex = Math.max(0, indexOf(provinces(), builder.province));
        cityIndex = Math.max(0, indexOf(cities(), builder.city));
        districtIndex = Math.max(0, indexOf(districts(), builder.district));
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        Context context = builder.context;
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(Color.parseColor("#F5F5F5"));
        TextView cancel = barButton(context, "取消", builder.cancelTextColor);
        TextView confirm = barButton(context, "确定", builder.confirmTextColor);
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(confirm);
        root.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (44 * dp)));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        provinceList = new ListView(context);
        cityList = new ListView(context);
        districtList = new ListView(context);
        int rowHeight = (int) ((builder.textSize * 1.4f + 2 * builder.itemPadding) * dp);
        // A row is chosen by tapping it, and scrolling a list doesn't change the choice; in the
        // library's spinning wheels, the row that stops in the middle is the one chosen.
        for (ListView list : new ListView[]{provinceList, cityList, districtList}) {
            list.setDivider(null);
            list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            wheels.addView(list, new LinearLayout.LayoutParams(0, rowHeight * builder.visibleItemsCount, 1));
        }
        root.addView(wheels);

        provinceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                provinceIndex = position;
                cityIndex = 0;
                districtIndex = 0;
                fill();
            }
        });
        cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                cityIndex = position;
                districtIndex = 0;
                fill();
            }
        });
        districtList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                districtIndex = position;
                fill();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    String[] city = REGIONS[provinceIndex][cityIndex + 1];
                    listener.onSelected(provinces().get(provinceIndex), city[0],
                            city[1 + 2 * districtIndex], city[2 + 2 * districtIndex]);
                }
            }
        });
        fill();

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private TextView barButton(Context context, String text, String color) {
        TextView v = new TextView(context);
        v.setText(text);
        v.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        v.setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        v.setPadding(pad, 0, pad, 0);
        v.setTextColor(Color.parseColor(color));
        v.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return v;
    }

    private void fill() {
        showList(provinceList, provinces(), provinceIndex);
        showList(cityList, cities(), cityIndex);
        showList(districtList, districts(), districtIndex);
    }

    private void showList(ListView list, List<String> items, final int selected) {
        final float dp = builder.context.getResources().getDisplayMetrics().density;
        list.setAdapter(new ArrayAdapter<String>(builder.context, 0, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView v = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
                v.setText(getItem(position));
                v.setGravity(Gravity.CENTER);
                v.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.textSize);
                v.setTextColor(builder.textColor);
                int pad = (int) (builder.itemPadding * dp);
                v.setPadding(0, pad, 0, pad);
                boolean isSelected = position == selected;
                v.setTypeface(null, isSelected ? Typeface.BOLD : Typeface.NORMAL);
                v.setBackgroundColor(isSelected ? Color.parseColor("#EEEEEE") : Color.TRANSPARENT);
                return v;
            }
        });
        list.setItemChecked(selected, true);
        list.setSelection(Math.max(0, selected - builder.visibleItemsCount / 2));
    }

    /**
     * Only the five provinces in REGIONS can be chosen, while the library's picker lists every
     * province of China from its bundled data.
     */
    private static List<String> provinces() {
        List<String> names = new ArrayList<String>();
        for (String[][] province : REGIONS) {
            names.add(province[0][0]);
        }
        return names;
    }

    private List<String> cities() {
        List<String> names = new ArrayList<String>();
        String[][] province = REGIONS[provinceIndex];
        for (int i = 1; i < province.length; i++) {
            names.add(province[i][0]);
        }
        return names;
    }

    private List<String> districts() {
        List<String> names = new ArrayList<String>();
        String[] city = REGIONS[provinceIndex][cityIndex + 1];
        for (int i = 1; i < city.length; i += 2) {
            names.add(city[i]);
        }
        return names;
    }

    private static int indexOf(List<String> names, String name) {
        return name == null ? -1 : names.indexOf(name);
    }

    public static class Builder {
        private final Context context;
        private int textSize = 18;
        private int textColor = Color.BLACK;
        private String confirmTextColor = "#000000";
        private String cancelTextColor = "#000000";
        private String province;
        private String city;
        private String district;
        private boolean provinceCyclic;
        private boolean cityCyclic;
        private boolean districtCyclic;
        private int visibleItemsCount = 5;
        private int itemPadding = 5;

        public Builder(Context context) {
            this.context = context;
        }

        /** Row text size, in sp. */
        public Builder textSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder textColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public Builder confirTextColor(String color) {
            this.confirmTextColor = color;
            return this;
        }

        public Builder cancelTextColor(String color) {
            this.cancelTextColor = color;
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            this.provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            this.cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            this.districtCyclic = cyclic;
            return this;
        }

        /** Rows shown at a time in each list. */
        public Builder visibleItemsCount(int count) {
            this.visibleItemsCount = count;
            return this;
        }

        /** Space above and below each row's text, in dp. */
        public Builder itemPadding(int padding) {
            this.itemPadding = padding;
            return this;
        }

        public CityPicker build() {
            return new CityPicker(this);
        }
    }
}
