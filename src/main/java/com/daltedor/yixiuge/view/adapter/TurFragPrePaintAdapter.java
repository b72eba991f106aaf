/*
 * Binds each VideoList to the shared fragmet_prepaint_aditemed row and hides its delete view. The
 * caller's list is held by reference, and there is no method to replace it. A tap reports the
 * bound position to the single listener field, which callers may also assign directly because it
 * is public.
 */
package com.daltedor.yixiuge.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.VideoList;
import com.daltedor.yixiuge.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * The lessons of a tutorial category: poster, name and view count. A row tap reports its
 * position.
 */
public class TurFragPrePaintAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;
    private List<VideoList> list;
    public OnItemLongClickListener onItemLongClickListener;

    public TurFragPrePaintAdapter(Context context, List<VideoList> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.fragmet_prepaint_aditemed, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        VideoList bean = list.get(position);
        SimpleDraweeView img_pictures = holder.getView(R.id.img_pictures);
        img_pictures.setImageURI(bean.poster);
        holder.setText(R.id.tv_title, bean.name);
        // A null viewNumber leaves the count blank; otherwise the number is followed by the suffix
        // for people studying.
        holder.setText(R.id.tv_right_content, bean.viewNumber == null ? "" : bean.viewNumber + "人学习");
        // The delete control of the shared layout is always hidden for lessons.
        holder.getView(R.id.tv_delete).setVisibility(View.GONE);
        // The listener must be set before the first tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the index captured when the row was bound.
                onItemLongClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public interface OnItemLongClickListener {
        void onItemClick(int position);
    }
}
