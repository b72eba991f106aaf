/*
 * Builds a bottom sheet entirely in code. The constructor makes a white, padded column holding a
 * hidden title and an empty items container. layout, orientation and inflateMenu only record
 * state, while title changes its view at once. show rebuilds the item views from that state, opens
 * the dialog, and pins its window to the bottom at full width. So settings changed after show
 * appear only at the next show. Each item cell closes the dialog before calling the listener.
 */
package com.daltedor.yixiuge.view.component.bottomDialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.util.Xml;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltedor.yixiuge.R;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;

/**
 * A sheet that rises from the bottom of the screen with a title and the items of a menu resource,
 * laid out as a list (layout LINEAR) or a grid (layout GRID). A tap on an item closes the sheet
 * and hands the item to the OnItemClickListener.
 */
public class BottomDialog {

    public static final int LINEAR = 0;
    public static final int GRID = 1;
    /**
     * Cells per grid row. Each row's weight sum equals this, so a short last row leaves empty
     * space instead of stretching its cells.
     */
    private static final int GRID_COLUMNS = 4;

    private final Context mContext;
    private final Dialog mDialog;
    private final TextView mTitleView;
    private final LinearLayout mItemsContainer;
    /**
     * Filled only by inflateMenu and never cleared, so a second inflateMenu appends its items
     * after the first menu's.
     */
    private final List<Item> mItems = new ArrayList<>();
    /**
     * One listener for all items; a later inflateMenu replaces it for earlier items too.
     */
    private OnItemClickListener mListener;
    private int mLayout = LINEAR;
    private int mOrientation = LinearLayout.VERTICAL;

    public BottomDialog(Context context) {
        mContext = context;
        mDialog = new Dialog(context, R.style.mydialognew_top_bottom);

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        int padding = dp(12);
        content.setPadding(padding, padding, padding, padding);

        mTitleView = new TextView(context);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTitleView.setTextColor(0xFF333333);
        mTitleView.setGravity(Gravity.CENTER);
        // Hidden until title gives a non-empty text, so an untitled sheet has no blank row.
        mTitleView.setVisibility(View.GONE);
        content.addView(mTitleView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mItemsContainer = new LinearLayout(context);
        mItemsContainer.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams itemsParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemsParams.topMargin = padding;
        content.addView(mItemsContainer, itemsParams);

        mDialog.setContentView(content);
        mDialog.setCanceledOnTouchOutside(true);
    }

    public BottomDialog title(String title) {
        mTitleView.setText(title);
        // A null or empty title hides the row again.
        mTitleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * LINEAR lists the items, GRID puts them in rows of four.
     */
    public BottomDialog layout(int layout) {
        mLayout = layout;
        return this;
    }

    /**
     * For LINEAR, the direction the items follow each other; for GRID, whether each cell's icon
     * stands above (VERTICAL) or beside (HORIZONTAL) its title.
     */
    public BottomDialog orientation(int orientation) {
        mOrientation = orientation;
        return this;
    }

    /**
     * Adds the items of the menu resource, in order.
     */
    public BottomDialog inflateMenu(int menu, OnItemClickListener onItemClickListener) {
        mListener = onItemClickListener;
        XmlResourceParser parser = mContext.getResources().getXml(menu);
        try {
            AttributeSet attrs = Xml.asAttributeSet(parser);
            int type;
            // Walks every tag of the menu XML and reads only tags named item, so items nested
            // inside other tags are added to the same flat list.
            while ((type = parser.next()) != XmlPullParser.END_DOCUMENT) {
                if (type == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
                    // attrs follows the parser, so this reads the attributes of the current item
                    // tag; the indices 0 to 2 below follow the order of this array.
                    TypedArray a = mContext.obtainStyledAttributes(attrs, new int[]{
                            android.R.attr.icon, android.R.attr.id, android.R.attr.title});
                    Drawable icon = a.getDrawable(0);
                    // An item without an id gets View.NO_ID, a missing title becomes an empty
                    // string, and a missing icon stays null.
                    int id = a.getResourceId(1, View.NO_ID);
                    CharSequence title = a.getText(2);
                    a.recycle();
                    mItems.add(new Item(id, title == null ? "" : title.toString(), icon));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            parser.close();
        }
        return this;
    }

    public void show() {
        // Rebuilt on every show, so items and layout settings changed since the last show take
        // effect.
        buildItems();
        mDialog.show();
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    private void buildItems() {
        // Clears the views of an earlier show so items are not added twice.
        mItemsContainer.removeAllViews();
        if (mLayout == GRID) {
            mItemsContainer.setOrientation(LinearLayout.VERTICAL);
            LinearLayout row = null;
            for (int i = 0; i < mItems.size(); i++) {
                // Rows start at indices 0, 4, 8 and so on; 6 items give rows of 4 and 2. Index 0
                // always starts a row, so row is never null below.
                if (i % GRID_COLUMNS == 0) {
                    row = new LinearLayout(mContext);
                    row.setOrientation(LinearLayout.HORIZONTAL);
                    row.setWeightSum(GRID_COLUMNS);
                    mItemsContainer.addView(row, new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                // Width 0 with weight 1 gives each cell a quarter of the row.
                row.addView(createItemView(mItems.get(i), mOrientation),
                        new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        } else {
            mItemsContainer.setOrientation(mOrientation);
            for (Item item : mItems) {
                // List cells always put the icon beside the title. A vertical list stretches each
                // cell across the width; a horizontal one keeps each cell to its content.
                mItemsContainer.addView(createItemView(item, LinearLayout.HORIZONTAL),
                        new LinearLayout.LayoutParams(mOrientation == LinearLayout.VERTICAL
                                ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    private View createItemView(final Item item, int orientation) {
        LinearLayout cell = new LinearLayout(mContext);
        cell.setOrientation(orientation);
        cell.setGravity(Gravity.CENTER);
        int padding = dp(10);
        cell.setPadding(padding, padding, padding, padding);
        // Items without an icon show only their title.
        if (item.getIcon() != null) {
            ImageView icon = new ImageView(mContext);
            icon.setImageDrawable(item.getIcon());
            cell.addView(icon, new LinearLayout.LayoutParams(dp(48), dp(48)));
        }
        TextView title = new TextView(mContext);
        title.setText(item.getTitle());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        title.setTextColor(0xFF666666);
        title.setGravity(Gravity.CENTER);
        cell.addView(title, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs after the sheet is already closed.
                dismiss();
                if (mListener != null) {
                    mListener.click(item);
                }
            }
        });
        return cell;
    }

    /**
     * Converts dp to pixels by screen density, truncating the result; e.g. 12 dp at density 2
     * gives 24 px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mContext.getResources().getDisplayMetrics());
    }
}
