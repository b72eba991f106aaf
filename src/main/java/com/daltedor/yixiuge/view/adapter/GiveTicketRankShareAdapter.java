/*
 * Shows the first picture of each PkDescriptionListBean as a selectable tile in a RecyclerView.
 * Selection is kept in each bean's isSelect flag, not in the adapter, and every bind sets the
 * fragme_select_sure overlay from that flag, so a recycled row shows its own item's state. A click
 * sets the flag, shows the overlay, and passes the id, position and both views to the listener,
 * which must be set before any tile is clicked.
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
import com.daltedor.yixiuge.bean.PkDescriptionListBean;
import com.daltedor.yixiuge.recyclerview.BaseViewHolder;

import java.util.List;

public class GiveTicketRankShareAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;
    List<PkDescriptionListBean> rankListBeanList;
    public OnItemLongClickListener onItemLongClickListener;
    private int lastPosition = -1;

    public GiveTicketRankShareAdapter(Context context, List<PkDescriptionListBean> messageTypeBeanList) {
        this.rankListBeanList = messageTypeBeanList;
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BankCartShowViewHolder(LayoutInflater.from(context).inflate(R.layout.give_ticket_share_list, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        final ImageView imageView = holder.getView(R.id.img_for_ticket_share);
        final FrameLayout frameLayout = holder.getView(R.id.fragme_select_sure);
        final PkDescriptionListBean rankListBean = rankListBeanList.get(position);
        final List<String> pk_picture = rankListBean.picture;
        final long id = rankListBean.id;
        // Only the first picture is shown. With an empty list the image view is cleared, so a
        // recycled row does not keep its previous image. picture must not be null.
        if (pk_picture.size() > 0) {
            Glide.with(context).load(pk_picture.get(0)).into(imageView);
        } else {
            Glide.with(context).load((String) null).into(imageView);
        }
        // Hidden here, then set again from isSelect below, so the final visibility depends only on
        // the flag.
        frameLayout.setVisibility(View.GONE);

        // A new listener is set on every bind so it captures this row's bean and position. It only
        // sets isSelect to true; nothing here clears the flag on other tiles.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rankListBean.isSelect = true;
                frameLayout.setVisibility(View.VISIBLE);
                onItemLongClickListener.selectImageToShare(id, position, imageView, frameLayout);
            }
        });

        if (rankListBean.isSelect){
            frameLayout.setVisibility(View.VISIBLE);
        } else {
            frameLayout.setVisibility(View.GONE);
        }
    }
    @Override
    public int getItemCount() {
        // Counts the constructor's list, which is held directly, so the caller must notify after
        // changing it.
        return rankListBeanList.size();
    }

    public interface OnItemLongClickListener {
        /**
         * Receives the picture id, the adapter position, and the tile's image and overlay views.
         */
        void selectImageToShare(long pictureId, int position, ImageView imageView, FrameLayout frameLayout);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    class BankCartShowViewHolder extends BaseViewHolder {

        public BankCartShowViewHolder(View itemView) {
            super(itemView);
        }
    }

}
