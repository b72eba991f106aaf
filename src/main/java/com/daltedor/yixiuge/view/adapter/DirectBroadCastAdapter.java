/*
 * Binds a RecyclerView of live room cards, each showing a poster, title, participant count and
 * either a free label or a price. The list passed to the constructor is kept as given, so it must
 * be non-null, and any change the caller makes to it needs a notify call before it shows. A tap on
 * any card is reported through the listener set with setOnItemLongClickListener, so that listener
 * has to be set before the list can be tapped.
 */
package com.daltedor.yixiuge.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.LiveRoomListBean;
import com.daltedor.yixiuge.recyclerview.BaseViewHolder;

import java.util.List;

public class DirectBroadCastAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    List<LiveRoomListBean> list;
    private  int imageViewWidth;
    private  int newHightnew;
    private  Context context;
    public DirectBroadCastAdapter(Context context, List<LiveRoomListBean> list) {
        this.list=list;
        this.context = context;
    }



    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BankCartShowViewHolder(LayoutInflater.from(context).
                inflate(R.layout.frag_direct_broadcast_item, parent,false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // Every widget is looked up through the holder by id on each bind.
        SimpleDraweeView fans_head_icon = (SimpleDraweeView)holder.getView(R.id.img_pictures);
        fans_head_icon.setImageURI(list.get(position).poster);
        TextView tv_title = (TextView)holder.getView(R.id.tv_title);
        tv_title.setText(list.get(position).title);
        TextView tv_date = (TextView)holder.getView(R.id.tv_date);
        tv_date.setText(list.get(position).studentNumber+" 人参与");
        TextView tv_price_free = (TextView)holder.getView(R.id.tv_price_free);
        TextView tv_price_nofree = (TextView)holder.getView(R.id.tv_price_nofree);
        // Only an exact 0.0 price counts as free. Any other price shows a label built from the
        // double, so 9.9 shows "¥9.9" and 10 shows "¥10.0".
        if (list.get(position).price==0.0) {
            tv_price_free.setVisibility(View.VISIBLE);
            tv_price_nofree.setVisibility(View.GONE);
        }else {
            tv_price_free.setVisibility(View.GONE);
            tv_price_nofree.setVisibility(View.VISIBLE);
            tv_price_nofree.setText("¥"+list.get(position).price);
        }
        // A plain tap is delivered to onLongItemClick with the position captured when the card was
        // bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemLongClickListener.onLongItemClick(position);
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


    public OnItemLongClickListener onItemLongClickListener;

    public void setOnItemLongClickListener(DirectBroadCastAdapter.OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener=onItemLongClickListener;
    }

    /**
     * Callbacks for the owning screen; this adapter only ever calls onLongItemClick.
     */
    public interface OnItemLongClickListener {
        void onLongItemClick(int currentPosition);
        void goUserHome(int currentPosition);
    }


}
