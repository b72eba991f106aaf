/*
 * Binds a list of picture URLs to square image cells placed row by row with a fixed gap.
 * setUrlList copies the list, picks how many cells to show and the column count, reuses or creates
 * the image children and requests layout. onMeasure and onLayout then give every child the same
 * cell size and place it by its index. The column count chosen in setUrlList is state that both
 * measuring and layout read, and setIsShowAll must be called before setUrlList to change the
 * count.
 */
package com.daltedor.yixiuge.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.daltedor.yixiuge.appdata.common.YIXIUImageUtil;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of square pictures from a list of URLs: up to nine (all of them once setIsShowAll(true)),
 * in three columns, or two columns for exactly four pictures. The pictures take no taps of their
 * own, so a click listener on the grid gets them.
 */
public class NineGridView extends ViewGroup {

    /**
     * Cap on the pictures shown while show-all is off.
     */
    private static final int MAX_COUNT = 9;

    private final List<String> mUrlList = new ArrayList<>();
    private boolean mIsShowAll = false;
    /**
     * Gap between cells, both across and down, converted from 4dp to pixels once at construction.
     */
    private final int mSpacing;
    /**
     * Set by setUrlList and read by onMeasure and onLayout.
     */
    private int mColumns = 3;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics());
    }

    /**
     * Whether every picture is shown, or only the first nine.
     */
    public void setIsShowAll(boolean isShowAll) {
        // Only setUrlList reads this, so it takes effect at the next binding.
        mIsShowAll = isShowAll;
    }

    public void setUrlList(List<String> urlList) {
        mUrlList.clear();
        if (urlList != null) {
            mUrlList.addAll(urlList);
        }
        // For example 12 URLs give 9 cells, or 12 with show-all on; a null list gives 0, which
        // removes all cells.
        int count = mIsShowAll ? mUrlList.size() : Math.min(mUrlList.size(), MAX_COUNT);
        // Four pictures form a 2 by 2 square; every other count, including 0 or 1, uses three
        // columns.
        mColumns = count == 4 ? 2 : 3;
        // Picture views are reused between bindings; extra ones are removed.
        while (getChildCount() > count) {
            removeViewAt(getChildCount() - 1);
        }
        for (int i = 0; i < count; i++) {
            SimpleDraweeView imageView;
            // Existing children are assumed to be the SimpleDraweeViews added below, since they
            // are cast without a check.
            if (i < getChildCount()) {
                imageView = (SimpleDraweeView) getChildAt(i);
            } else {
                imageView = new SimpleDraweeView(getContext());
                imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
                // Cells that are not clickable let taps fall through to the grid's own click
                // handling.
                imageView.setClickable(false);
                addView(imageView, generateDefaultLayoutParams());
            }
            imageView.setImageURI(YIXIUImageUtil.getLoadImgUrl(mUrlList.get(i)));
        }
        requestLayout();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        int cell = getCellSize(width);
        // Ceiling division: 5 cells in 3 columns give (5 + 2) / 3 = 2 rows.
        int rows = (count + mColumns - 1) / mColumns;
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        // With 101 px cells, an 8 px gap and 2 rows, the content height is 2 * 101 + 8 = 210; an
        // empty grid is 0 plus padding.
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * mSpacing;
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = getCellSize(r - l);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int row = i / mColumns;
            int column = i % mColumns;
            // Each step right or down moves by one cell plus one gap.
            int left = getPaddingLeft() + column * (cell + mSpacing);
            int top = getPaddingTop() + row * (cell + mSpacing);
            child.layout(left, top, left + cell, top + cell);
        }
    }

    private int getCellSize(int width) {
        // Two-column grids keep the three-column cell size.
        int available = width - getPaddingLeft() - getPaddingRight() - 2 * mSpacing;
        // Two gaps sit between three cells: 320 px wide with no padding and an 8 px gap leaves
        // 304, giving 101 px cells. The result is held at 0 so a very narrow view never gets a
        // negative size.
        return Math.max(available / 3, 0);
    }
}
