/*
 * Builds the top card in code from one bean: a poster 200 dp high loaded with Glide, then title,
 * subtitle and description text views, then a button aligned to the end edge. The views stack
 * vertically in the order they are added. The button's tap calls the PaintInterface given to
 * setPaint with no null check, so setPaint must run before the user can tap. Each setData call
 * adds a new set of views.
 */
package com.daltedor.yixiuge.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.SaleBookDetailBean;

/**
 * Top card of a picture book page, built in code: the poster, title, subtitle and description,
 * and a button to write a review with a picture, which reports to the PaintInterface.
 */
public class SaleBookTopView extends LinearLayout {
    Context mcont;
    SaleBookDetailBean saleBookDetailBean;
    private PaintInterface paintInterface;

    public SaleBookTopView(Context context) {
        this(context, null);
    }

    public SaleBookTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SaleBookTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mcont = context;
    }

    /**
     * Builds the card from the bean; call it once per instance.
     */
    public void setData(SaleBookDetailBean saleBookDetailBean) {
        this.saleBookDetailBean = saleBookDetailBean;
        // 12 dp in pixels, e.g. 36 px at density 3; the half paddings below use integer division,
        // 18 px there.
        int padding = dp(12);
        setOrientation(VERTICAL);
        // RecyclerView layout params, as a RecyclerView parent needs of its rows; full width, as
        // tall as the content.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ImageView img_poster = new ImageView(mcont);
        img_poster.setAdjustViewBounds(true);
        img_poster.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Width fills the card and height is fixed at 200 dp; center crop fills that box and cuts
        // off what overflows.
        addView(img_poster, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(200)));
        // Glide loads the poster in the background and sets it when ready, tied to this view's
        // context.
        Glide.with(mcont).load(saleBookDetailBean.poster).into(img_poster);

        TextView tv_title = new TextView(mcont);
        tv_title.setText(saleBookDetailBean.title);
        tv_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tv_title.setTextColor(getResources().getColor(R.color.image_view_title));
        // Top and side padding only; the subtitle's half top padding keeps it closer under the
        // title than the description is under the subtitle.
        tv_title.setPadding(padding, padding, padding, 0);
        addView(tv_title);

        TextView tv_sub_title = new TextView(mcont);
        tv_sub_title.setText(saleBookDetailBean.subTitle);
        tv_sub_title.setTextColor(getResources().getColor(R.color.common_text_light_black));
        tv_sub_title.setPadding(padding, padding / 2, padding, 0);
        addView(tv_sub_title);

        TextView tv_description = new TextView(mcont);
        tv_description.setText(saleBookDetailBean.description);
        tv_description.setTextColor(getResources().getColor(R.color.image_view_title));
        // Full padding all round keeps the button's row apart from the text.
        tv_description.setPadding(padding, padding, padding, padding);
        addView(tv_description);

        TextView tv_paint = new TextView(mcont);
        tv_paint.setText("写评价");
        tv_paint.setGravity(Gravity.CENTER);
        tv_paint.setTextColor(getResources().getColor(R.color.common_text_white));
        tv_paint.setBackgroundColor(getResources().getColor(R.color.status_color));
        tv_paint.setPadding(padding, padding / 2, padding, padding / 2);
        LayoutParams paintParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // In a vertical LinearLayout, end gravity pushes the wrap-content button to the end edge;
        // the margins keep it 12 dp from the sides and above the card's bottom.
        paintParams.gravity = Gravity.END;
        paintParams.setMargins(padding, 0, padding, padding);
        addView(tv_paint, paintParams);
        // The listener reads the field at tap time, so calling setPaint after setData still takes
        // effect.
        tv_paint.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set by SaleBookAdapter right after setData.
                paintInterface.paint();
            }
        });
    }

    /**
     * Converts dp to whole pixels for this screen by truncation: 12 dp at density 2.625 is 31.5,
     * giving 31 px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Stored only; it is read when the review button is tapped.
     */
    public void setPaint(PaintInterface paintInterface) {
        this.paintInterface = paintInterface;
    }

    public interface PaintInterface {
        void paint();
    }
}
