/*
 * Shows the first picture of each RankListBean as a selectable tile in a RecyclerView. Selection
 * lives in each bean's isSelect flag, and every bind sets the fragme_select_sure overlay from it,
 * so recycled rows show their own item's state. A click sets the flag, shows the overlay and
 * passes the id, position and views to the listener, which must be set before any tile is clicked.
 * Setters store a selected position, starting at -1, and a check flag.
 */
package com.daltedor.yixiuge.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.RankListBean;
import com.daltedor.yixiuge.recyclerview.BaseViewHolder;

import java.util.List;

public class GiveTicketShareAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;
    List<RankListBean> rankListBeanList;
    public OnItemLongClickListener onItemLongClickListener;
    private int selectedPosition = -1;
    private boolean isCheck;
    private int lastPosition = -1;

    public GiveTicketShareAdapter(Context context, List<RankListBean> messageTypeBeanList) {
        this.rankListBeanList = messageTypeBeanList;
        this.context = context;
    }

    public void setSelectedPosition(int pos) {
        selectedPosition = pos;
    }

    public void setCheck(boolean ck) {
        this.isCheck = ck;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BankCartShowViewHolder(LayoutInflater.from(context).inflate(R.layout.give_ticket_share_list, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        final ImageView imageView = holder.getView(R.id.img_for_ticket_share);
        final FrameLayout frameLayout = holder.getView(R.id.fragme_select_sure);
        final RankListBean rankListBean = rankListBeanList.get(position);
        final List<String> pk_picture = rankListBean.picture;
        final long id = rankListBean.id;
        // Only the first picture is loaded, so picture must be non-null and hold at least one
        // entry; an empty list makes get(0) throw.
        Glide.with(context).load(pk_picture.get(0)).into(imageView);
        // Replaced on every bind so it captures this row's bean and position. It only sets
        // isSelect to true, and nothing here clears other tiles.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rankListBean.isSelect = true;
                frameLayout.setVisibility(View.VISIBLE);
                onItemLongClickListener.selectImageToShare(id, position, imageView, frameLayout);
            }
        });

        // Both branches set visibility, so a reused row does not keep the previous item's overlay.
        if (rankListBean.isSelect){
            frameLayout.setVisibility(View.VISIBLE);
        } else {
            frameLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // Counts the constructor's list, held by reference, so changes to it need a notify call by
        // the caller.
        return rankListBeanList.size();
    }

    public interface OnItemLongClickListener {
        void selectImageToShare(long pictureId, int position, ImageView imageView, FrameLayout imageLayout);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    class BankCartShowViewHolder extends BaseViewHolder {

        public BankCartShowViewHolder(View itemView) {
            super(itemView);
            // An empty click listener is set when the holder is created, and onBindViewHolder
            // replaces it on each bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }

}
