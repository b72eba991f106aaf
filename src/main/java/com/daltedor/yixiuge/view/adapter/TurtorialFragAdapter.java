/*
 * Shows TurtorialDataBean categories in the same fragmet_prepaint_aditemed row layout the lesson
 * list uses, starting from an empty list until setList supplies one. setList swaps the reference
 * and redraws every row; the adapter never copies or edits the list it is given. A tap reports the
 * bound position through the listener.
 */
package com.daltedor.yixiuge.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.TurtorialDataBean;
import com.daltedor.yixiuge.recyclerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Tutorial categories: picture, name and learner count. A row tap reports its position.
 */
public class TurtorialFragAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;
    /**
     * Starts empty, so the row count is 0 before setList is called.
     */
    private List<TurtorialDataBean> list = new ArrayList<>();
    public OnItemLongClickListener onItemLongClickListener;

    public TurtorialFragAdapter(Context context) {
        this.context = context;
    }

    /**
     * Shows this list, kept by reference.
     */
    public void setList(List<TurtorialDataBean> list) {
        // Passing null is allowed; getItemCount then reports 0.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.fragmet_prepaint_aditemed, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        TurtorialDataBean bean = list.get(position);
        SimpleDraweeView img_pictures = holder.getView(R.id.img_pictures);
        img_pictures.setImageURI(bean.picUrl);
        holder.setText(R.id.tv_title, bean.name);
        // The count is always shown with the learners suffix; there is no blank case here.
        holder.setText(R.id.tv_right_content, bean.studentNumber + "人学习");
        // The delete control of the shared layout is always hidden for categories.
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
