/*
 * Binds each VideoList entry to an inflated book_catalog_second_list row through BaseViewHolder,
 * reading the poster, name, duration and viewNumber from the bean. setSelectPosition stores one
 * selected index and redraws the whole list, so both the old and the new selected rows repaint.
 * The adapter holds the caller's list by reference and never changes it. Taps go straight to the
 * listener field that setOnItemLongClickListener sets.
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
import com.daltedor.yixiuge.bean.VideoList;
import com.daltedor.yixiuge.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * The explanation videos of a book video page: poster, name, length and view count. The selected
 * entry's name is drawn in the accent colour. A row tap is reported as onLongItemClick with its
 * position.
 */
public class SaleTopCatalogaryAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;
    private List<VideoList> list;
    /**
     * -1 matches no row, so until setSelectPosition is called every title uses the plain colour.
     */
    private int selectPosition = -1;
    public OnItemLongClickListener onItemLongClickListener;

    public SaleTopCatalogaryAdapter(Context context, List<VideoList> list) {
        this.context = context;
        this.list = list;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // notifyDataSetChanged rebinds every row, which repaints both the previously selected
        // title and the new one; an index outside 0..size-1 leaves all titles unselected.
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.book_catalog_second_list, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        VideoList bean = list.get(position);
        SimpleDraweeView avater = holder.getView(R.id.avater);
        avater.setImageURI(bean.poster);
        TextView title = holder.getView(R.id.title);
        title.setText(bean.name);
        // The colour depends only on this comparison, so a recycled row that is not the selected
        // one is always reset to the plain colour.
        title.setTextColor(context.getResources().getColor(position == selectPosition ? R.color.status_color : R.color.image_view_title));
        // duration is in seconds, shown as minutes:seconds, e.g. 125 gives "02:05".
        holder.setText(R.id.sub_title, bean.duration > 0 ? String.format("%02d:%02d", bean.duration / 60, bean.duration % 60) : "");
        // A null viewNumber leaves the count blank; otherwise the number is followed by the suffix
        // for people studying.
        holder.setText(R.id.studentNum_nojinpin, bean.viewNumber == null ? "" : bean.viewNumber + "人学习");
        // The free badge in this layout is always hidden here.
        holder.getView(R.id.free_nojinping).setVisibility(View.GONE);
        // The listener must be set before the first tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the index this row had when it was bound, captured by the closure.
                onItemLongClickListener.onLongItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound.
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
