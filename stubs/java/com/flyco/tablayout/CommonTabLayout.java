// Replacement for FlycoTabLayout's CommonTabLayout (not served by Maven), written from this app's callers.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * A row of equal-width tabs built from the entities' titles (with their icons above the title
 * when given). The current tab is shown in dark bold text with a bar under it. A tap makes the
 * tapped tab current and calls onTabSelect, or onTabReselect when it already was; setCurrentTab
 * moves the highlight without calling the listener.
 */
public class CommonTabLayout extends LinearLayout {
    /**
     * Colours and sizes in this stub are fixed, and the attrs given to the constructor only reach
     * LinearLayout, so the library's XML styling attributes have no effect.
     */
    private static final int SELECTED_COLOR = Color.parseColor("#333333");
    private static final int UNSELECTED_COLOR = Color.parseColor("#999999");

    private final ArrayList<CustomTabEntity> tabs = new ArrayList<CustomTabEntity>();
    private int currentTab;
    private OnTabSelectListener listener;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * An empty list leaves the row empty, and a null list fails in addAll with a
     * NullPointerException; the library instead rejects both with an IllegalStateException.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        tabs.clear();
        tabs.addAll(tabEntities);
        removeAllViews();
        float dp = getResources().getDisplayMetrics().density;
        for (int i = 0; i < tabs.size(); i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER_HORIZONTAL);
            TextView title = new TextView(getContext());
            title.setText(tabs.get(i).getTabTitle());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            title.setGravity(Gravity.CENTER);
            title.setPadding(0, (int) (10 * dp), 0, (int) (8 * dp));
            tab.addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            View bar = new View(getContext());
            bar.setBackgroundColor(SELECTED_COLOR);
            LayoutParams barParams = new LayoutParams((int) (24 * dp), (int) (2 * dp));
            tab.addView(bar, barParams);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == currentTab) {
                        if (listener != null) {
                            listener.onTabReselect(position);
                        }
                    } else {
                        setCurrentTab(position);
                        if (listener != null) {
                            listener.onTabSelect(position);
                        }
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        if (currentTab >= tabs.size()) {
            currentTab = 0;
        }
        showCurrent();
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        showCurrent();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    private void showCurrent() {
        for (int i = 0; i < getChildCount(); i++) {
            boolean selected = i == currentTab;
            LinearLayout tab = (LinearLayout) getChildAt(i);
            TextView title = (TextView) tab.getChildAt(0);
            tab.setSelected(selected);
            title.setTextColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
            title.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            int icon = selected ? tabs.get(i).getTabSelectedIcon() : tabs.get(i).getTabUnselectedIcon();
            title.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
            tab.getChildAt(1).setVisibility(selected ? VISIBLE : INVISIBLE);
        }
    }
}
