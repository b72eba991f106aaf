/*
 * Builds a two-level catalogue: each outer row shows a VideosBean title and hosts a nested
 * vertical RecyclerView. That nested list shows the bean's inner list through
 * BookCatalogSecondAdapter. Every bind creates a fresh inner adapter and LinearLayoutManager, so a
 * recycled row drops the previous section's entries. The outer listener is only stored here; taps
 * are handled by the inner adapter.
 */
package com.daltedor.yixiuge.view.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.VideosBean;
import com.daltedor.yixiuge.recyclerview.BaseViewHolder;

import java.util.List;

public class BookCatalogFirstAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;
    private List<VideosBean> videosBeanList;
    public BookCatalogFirstAdapter.OnItemLongClickListener onItemLongClickListener;
    /**
     * Refers only to the inner adapter of the most recently bound row, since each bind overwrites
     * it.
     */
    private BookCatalogSecondAdapter bookCatalogSecondAdapter;

    public BookCatalogFirstAdapter(Context context, List<VideosBean> messageTypeBeanList) {
        this.videosBeanList = messageTypeBeanList;
        this.context = context;

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BookCatalogFirstViewHolder(LayoutInflater.from(context).inflate(R.layout.book_catalog_first_list, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        TextView tv_first_catalog_title = (TextView) holder.getView(R.id.tv_first_catalog_title);
        RecyclerView book_catalog_second_recycleview = (RecyclerView) holder.getView(R.id.book_catalog_second_recycleview);

        tv_first_catalog_title.setText(videosBeanList.get(position).title);
            bookCatalogSecondAdapter =new BookCatalogSecondAdapter(context, videosBeanList.get(position).list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        book_catalog_second_recycleview.setLayoutManager(linearLayoutManager);
        book_catalog_second_recycleview.setAdapter(bookCatalogSecondAdapter);
        // An empty listener is required here: BookCatalogSecondAdapter calls its listener after
        // every tap, so leaving it unset would make each tap fail with a null reference.
        bookCatalogSecondAdapter.setOnItemLongClickListener(new BookCatalogSecondAdapter.OnItemLongClickListener() {
            @Override
            public void onLongItemClick(int i) {

            }
        });

    }

    @Override
    public int getItemCount() {
        return videosBeanList.size();
    }

    class BookCatalogFirstViewHolder extends BaseViewHolder {
        public BookCatalogFirstViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setOnItemLongClickListener(BookCatalogFirstAdapter.OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }


    public interface OnItemLongClickListener {
        void onLongItemClick(int type);
    }
}
