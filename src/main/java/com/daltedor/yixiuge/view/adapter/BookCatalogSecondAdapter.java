/*
 * Lists BookVideoList entries as course rows, each with a poster, title, subtitle, free badge and
 * learner count. A tap reads the entry's islock flag at click time. A locked entry only shows a
 * toast; an unlocked one opens SaleVideoDetailActivity with the entry's id through
 * QuickOpenActUtil. In both cases the tap then reports the position to the registered listener, so
 * a listener must be installed before the list can be tapped. BookCatalogFirstAdapter installs an
 * empty one for this reason.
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
import com.daltedor.yixiuge.bean.BookVideoList;
import com.daltedor.yixiuge.recyclerview.BaseViewHolder;
import com.daltedor.yixiuge.utils.QuickOpenActUtil;
import com.daltedor.yixiuge.utils.ToastUtils;
import com.daltedor.yixiuge.view.activity.SaleVideoDetailActivity;

import java.util.List;

public class BookCatalogSecondAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;
    private List<BookVideoList> bookVideoList;
    public BookCatalogSecondAdapter.OnItemLongClickListener onItemLongClickListener;

    public BookCatalogSecondAdapter(Context context, List<BookVideoList> messageTypeBeanList) {
        this.bookVideoList = messageTypeBeanList;
        this.context = context;

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BookCatalogFirstViewHolder(LayoutInflater.from(context).inflate(R.layout.book_catalog_second_list, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        SimpleDraweeView avator = (SimpleDraweeView) holder.getView(R.id.avater);
        TextView title = (TextView) holder.getView(R.id.title);
        TextView sub_title = (TextView) holder.getView(R.id.sub_title);
        TextView free_nojinping = (TextView) holder.getView(R.id.free_nojinping);
        TextView studentNum_nojinpin = (TextView) holder.getView(R.id.studentNum_nojinpin);
        // The id is read at bind time and kept as a final local so the click handler can pass it
        // on later.
        final long id = bookVideoList.get(position).id;

        // The poster is loaded only when present; a null poster leaves the image view untouched.
        if (bookVideoList.get(position).poster != null) {
            avator.setImageURI(bookVideoList.get(position).poster);
        }
        title.setText(bookVideoList.get(position).title);
        sub_title.setText(bookVideoList.get(position).subTitle);
        // Visibility is set in both branches so a recycled row never keeps the badge state of an
        // earlier entry.
        if (bookVideoList.get(position).isfree) {
            free_nojinping.setVisibility(View.VISIBLE);
        } else {
            free_nojinping.setVisibility(View.GONE);
        }
        // The count is followed directly by the suffix, so viewNumber 12 shows as 12人学习.
        studentNum_nojinpin.setText(bookVideoList.get(position).viewNumber + "人学习");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // islock is looked up in the list when the tap happens, while the id was fixed at
                // bind time.
                if(bookVideoList.get(position).islock){
                    ToastUtils.showToast(context,"您还没有加入学习，加入后才能观看哦");
                }else {
                    QuickOpenActUtil.openNexCardPage(context, SaleVideoDetailActivity.class, id);
                }
                    onItemLongClickListener.onLongItemClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return bookVideoList.size();
    }

    class BookCatalogFirstViewHolder extends BaseViewHolder {
        public BookCatalogFirstViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void setOnItemLongClickListener(BookCatalogSecondAdapter.OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }


    public interface OnItemLongClickListener {
        void onLongItemClick(int type);
    }

}
