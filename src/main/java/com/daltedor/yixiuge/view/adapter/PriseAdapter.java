/*
 * Binds each MessageDetailBean in the caller's list into a row inflated from prise_list. Each row
 * shows an avatar, a nickname, a time string, one of two teacher badges and a right-side picture
 * loaded with Glide. The list is read by position on every bind, and its size is the item count,
 * so the caller must notify the adapter after changing it.
 */
package com.daltedor.yixiuge.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.MessageDetailBean;
import com.daltedor.yixiuge.bean.PaittingDetailBean;
import com.daltedor.yixiuge.recyclerview.BaseViewHolder;

import java.util.List;

public class PriseAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Held by reference as passed to the constructor, so changes the caller makes to this list
     * show up on the next bind.
     */
    List<MessageDetailBean> list;
    PaittingDetailBean paittingDetailBean;
    public OnItemLongClickListener onItemLongClickListener;

    public PriseAdapter(Context context, List<MessageDetailBean>list) {
        this.list=list;
        this.context = context;
    }

    private Context context;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BankCartShowViewHolder(LayoutInflater.from(context).inflate(R.layout.prise_list, parent, false));
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        SimpleDraweeView fans_head_icon= (SimpleDraweeView) holder.getView(R.id.fans_head_icon);
        fans_head_icon.setImageURI(list.get(position).avatar);
        holder.setText(R.id.tv_fans_nick,list.get(position).nickName);
        // The display time string is written into the view whose id is tv_area.
        holder.setText(R.id.tv_area,list.get(position).showTime);
        RelativeLayout is_teacher_no= (RelativeLayout) holder. getView(R.id.is_teacher_no);
        RelativeLayout is_teacher_yes= (RelativeLayout) holder. getView(R.id.is_teacher_yes);
        // Both badge layouts are set on every bind so that exactly one is visible; a recycled
        // holder would otherwise keep the previous row's badge.
        if (list.get(position).teacher){
            is_teacher_yes.setVisibility(View.VISIBLE);
            is_teacher_no.setVisibility(View.GONE);
        }else {
            is_teacher_yes.setVisibility(View.GONE);
            is_teacher_no.setVisibility(View.VISIBLE);
        }
        ImageView right_poster= (ImageView) holder. getView(R.id.right_poster);
        // Glide's request is tied to the adapter's context, and the picture loads into the same
        // ImageView each time the holder is reused.
        Glide.with(context).load(list.get(position).picture).into(right_poster);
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
    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public interface OnItemLongClickListener {
        void onLongItemClick(int position);
    }
}
