/*
 * Shows a fixed strip of five card images in a RecyclerView. onCreateViewHolder inflates
 * my_card_item for each row. onBindViewHolder then picks the card image from the row position
 * alone, so the contents of the list passed to the constructor do not change what appears.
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
import com.daltedor.yixiuge.view.activity.AppApplication;

import java.util.List;

public class MyCardHorAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    List<JoinListBean> list;
    private Context context;
    private int newHightnew;
    private int imageViewWidth;
    public OnItemLongClickListenerGrid onItemLongClickListener;


    public MyCardHorAdapter(Context context, List<JoinListBean> list) {
        this.list = list;
        this.context = context;

    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the item the RecyclerView's
        // layout params while leaving the attaching to the RecyclerView.
        BankCartShowViewHolder baseViewHolder = new BankCartShowViewHolder(LayoutInflater.from(context).inflate(R.layout.my_card_item, parent, false));
        return baseViewHolder;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        SimpleDraweeView img_pictures = (SimpleDraweeView) holder.getView(R.id.img_pictures);
        // The avatar URI is set first, but getItemCount limits positions to 0 through 4 and each
        // of those has a branch below, so every row ends up showing a card drawable.
        img_pictures.setImageURI(AppApplication.getInstance().getUserInfo().avatar);
        if (position == 0)
            img_pictures.setImageResource(R.mipmap.card_one);
        if (position == 1)
            img_pictures.setImageResource(R.mipmap.card_tow);
        if (position == 2)
            img_pictures.setImageResource(R.mipmap.card_three);
        if (position == 3)
            img_pictures.setImageResource(R.mipmap.card_four);
        if (position == 4)
            img_pictures.setImageResource(R.mipmap.card_five);

    }

    @Override
    public int getItemCount() {

        // Fixed count: positions 0 to 4 map one to one onto card_one to card_five.
        return 5;

    }

    class BankCartShowViewHolder extends BaseViewHolder {

        public BankCartShowViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Replaces any earlier callback; passing null clears it.
     */
    public void setOnItemLongClickListener(OnItemLongClickListenerGrid onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    /**
     * Callback for a long press on a grid item and for opening a user's home, each identified by
     * position.
     */
    public interface OnItemLongClickListenerGrid {
        void onLongItemClickGrid(int position);

        void goUserHome(int position);
    }


}
