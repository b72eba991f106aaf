/*
 * Binds DynamicRelatedBean posts to list rows through the project's BaseAdapter, which takes the
 * row layout from getItemLayoutId and fills each item in convert. A row shows the first picture at
 * a size worked out from the post's size string, the author's avatar and name, the text, and a
 * praise count with two praise icons that swap. A praise tap reports the post id and position to
 * IPraiseListener and updates the bean and the row at once. Tapping the picture opens the painting
 * detail screen for that post.
 */
package com.daltedor.yixiuge.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.DynamicRelatedBean;
import com.daltedor.yixiuge.view.activity.MainActivity;
import com.daltedor.yixiuge.view.activity.PaittingDetailActivity;
import com.daltedor.yixiuge.view.adapter.baseadapter.BaseAdapter;
import com.daltedor.yixiuge.view.adapter.baseadapter.ViewHolder;

import java.util.List;

public class HomeNewsListAdapter extends BaseAdapter<DynamicRelatedBean>{

    private Context mContext;
    IPraiseListener iPraiseListener;

    public HomeNewsListAdapter(@NonNull Context context, List<DynamicRelatedBean> homeWorkDetailProductions, IPraiseListener iPraiseListener) {
        super(context, homeWorkDetailProductions, true,false);
        mContext = context;
        this.iPraiseListener = iPraiseListener;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.home_news_list_item_layout;
    }

    @Override
    protected void convert(final ViewHolder holder, final DynamicRelatedBean data,final int position) {
        ImageView img_product = holder.getView(R.id.img_product);
        SimpleDraweeView news_user_img = holder.getView(R.id.news_user_img);

        ViewGroup.LayoutParams params = img_product.getLayoutParams();

        // size[0] is split on "x" into width and height, so "800x600" gives 800 and 600. A size
        // array that is empty, or an entry without "x", throws here.
        String widthStr = data.size[0].split("x")[0];
        String heightStr = data.size[0].split("x")[1];

        float width = Float.parseFloat(widthStr);
        float height = Float.parseFloat(heightStr);

        // scale the image to half the screen width, keeping its aspect ratio
        float newWidth = (MainActivity.screenWidth-50)/2;
        // With screenWidth 1080, newWidth is 515. For an 800x600 picture dd is about 1.553, and
        // newHeight is (600-50)/1.553, about 354.
        float dd = width/newWidth;
        int newHeight = (int)((height-50)/dd);

        // The same LayoutParams object is set back, so the view keeps its layout size; Glide's
        // override sets the size the picture is decoded at.
        img_product.setLayoutParams(params);
        Glide.with(mContext).load(data.pictures[0]).override((int)newWidth,newHeight).into(img_product);
        news_user_img.setImageURI(Uri.parse(data.avatar));
        holder.setText(R.id.tv_product_name,data.content);
        holder.setText(R.id.tv_praise_num,data.praiseNumber+"");

        holder.setText(R.id.user_name,data.nickName);

        // Both icons' visibility is set on every bind so a reused row shows this item's praise
        // state.
        if (data.hasPraised){
            holder.getView(R.id.iv_praise_num).setVisibility(View.GONE);
            holder.getView(R.id.iv_praise_num_yes).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.iv_praise_num).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_praise_num_yes).setVisibility(View.GONE);
        }

        holder.getView(R.id.iv_praise_num).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a listener and no praise yet, the row changes at once: the count is
                // incremented before it is shown, so 4 becomes 5, and hasPraised blocks a second
                // praise. A repeat tap, or a null listener, shows the toast instead.
                if (null!=iPraiseListener&&!data.hasPraised){
                    iPraiseListener.sendPraise(data.id,position);
                    holder.getView(R.id.iv_praise_num).setVisibility(View.GONE);
                    holder.getView(R.id.iv_praise_num_yes).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_praise_num,++data.praiseNumber+"");
                    data.hasPraised = true;
                }else {
                    Toast.makeText(mContext,"您已点过赞",Toast.LENGTH_SHORT).show();
                }
            }
        });

        holder.getView(R.id.img_product).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail screen gets the post id, the author's userId, and openEdit set to
                // false.
                Intent intent = new Intent(mContext, PaittingDetailActivity.class);
                intent.putExtra("id",data.id);
                intent.putExtra("userId",data.userId);
                intent.putExtra("openEdit",false);
                mContext.startActivity(intent);
            }
        });
    }

    public interface IPraiseListener{

        void sendPraise(long id,int position);
    }
}
