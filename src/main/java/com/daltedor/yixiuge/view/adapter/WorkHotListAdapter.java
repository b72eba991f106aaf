/*
 * Binds each HomeWorkUserCenter item into a card with a poster sized from the item's size string,
 * a text line, a praise count and a pair of praise icons. The adapter does not send praises
 * itself. Tapping the unpraised icon hands the item id and bound position to the IPraiseListener
 * given at construction, then updates the card and the item in place. Tapping the poster opens
 * ProductionDetailActivity for that item.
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
import com.daltedor.yixiuge.bean.HomeWorkUserCenter;
import com.daltedor.yixiuge.view.activity.MainActivity;
import com.daltedor.yixiuge.view.activity.ProductionDetailActivity;
import com.daltedor.yixiuge.view.adapter.baseadapter.BaseAdapter;
import com.daltedor.yixiuge.view.adapter.baseadapter.ViewHolder;

import java.util.List;

public class WorkHotListAdapter extends BaseAdapter<HomeWorkUserCenter> {
    private Context mContext;
    private long userId;
    /**
     * Receives praise requests. It may be null, in which case tapping the unpraised icon only
     * shows the already-praised toast.
     */
    IPraiseListener iPraiseListener;

    public WorkHotListAdapter(@NonNull Context context, List<HomeWorkUserCenter> HomeWorkUserCenters, IPraiseListener iPraiseListener) {
        super(context,HomeWorkUserCenters,true,false);
        mContext=context;
        this.iPraiseListener=iPraiseListener;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    protected void convert(final ViewHolder holder, final HomeWorkUserCenter data,final int position) {

        ImageView img_product=holder.getView(R.id.img_product);
        TextView tv_product_name=holder.getView(R.id.tv_product_name);
        // The name and avatar views in this item layout are hidden here, leaving the poster, text
        // and praise controls.
        tv_product_name.setVisibility(View.GONE);
        SimpleDraweeView news_user_img=holder.getView(R.id.news_user_img);
        news_user_img.setVisibility(View.GONE);
        ViewGroup.LayoutParams params=img_product.getLayoutParams();
        // data.size must have the form WIDTHxHEIGHT with numeric parts, such as 600x900. A value
        // without an x, or with non-numeric parts, makes the index or the parse throw.
        String sw=data.size.split("x")[0];
        String sh=data.size.split("x")[1];
        float w=Float.parseFloat(sw);
        float h=Float.parseFloat(sh);
        // The target width is half of the screen width minus 50, and the height follows the source
        // aspect ratio after taking 50 off. With screenWidth 1080 and size 600x900, mMaxWidth is
        // 515, dd is about 1.165 and finalheight is 850/1.165, truncated to 729.
        float mMaxWidth=(MainActivity.screenWidth-50)/2;
        float dd=w/mMaxWidth;
        int finalheight= (int) ((h-50)/dd);
        img_product.setLayoutParams(params);

        // Glide decodes the poster at mMaxWidth by finalheight, so the bitmap fits the width
        // computed above.
        Glide.with(mContext)
                .load(data.poster)
                .override( (int) mMaxWidth,finalheight)
                .into(img_product);

        holder.setText(R.id.user_name,data.content);
        holder.setText(R.id.tv_praise_num,data.praiseNumber+"");
        // Exactly one of the two praise icons is shown, chosen from hasPraised. Both visibilities
        // are set on every bind so neither keeps an earlier state.
        if(data.hasPraised){
            holder.getView(R.id.iv_praise_num).setVisibility(View.GONE);
            holder.getView(R.id.iv_praise_num_yes).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.iv_praise_num).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_praise_num_yes).setVisibility(View.GONE);
        }
        // The filled icon never sends anything; it only shows a short already-praised toast.
        holder.getView(R.id.iv_praise_num_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    Toast.makeText(mContext, "您已点过赞", Toast.LENGTH_SHORT).show();

            }
        });
        holder.getView(R.id.iv_praise_num).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each item can be praised only once. After a send, hasPraised is true and any
                // later tap falls to the toast branch.
                if(iPraiseListener != null && data.hasPraised==false){
                    iPraiseListener.sendPraise(data.id,position);

                    // The card switches to the praised icon right after sendPraise returns,
                    // without waiting for any result from the listener.
                    holder.getView(R.id.iv_praise_num).setVisibility(View.GONE);
                    holder.getView(R.id.iv_praise_num_yes).setVisibility(View.VISIBLE);
                    // praiseNumber is incremented, so a rebind shows the same count.
                    data.praiseNumber++;
                    holder.setText(R.id.tv_praise_num,data.praiseNumber+"");

                    data.hasPraised=true;
                }else {
                    Toast.makeText(mContext, "您已点过赞", Toast.LENGTH_SHORT).show();
                }

            }
        });
        holder.getView(R.id.img_product).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the detail screen for this item by its id, with openEdit set to false.
                Intent intent = new Intent(mContext, ProductionDetailActivity.class);
                intent.putExtra("id", data.id);
                intent.putExtra("openEdit", false);
                mContext.startActivity(intent);
            }
        });
    }




    @Override
    protected int getItemLayoutId() {
        return R.layout.home_news_list_item_layout;
    }

    /**
     * Implemented by the caller. It receives the item id and the position that was captured when
     * the row was bound.
     */
    public interface IPraiseListener{
        public void sendPraise(long id,int position);
    }
}
