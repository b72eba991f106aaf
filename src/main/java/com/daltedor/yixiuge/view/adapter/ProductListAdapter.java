/*
 * Binds NewsFragBean items into home_news_list_item_layout cells for a list of works. Each cell
 * hides the name and avatar views, sizes the first picture to half the screen width minus a
 * margin, and shows a praise count with a praise icon. Tapping the unpraised icon calls
 * IPraiseListener.sendPraise with the item id and bind position. It then switches the icon, the
 * count and the bean's hasPraised flag locally, so a later rebind already shows the praised state.
 * Tapping the picture opens PaittingDetailActivity with the item id and the userId set through
 * setUserId.
 */
package com.daltedor.yixiuge.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.NewsFragBean;
import com.daltedor.yixiuge.view.activity.MainActivity;
import com.daltedor.yixiuge.view.activity.PaittingDetailActivity;
import com.daltedor.yixiuge.view.adapter.baseadapter.BaseAdapter;
import com.daltedor.yixiuge.view.adapter.baseadapter.ViewHolder;

import java.util.List;

/**
 * 作品
 */

public class ProductListAdapter extends BaseAdapter<NewsFragBean> {
    private Context mContext;
    IPraiseListener iPraiseListener;
    /**
     * Stays 0 until setUserId is called; it is read on each picture tap, not at bind time.
     */
    long userId;

    public ProductListAdapter(@NonNull Context context, List<NewsFragBean> homeWorkDetailProductions, IPraiseListener iPraiseListener) {
        super(context, homeWorkDetailProductions, true, false);
        this.mContext = context;
        this.iPraiseListener = iPraiseListener;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.home_news_list_item_layout;
    }

    @Override
    protected void convert(final ViewHolder holder, final NewsFragBean data, final int position) {
        final ImageView img_product = (ImageView) holder.getView(R.id.img_product);
        TextView tv_product_name = (TextView) holder.getView(R.id.tv_product_name);
        tv_product_name.setVisibility(View.GONE);
        SimpleDraweeView user_img = (SimpleDraweeView) holder.getView(R.id.news_user_img);
        user_img.setVisibility(View.GONE);
        //计算 图片需要用ImageView的宽高计算 防止图片变形

        ViewGroup.LayoutParams params = img_product.getLayoutParams();
        // With no pictures both sides become "1"; otherwise size[0] must look like "WxH", since a
        // value without "x" makes the [1] index throw and a non-numeric part makes parseFloat
        // throw.
        String widthStr = data.pictures.isEmpty() ? "1" : data.size[0].split("x")[0];
        String heightStr = data.pictures.isEmpty() ? "1" : data.size[0].split("x")[1];
        float width = Float.parseFloat(widthStr);
        float height = Float.parseFloat(heightStr);
        // Example: screenWidth 1050 gives newWidth (1050 - 50) / 2 = 500. For size "800x600", dd =
        // 1.6 and newHeight = 600 / 1.6 = 375.
        float newWidth = (MainActivity.screenWidth - 50) / 2;
        // dd is the source-to-target width ratio, and dividing height by it keeps the aspect
        // ratio; with no pictures, width 1 over newWidth 500 gives dd 0.002 and newHeight 500, a
        // square.
        float dd = width / newWidth;
        int newHeight = (int) (height / dd);
        img_product.setLayoutParams(params);

        //加载网络图片
        Glide.with(mContext).load(data.pictures.isEmpty() ? null : data.pictures.get(0)).
                override((int) newWidth, newHeight).into(img_product);
        holder.setText(R.id.user_name, data.content);

        holder.setText(R.id.tv_praise_num, data.praiseNumber + "");
        // The displayed count adds one when the bean is already praised, so praiseNumber 7 with
        // hasPraised shows "8"; both branches overwrite the text set just above.
        if (data.hasPraised) {
            //该消息已经点过赞
            holder.getView(R.id.iv_praise_num).setVisibility(View.GONE);
            holder.setText(R.id.tv_praise_num, (data.praiseNumber + 1) + "");
            holder.getView(R.id.iv_praise_num_yes).setVisibility(View.VISIBLE);
        } else {
            //没点过
            holder.getView(R.id.iv_praise_num).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_praise_num, (data.praiseNumber + 0) + "");
            holder.getView(R.id.iv_praise_num_yes).setVisibility(View.GONE);
        }

        // The praised icon only ever shows a toast; it sends nothing.
        holder.getView(R.id.iv_praise_num_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(mContext, "您已点过赞", Toast.LENGTH_SHORT).show();

            }
        });

        holder.getView(R.id.iv_praise_num).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The hasPraised check stops a second send from the same cell; the switch to the
                // praised look happens right after the call, without waiting for any result from
                // the listener.
                if (iPraiseListener != null && !data.hasPraised) {
                    // position is the one captured when this cell was bound.
                    iPraiseListener.sendPraise(data.id, position);
                    //点赞成功
                    holder.getView(R.id.iv_praise_num).setVisibility(View.GONE);
                    holder.getView(R.id.iv_praise_num_yes).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_praise_num, (data.praiseNumber + 1) + "");
                    // Marking the bean keeps later rebinds consistent with the count shown here,
                    // because the bind code then adds one to praiseNumber as well.
                    data.hasPraised = true;
                } else {
                    Toast.makeText(mContext, "您已点过赞", Toast.LENGTH_SHORT).show();
                }
            }
        });

        holder.getView(R.id.img_product).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, PaittingDetailActivity.class);
                intent.putExtra("id", data.id);
                intent.putExtra("userId", userId);
                // The detail screen is always opened with editing turned off from this list.
                intent.putExtra("openEdit", false);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Implemented by the screen that owns the list; it receives the item id to praise and its row
     * position.
     */
    public interface IPraiseListener {
        void sendPraise(long id, int position);
    }
}
