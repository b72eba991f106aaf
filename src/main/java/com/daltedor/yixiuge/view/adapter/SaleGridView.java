/*
 * Shows one catalogue group as a recycler row. The constructor builds a title above a three-column
 * grid, once. setData later points both at a group, so the same view can be rebound to other
 * groups. The inner adapter and the click handler both read the list field when they run, so
 * setData only has to replace it and notify for the grid to show and open the new entries.
 */
package com.daltedor.yixiuge.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.SaleBookCatalogBean;
import com.daltedor.yixiuge.bean.SaleBookCatalogListBean;
import com.daltedor.yixiuge.utils.QuickOpenActUtil;
import com.daltedor.yixiuge.view.activity.ElectricPptActivity;
import com.daltedor.yixiuge.view.activity.SaleVideoDetailActivity;
import com.daltedor.yixiuge.view.component.MessureGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * One group of the book catalogue, built in code: the group title above a grid of its entries.
 * Tapping an entry opens it by id: type 0 in the video page, any other type in the narrated
 * slides page.
 */
public class SaleGridView extends LinearLayout {
    private Context mcont;
    private TextView titleView;
    private MessureGridView gridView;
    /**
     * Starts empty so the grid can lay out before any setData. setData replaces it with the
     * group's list by reference, which may be null; the adapter's count guards that.
     */
    private List<SaleBookCatalogListBean> list = new ArrayList<>();
    private int position;

    public SaleGridView(Context context) {
        this(context, null);
    }

    public SaleGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SaleGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mcont = context;
        // The views are built here, unlike the book cards that build in setData, so every later
        // setData only fills them.
        initView();
    }

    private void initView() {
        int padding = dp(12);
        setOrientation(VERTICAL);
        setPadding(padding, padding, padding, padding);
        // RecyclerView layout params, as this view is a recycler row: full width, as tall as its
        // content.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleView = new TextView(mcont);
        titleView.setTextColor(getResources().getColor(R.color.image_view_title));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        addView(titleView);
        gridView = new MessureGridView(mcont);
        // Three entries per row, with 8 dp gaps between tiles and between rows.
        gridView.setNumColumns(3);
        gridView.setHorizontalSpacing(dp(8));
        gridView.setVerticalSpacing(dp(8));
        LayoutParams gridParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        gridParams.topMargin = dp(8);
        addView(gridView, gridParams);
        // One adapter serves the view for its whole life; it reads the outer list field, so it
        // never needs replacing.
        gridView.setAdapter(new EntryAdapter());
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                // The grid shows the list in order, so the tapped position indexes straight into
                // it.
                SaleBookCatalogListBean bean = list.get(i);
                // An entry of type 0 opens the video page with its id; type 1 or any other value
                // opens the slides page with its id.
                QuickOpenActUtil.openNexCardPage(mcont,
                        bean.type == 0 ? SaleVideoDetailActivity.class : ElectricPptActivity.class, bean.id);
            }
        });
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Shows the group bound at this position of the catalogue.
     */
    public void setData(SaleBookCatalogBean saleBookCatalogBean, int position) {
        this.position = position;
        titleView.setText(saleBookCatalogBean.title);
        list = saleBookCatalogBean.list;
        ((BaseAdapter) gridView.getAdapter()).notifyDataSetChanged();
    }

    private class EntryAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public SaleBookCatalogListBean getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup parent) {
            // Recycled views are always TextViews, since this adapter creates no other kind.
            TextView textView = (TextView) convertView;
            if (textView == null) {
                textView = new TextView(mcont);
                textView.setGravity(Gravity.CENTER);
                // Set up only on creation: 4 dp side padding, 8 dp top and bottom, centred text on
                // a fixed background.
                textView.setPadding(dp(4), dp(8), dp(4), dp(8));
                textView.setBackgroundColor(getResources().getColor(R.color.w5));
                textView.setTextColor(getResources().getColor(R.color.common_text_light_black));
            }
            // Each tile shows the entry's value field; only the text changes on reuse.
            textView.setText(list.get(i).value);
            return textView;
        }
    }
}
