/*
 * Binds only each JoinListBean's avatar into the image view of the frag_direct_grid_item layout.
 * The caller's list is held by reference, and its order is the display order.
 */
package com.daltedor.yixiuge.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.JoinListBean;
import com.daltedor.yixiuge.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * The avatars of the users who joined a book or course, in a row.
 */
public class WhoLearsCourseAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;
    private List<JoinListBean> list;

    public WhoLearsCourseAdapter(Context context, List<JoinListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.frag_direct_grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        SimpleDraweeView img_pictures = holder.getView(R.id.img_pictures);
        // Only the avatar is read from each bean; the other views in the layout are left as
        // inflated.
        img_pictures.setImageURI(list.get(position).avatar);
    }

    @Override
    public int getItemCount() {
        // A null list shows no avatars.
        return list == null ? 0 : list.size();
    }
}
