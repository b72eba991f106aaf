/*
 * Binds a RecyclerView grid of participant avatars from the given JoinListBean list, one
 * SimpleDraweeView per item loaded from the item's avatar address. The list is kept by reference
 * and must be non-null, because getItemCount reads its size directly. A listener can be stored
 * through setOnItemLongClickListener, but binding attaches no click handler, so this adapter never
 * calls any listener method.
 */
package com.daltedor.yixiuge.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.JoinListBean;
import com.daltedor.yixiuge.recyclerview.BaseViewHolder;

import java.util.List;

public class DirectBroadGridAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    List<JoinListBean> list;
    private  int imageViewWidth;
    private  int newHightnew;
    private  Context context;
    public DirectBroadGridAdapter(Context context, List<JoinListBean> list) {
        this.list=list;
        this.context = context;
    }
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DirectBroadGridAdapter.BankCartShowViewHolder(LayoutInflater.from(context).
                inflate(R.layout.frag_direct_grid_item, parent,false));
    }
    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // Each bind only swaps the image source, so a recycled cell switches to the new avatar as
        // soon as it is rebound.
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView)holder.getView(R.id.img_pictures);
        simpleDraweeView.setImageURI(list.get(position).avatar);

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
    public OnItemLongClickListenerGrid onItemLongClickListener;
    public void setOnItemLongClickListener(DirectBroadGridAdapter.OnItemLongClickListenerGrid onItemLongClickListener) {
        this.onItemLongClickListener=onItemLongClickListener;
    }
    public interface OnItemLongClickListenerGrid {
        void onLongItemClickGrid(int currentPosition);
        void goUserHome(int currentPosition);
    }

}
