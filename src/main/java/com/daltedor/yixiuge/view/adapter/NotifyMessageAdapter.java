package com.daltedor.yixiuge.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.MessageDetailBean;
import com.daltedor.yixiuge.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * Interaction messages: the sender's avatar and nickname, the message, its time and the picture
 * it is about. A tap on the row is reported as onLongItemClick, a tap on the avatar as goUserHome,
 * both with the row position.
 */
public class NotifyMessageAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;
    private List<MessageDetailBean> list;
    public OnItemLongClickListener onItemLongClickListener;

    public NotifyMessageAdapter(Context context, List<MessageDetailBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.comment_list, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        MessageDetailBean bean = list.get(position);
        SimpleDraweeView fans_head_icon = holder.getView(R.id.fans_head_icon);
        fans_head_icon.setImageURI(bean.avatar);
        holder.setText(R.id.tv_fans_nick, bean.nickName);
        holder.setText(R.id.tv_content, bean.content);
        holder.setText(R.id.tv_area, bean.showTime);
        ImageView right_poster = holder.getView(R.id.right_poster);
        Glide.with(context).load(bean.picture).into(right_poster);
        // The listener must be set before the first tap; both handlers call it directly.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemLongClickListener.onLongItemClick(position);
            }
        });
        fans_head_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemLongClickListener.goUserHome(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public interface OnItemLongClickListener {
        void onLongItemClick(int position);

        void goUserHome(int position);
    }
}
