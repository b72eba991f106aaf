/*
 * Feeds the hot-works RecyclerView, where each row shows one HomeWorkDetailProduction: its author,
 * text, time, praise and comment counts, a picture grid and a short comment list. Pages come in
 * through addList and rows go out through deleteRe. The base RecyclerViewLoadMoreAdapter calls
 * getCount, getItemType, onCreateContentViewHolder and refreshHolderData to build and fill the
 * rows, and an empty list is shown as a single type -1 row. Clicks on the grid and the praise,
 * share, comment and delete controls go to the IWorkListListener given at construction, while
 * voice comments play through the one AudioPlayItem kept in mAudioItem.
 */
package com.daltedor.yixiuge.view.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.utils.SharePreferenceManager;
import com.daltedor.yixiuge.bean.HomeWorkDetailProduction;
import com.daltedor.yixiuge.view.activity.ProductionDetailActivity;
import com.daltedor.yixiuge.view.component.AudioPlayItem;
import com.daltedor.yixiuge.view.component.FolderTextView;
import com.daltedor.yixiuge.view.component.MeasureListView;
import com.daltedor.yixiuge.view.component.MessureGridView;

import java.util.ArrayList;
import java.util.List;

public class WorkHotAdapter extends RecyclerViewLoadMoreAdapter {
    /**
     * Backing rows; addList may replace this reference with the caller's own list.
     */
    public List<HomeWorkDetailProduction> mList = new ArrayList<>();
    LayoutInflater mInflater;
    private Context mContext;
    private IWorkListListener gridViewListener;

    /**
     * The voice comment that is playing now. It is shared by all rows, so starting one comment
     * pauses the previous one, even in another row.
     */
    AudioPlayItem mAudioItem;

    public WorkHotAdapter(Context context,
                          RecyclerView recyclerView,
                          IWorkListListener listener) {
        super(context, recyclerView);
        mContext = context;
        mInflater = LayoutInflater.from(context);
        gridViewListener = listener;
    }

    /**
     * Appends on load-more; otherwise the list is replaced with nlist itself. A null or empty
     * nlist changes nothing, yet the adapter is still notified, so an empty first page keeps any
     * old rows.
     */
    public void addList(List<HomeWorkDetailProduction> nlist, boolean isLoadMore) {
        if (nlist != null && nlist.size() > 0) {
            if (isLoadMore) {
                mList.addAll(nlist);
            } else {
                mList = nlist;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * getCount is 1 both for one item and for none, so with a single item only the removal is
     * announced. Otherwise the rows from position on are rebound as well, which refreshes the
     * positions their click listeners captured. For example, after deleting row 2 of 5, the old
     * row 3 rebinds as row 2.
     */
    public void deleteRe(int position) {
        if(getCount() ==1){
            mList.remove(position);
            notifyItemRemoved(position);
        }else{
            mList.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position,getItemCount());
        }

    }

    public HomeWorkDetailProduction getItem(int po) {
        return mList.get(po);
    }


    /**
     * Empties the list without notifying the RecyclerView; the caller has to trigger the refresh.
     */
    public void clearList() {
        mList.clear();
    }


    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so the layout params on the root of the row layout
        // are not applied against the RecyclerView.
        View mView = LayoutInflater.from(mContext).inflate(R.layout.work_hot_list_item, null);
        WorkDetailStudentViewHolder viewHolder = new WorkDetailStudentViewHolder(mView);
        return viewHolder;
    }

    @Override
    protected int getItemType(int position) {
        if (mList.size() == 0) {
            return -1;//返回-1的时候，显示的将是emptyView
        } else {
            return 0;
        }
    }

    @Override
    public int getItemTypeCount() {
        return 1;
    }

    /**
     * Reports one row for an empty list, so the base adapter has a slot for the type -1 empty
     * view.
     */
    @Override
    public int getCount() {
        return mList.size()== 0 ? 1:mList.size();
    }

    @Override
    public void refreshHolderData(final RecyclerView.ViewHolder holder, final int position) {
        // The empty-view row has no work behind it, so binding returns before any access to mList.
        if (holder.getItemViewType() == -1) return;
        final WorkDetailStudentViewHolder studentViewHolder = (WorkDetailStudentViewHolder) holder;
        studentViewHolder.tv_nick_name.setText(mList.get(position).nickName);
        studentViewHolder.tv_work_content.setText(mList.get(position).content);
        studentViewHolder.tv_publish_time.setText(mList.get(position).showTime);
        // A count of zero shows the label 赞 instead of 0, while 12 praises shows "12". The comment
        // count on the next lines works the same way with the label 评论.
        studentViewHolder.tv_praise_num.setText(mList.get(position).praiseNumber == 0 ? "赞" : "" + mList.get(position).praiseNumber);
        int commentSize = mList.get(position).commentNumber;
        studentViewHolder.tv_comment_num.setText(commentSize == 0 ? "评论" : "" + commentSize);

        // Holders are recycled, so the look-all button is hidden and the list is shown first. Only
        // a work with more than three comments, for example 4, turns the button back on. The
        // button then opens ProductionDetailActivity with the whole work and openEdit false.
        studentViewHolder.btn_work_comment_lookall.setVisibility(View.GONE);
        studentViewHolder.lv_comment_list.setVisibility(View.VISIBLE);
        studentViewHolder.commentAdapter.setData(mList.get(position).commentList,commentSize,mList.get(position).id);

        if(commentSize > 3){
                studentViewHolder.btn_work_comment_lookall.setVisibility(View.VISIBLE);
                studentViewHolder.btn_work_comment_lookall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, ProductionDetailActivity.class);
                        intent.putExtra("bean", mList.get(position));
                        intent.putExtra("openEdit", false);
                        mContext.startActivity(intent);
                    }
                });
        }

        // Tapping a comment pauses whatever mAudioItem was playing, in this row or another, and
        // then starts the AudioPlayItem with id audio_item inside the tapped comment's view. That
        // comment layout must contain such an item.
        studentViewHolder.lv_comment_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onItemClick(AdapterView<?> parent,
                                    View view,
                                    int positionA,
                                    long id) {
                if(mAudioItem!=null){
                    mAudioItem.pausePlay();
                    mAudioItem = null;
                }
                mAudioItem = (AudioPlayItem) view.findViewById(R.id.audio_item);
                mAudioItem.startPlay();
            }
        });

        // pictures must not be null. The grid is always given this work's pictures, so a recycled
        // holder shows none of the previous work's.
        studentViewHolder.newsFragImgAdapter.setData(mList.get(position).pictures);
        // A tap on the grid passes the work's whole picture list, not the index of the tapped
        // picture.
        studentViewHolder.gl_work_frag_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int posit, long l) {
                gridViewListener.onImageGridClicked(mList.get(position).pictures);
            }
        });

        // Overrides the visibility set earlier: the list is hidden when the work has no comments,
        // and commentList must not be null here.
        studentViewHolder.lv_comment_list.setVisibility(mList.get(position).commentList.size() == 0 ? View.GONE : View.VISIBLE);

        studentViewHolder.ll_praise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gridViewListener.onPraiseIconClicked(mList.get(position).id, position);
            }
        });
        studentViewHolder.ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gridViewListener.onShareIconClicked(mList.get(position).id, position);
            }
        });
        studentViewHolder.ll_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gridViewListener.onCommentIconClicked(mList.get(position).id, position);
            }
        });

        // The delete control shows only on works whose userId matches the stored user's id. The
        // else branch hides it again, so a recycled holder does not keep it.
        if (SharePreferenceManager.getUserInfo(mContext).userId == mList.get(position).userId) {
            studentViewHolder.tv_delete.setVisibility(View.VISIBLE);
            studentViewHolder.tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gridViewListener.onDeleteIconClicked(mList.get(position).id, position);
                }
            });
        } else {
            studentViewHolder.tv_delete.setVisibility(View.GONE);
        }

    }

    /**
     * Receives the row actions. Each icon callback gets the work's id and the row position
     * captured when the row was bound, and the grid callback gets the picture list.
     */
    public interface IWorkListListener {
        void onImageGridClicked(List<String> iaray);

        void onPraiseIconClicked(long survetId, int statePosition);

        void onShareIconClicked(long survetId, int statePosition);

        void onCommentIconClicked(long id, int position);

        void onDeleteIconClicked(long id, int position);
    }


    /**
     * ButterKnife.bind must run first, because the grid and comment-list fields stay null until it
     * does. Each holder then owns one picture adapter and one comment adapter, which
     * refreshHolderData refills with the bound work's data.
     */
    class WorkDetailStudentViewHolder extends RecyclerView.ViewHolder {
        NewsFragImgAdapter newsFragImgAdapter;
        NewsFragCommentAdapter commentAdapter;

        public WorkDetailStudentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            newsFragImgAdapter = new NewsFragImgAdapter(mInflater, mContext);
            commentAdapter = new NewsFragCommentAdapter(mContext);
            gl_work_frag_grid.setAdapter(newsFragImgAdapter);
            lv_comment_list.setAdapter(commentAdapter);
        }


        @Bind(R.id.tv_user_nick)
        TextView tv_nick_name;
        @Bind(R.id.tv_publish_time)
        TextView tv_publish_time;
        @Bind(R.id.tv_delete)
        TextView tv_delete;
        @Bind(R.id.tv_work_content)
        FolderTextView tv_work_content;
        @Bind(R.id.gl_work_frag_grid)
        MessureGridView gl_work_frag_grid;

        @Bind(R.id.tv_share_num)
        TextView tv_share_num;
        @Bind(R.id.tv_comment_num)
        TextView tv_comment_num;
        @Bind(R.id.tv_praise_num)
        TextView tv_praise_num;

        @Bind(R.id.ll_praise)
        LinearLayout ll_praise;
        @Bind(R.id.ll_share)
        LinearLayout ll_share;
        @Bind(R.id.ll_comment)
        LinearLayout ll_reply;

        @Bind(R.id.btn_work_comment_lookall)
        Button btn_work_comment_lookall;
        @Bind(R.id.homeWorkUserIcon)
        SimpleDraweeView userIcon;

        @Bind(R.id.lv_comment_list)
        MeasureListView lv_comment_list;
    }

}
