/*
 * Lists message categories in a RecyclerView, one row per MessageTypeBean. Each bind loads the
 * logo with Glide and shows the unread count as a badge only when it is non-zero. It also sets the
 * name and forwards a tap on the row to the listener set through setOnItemLongClickListener.
 */
package com.daltedor.yixiuge.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.MessageTypeBean;
import com.daltedor.yixiuge.bean.PaittingDetailBean;
import com.daltedor.yixiuge.recyclerview.BaseViewHolder;

import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public OnItemLongClickListener onItemLongClickListener;
    PaittingDetailBean paittingDetailBean;
    List<MessageTypeBean> messageTypeBeanList;
    private Context context;

    /**
     * Keeps the caller's list by reference; getItemCount reads its size, so the list must not be
     * null.
     */
    public MessageAdapter(Context context, List<MessageTypeBean> messageTypeBeen) {
        this.messageTypeBeanList = messageTypeBeen;
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is not consulted.
        return new BankCartShowViewHolder(LayoutInflater.from(context).inflate(R.layout.message_list, parent, false));

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        ImageView imageView = holder.getView(R.id.img_head_icon);
        Glide.with(context).load(messageTypeBeanList.get(position).logo).into(imageView);
        TextView tvNumber = holder.getView(R.id.vip_content);

        // Recycled rows need both branches: without setting VISIBLE again, a row that once held a
        // zero count would stay hidden.
        if (messageTypeBeanList.get(position).unread == 0) {
            tvNumber.setVisibility(View.GONE);
        } else {
            tvNumber.setVisibility(View.VISIBLE);
            tvNumber.setText(messageTypeBeanList.get(position).unread+"");
        }

        TextView tv_title_prise = holder.getView(R.id.tv_title_prise);
        tv_title_prise.setText(messageTypeBeanList.get(position).name);

        // A plain click, not a long press, triggers the callback with the bound position; the
        // listener must be set before the first tap or the call throws NullPointerException.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemLongClickListener.onLongItemClick(position);

            }
        });

    }


    @Override
    public int getItemCount() {
        return messageTypeBeanList.size();
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }


    public interface OnItemLongClickListener {
        public void onLongItemClick(int position);
    }

    class BankCartShowViewHolder extends BaseViewHolder {

        public BankCartShowViewHolder(View itemView) {
            super(itemView);
        }
    }
}
