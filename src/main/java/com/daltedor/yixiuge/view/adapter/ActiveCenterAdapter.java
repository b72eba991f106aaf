/*
 * Feeds a RecyclerView with one row per MessageNotifyBean, inflating active_center_item for every
 * row. Binding loads the bean's poster into a Fresco SimpleDraweeView and shows exactly one of two
 * indicator images, chosen by hasEnded. A tap on a row passes the position captured at bind time
 * to the listener installed through setOnItemLongClickListener. That listener must be set before
 * the first tap, because the click handler calls it without a null check. The caller's list is
 * read directly.
 */
package com.daltedor.yixiuge.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.MessageNotifyBean;
import com.daltedor.yixiuge.recyclerview.BaseViewHolder;

import java.util.List;

public class ActiveCenterAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;
    List<MessageNotifyBean> messageNotifyBeanList;
    private int imageViewWidth;
    private int newHightnew;
    public OnItemLongClickListener onItemLongClickListener;

    public ActiveCenterAdapter(Context context, List<MessageNotifyBean> messageNotifyBeanList) {
        this.messageNotifyBeanList = messageNotifyBeanList;
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BankCartShowViewHolder(LayoutInflater.from(context).inflate(R.layout.active_center_item, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        SimpleDraweeView save_head_icon = (SimpleDraweeView) holder.getView(R.id.save_head_icon);
        save_head_icon.setImageURI(messageNotifyBeanList.get(position).poster);
        ImageView img_showing = (ImageView) holder.getView(R.id.img_showing);
        ImageView img_hide = (ImageView) holder.getView(R.id.img_hide);
        // Both images get an explicit visibility in each branch because holders are recycled;
        // setting only one would leave the other as an earlier row left it.
        if (messageNotifyBeanList.get(position).hasEnded) {
            img_showing.setVisibility(View.GONE);
            img_hide.setVisibility(View.VISIBLE);
        } else {
            img_showing.setVisibility(View.VISIBLE);
            img_hide.setVisibility(View.GONE);
        }
        // An ordinary click, not a long press, is what calls onLongItemClick.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemLongClickListener.onLongItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return messageNotifyBeanList.size();
    }

    class BankCartShowViewHolder extends BaseViewHolder {
        public BankCartShowViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setOnItemLongClickListener(ActiveCenterAdapter.OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public interface OnItemLongClickListener {
        void onLongItemClick(int type);

        void goUserHome(int i);
    }
}
