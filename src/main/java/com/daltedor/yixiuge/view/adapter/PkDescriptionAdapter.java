/*
 * Displays PK entries in a RecyclerView. Each row shows the entrant's avatar, name, first picture
 * and vote count. Which rank badges and action buttons are visible depends on whether the PK has
 * ended and whether hasBattled is set. Rows come from the list field, which setList appends to and
 * clearList refills, both redrawing everything. Taps on the avatar, picture or active button start
 * other activities using the bean's userId and id, while a tap on the not_go button only shows a
 * short toast.
 */
package com.daltedor.yixiuge.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.PkDescriptionListBean;
import com.daltedor.yixiuge.recyclerview.BaseViewHolder;
import com.daltedor.yixiuge.utils.QuickOpenActUtil;
import com.daltedor.yixiuge.view.activity.PaittingDetailActivity;
import com.daltedor.yixiuge.view.activity.PersonalHomePageActivity;
import com.daltedor.yixiuge.view.activity.PkActivity;

import java.util.ArrayList;
import java.util.List;

public class PkDescriptionAdapter  extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;

    /**
     * Backing rows for the adapter; it starts empty and is only changed through setList and
     * clearList, never reassigned.
     */
    List<PkDescriptionListBean> list = new ArrayList<>();
    public PkDescriptionAdapter(Context context) {
        this.context = context;
    }
    public void setList(List<PkDescriptionListBean> dataList) {
        if (dataList != null) {
            list.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces all rows with dataList's elements; a null dataList keeps the current rows, whereas
     * an empty one clears them.
     */
    public void clearList(List<PkDescriptionListBean> dataList) {
        if (dataList!=null){
            list.clear();
            list.addAll(dataList);
            notifyDataSetChanged();
        }
    }
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new BankCartShowViewHolder(LayoutInflater.from(context).inflate(R.layout.pk_layout_item, parent, false));

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        final PkDescriptionListBean bean=list.get(position);
        final SimpleDraweeView fans_head_icon=(SimpleDraweeView)holder.getView(R.id.news_user_img);
        fans_head_icon.setImageURI(bean.avatar);

        final ImageView img_pk_first=(ImageView)holder.getView(R.id.img_pk_first);
        final ImageView img_pk_second=(ImageView)holder.getView(R.id.img_pk_second);
        final ImageView img_pk_third=(ImageView)holder.getView(R.id.img_pk_third);


        ImageView img_product=(ImageView)holder.getView(R.id.img_product);
        // Only the first entry of picture is loaded, so each bean needs at least one picture or
        // get(0) throws.
        Glide.with(context).load(bean.picture.get(0)).into(img_product);
        TextView user_name=(TextView)holder.getView(R.id.user_name);
        user_name.setText(bean.username);
        TextView tv_praise_num=(TextView)holder.getView(R.id.tv_praise_num);
        tv_praise_num.setText(bean.votes+" 票");

        final ImageView img_pk_go = (ImageView) holder.getView(R.id.img_pk_go);

        final ImageView img_pk_go_normal = (ImageView) holder.getView(R.id.img_pk_not_go);

        // The listeners capture bean, the item at bind time, so a tap opens pages for the entry
        // this row showed when it was bound.
        fans_head_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,PersonalHomePageActivity.class);
                intent.putExtra("userId",bean.userId);
                context.startActivity(intent);
            }
        });

        // Opens the detail page read-only by passing openEdit as false, along with the entry id
        // and its owner's userId.
        img_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,PaittingDetailActivity.class);
                intent.putExtra("id",bean.id);
                intent.putExtra("userId",bean.userId);
                intent.putExtra("openEdit",false);
                context.startActivity(intent);
            }
        });

        // The not_go button only tells the user, in a short toast, that they have already done
        // this PK.
        img_pk_go_normal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context,"您已PK过",Toast.LENGTH_SHORT).show();
            }
        });

        // An ended PK hides both action buttons and shows at most one of the three rank badges.
        // Rank 1, 2 or 3 picks the matching badge, and any other rank, such as 0 or 4, hides all
        // three.
        if (list.get(position).hasEnded){
            img_pk_go_normal.setVisibility(View.GONE);
            img_pk_go.setVisibility(View.GONE);
            if (list.get(position).rank==1){
                img_pk_first.setVisibility(View.VISIBLE);
                img_pk_second.setVisibility(View.GONE);
                img_pk_third.setVisibility(View.GONE);
            }else if (list.get(position).rank==2){
                img_pk_first.setVisibility(View.GONE);
                img_pk_second.setVisibility(View.VISIBLE);
                img_pk_third.setVisibility(View.GONE);
            }else if (list.get(position).rank==3){
                img_pk_first.setVisibility(View.GONE);
                img_pk_second.setVisibility(View.GONE);
                img_pk_third.setVisibility(View.VISIBLE);
            }else {
                img_pk_first.setVisibility(View.GONE);
                img_pk_second.setVisibility(View.GONE);
                img_pk_third.setVisibility(View.GONE);
            }
        }else {
            // While the PK is running exactly one button is visible: the not_go button if
            // hasBattled is set, otherwise img_pk_go.
            if (bean.hasBattled){
                img_pk_go_normal.setVisibility(View.VISIBLE);
                img_pk_go.setVisibility(View.GONE);
            }else {
                img_pk_go_normal.setVisibility(View.GONE);
                img_pk_go.setVisibility(View.VISIBLE);
            }
        }


        // The visible go button opens PkActivity through QuickOpenActUtil, passing the entry id.
        img_pk_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuickOpenActUtil.openNexCardPage(context, PkActivity.class,bean.id);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class BankCartShowViewHolder extends BaseViewHolder {


        public BankCartShowViewHolder(View itemView) {
            super(itemView);
        }
    }
    public interface OnItemLongClickListener {
        void onLongItemClick(int position);
        void goUserHome(int position);
    }
    public PkDescriptionAdapter.OnItemLongClickListener onItemLongClickListener;

    public void setOnItemLongClickListener(PkDescriptionAdapter.OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }
}
