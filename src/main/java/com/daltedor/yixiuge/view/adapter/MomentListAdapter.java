/*
 * Shows a feed of moments, each row with an avatar, nickname, folding text, publish time, counts,
 * a picture grid and praise, share, comment and delete taps. setData replaces or extends the list,
 * and getView reuses rows through a holder that owns its own picture adapter. setViewData fills
 * the views from the item at that position, resizes the grid to its rows and routes every tap to
 * the IGridViewListener given at construction.
 */
package com.daltedor.yixiuge.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.NewsFragBean;
import com.daltedor.yixiuge.view.component.FolderTextView;
import com.daltedor.yixiuge.view.component.MessureGridView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class MomentListAdapter extends BaseAdapter {

    private final int TYPE_TEACH = 0;
    private final int TYPE_STUDENT = 1;
    private LayoutInflater mInflater;
    private List<NewsFragBean> mListData;
    private Context mContext;
    /**
     * One formatter serves all rows and renders createTime with the pattern year-month-day
     * hour:minute:second.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private IGridViewListener gridViewListener;


    public MomentListAdapter(Context context, IGridViewListener gridViewListener) {

        mListData = new ArrayList<>();
        mInflater = LayoutInflater.from(context);
        mContext = context;
        this.gridViewListener = gridViewListener;
    }

    /**
     * Returns the live list, not a copy, so changes made through it show after the next refresh.
     */
    public List<NewsFragBean> getData() {
        return mListData;
    }

    @Override
    public int getCount() {
        return mListData == null ? 0 : mListData.size();
    }

    @Override
    public NewsFragBean getItem(int position) {
        return mListData == null ? null : mListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        MomentListViewHolder momentHolder;
        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.moments_list_item_layout, null);
            momentHolder = new MomentListViewHolder(convertView);
            convertView.setTag(momentHolder);
        } else {
            momentHolder = (MomentListViewHolder) convertView.getTag();
        }

        setViewData(momentHolder, position);

        return convertView;
    }


    /**
     * Removes by index and refreshes; an index outside the list throws IndexOutOfBoundsException.
     */
    public void deletItem(int position) {
        mListData.remove(position);
        notifyDataSetChanged();
    }

    public void setViewData(MomentListViewHolder holder, final int position) {

        final NewsFragBean bean = mListData.get(position);

        holder.newsUserIcon.setImageURI(Uri.parse(bean.avatar));
        holder.tv_user_nick.setText(bean.nickName);
        holder.tv_news_content.setText(bean.content);
        // Empty or null content hides the text view instead of leaving a blank line.
        holder.tv_news_content.setVisibility(TextUtils.isEmpty(bean.content) ? View.GONE : View.VISIBLE);
        holder.tv_news_publish_time.setText(formatter.format(bean.createTime));
        holder.tv_praise_num.setText(bean.praiseNumber + "");
        holder.tv_comment_num.setText(bean.commentNumber + "");

        holder.gl_news_frag_grid.destroyDrawingCache();
        // The nested adapter gets this row's picture list before the height pass, which measures
        // cells from that adapter.
        holder.newsFragImgAdapter.setData(bean.pictures);
        // Must follow setData, because the height is computed from the cells of the new picture
        // list, three to a row.
        setGridHeightBasedOnChildren(holder.gl_news_frag_grid, 3);
        holder.gl_news_frag_grid.setVisibility(bean.pictures.size() == 0 ? View.GONE : View.VISIBLE);

        holder.gl_news_frag_grid.setOnTouchInvalidPositionListener(new MessureGridView.OnTouchInvalidPositionListener() {
            @Override
            public boolean onTouchInvalidPosition(int motionEvent) {

                return false;
            }
        });
        // Any cell opens the whole picture list; the clicked cell's position is not passed on.
        holder.gl_news_frag_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                gridViewListener.onImageGridClicked(bean.pictures);
            }
        });

        // Praise, share and comment report id 0 and the row position, while delete below reports
        // the bean's id.
        holder.ll_praise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gridViewListener.onPraiseIconClicked(0, position);
            }
        });

        holder.ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gridViewListener.onShareIconClicked(0, position);
            }
        });

        holder.ll_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                gridViewListener.onCommentIconClicked(0, position);
            }
        });
        holder.tv_delete_moment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                gridViewListener.onDeleteIconClicked(bean.id, position);
            }
        });
    }

    /**
     * Sets the grid's height to the sum of one measured cell per row. It steps through the adapter
     * by column and measures the first cell of each row at its unspecified size. For 7 pictures
     * and 3 columns it measures positions 0, 3 and 6, so the height is three cell heights, and
     * with no items the height becomes 0. A grid without an adapter is left as is, and the grid
     * must already have layout parameters.
     */
    public static void setGridHeightBasedOnChildren(GridView listView, int column) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }

        int totalHeight = 0;

        for (int i = 0; i < listAdapter.getCount(); i = i + column) {
            View listItem = listAdapter.getView(i, null, listView);
            // Zero for both specs means MeasureSpec UNSPECIFIED, so each cell reports its own
            // preferred height.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight;
        listView.setLayoutParams(params);
    }


    /**
     * 设置数据
     *
     * @param list
     * @param isLoadMore
     */
    public void setData(List<NewsFragBean> list, boolean isLoadMore) {
        // Null or empty input is ignored, so this cannot clear the feed; with isLoadMore the items
        // are appended, otherwise the caller's list replaces the current one by reference.
        if (null != list && list.size() > 0) {
            if (isLoadMore) {
                mListData.addAll(list);
            } else {
                mListData = list;
            }

            notifyDataSetChanged();
        }
    }

    /**
     * Holder created once per inflated row; ButterKnife binds its views, and it keeps the row's
     * own picture adapter, reused whenever the row is recycled.
     */
    class MomentListViewHolder {

        @Bind(R.id.tv_delete_moment)
        TextView tv_delete_moment;

        @Bind(R.id.newsUserIcon)
        SimpleDraweeView newsUserIcon;
        @Bind(R.id.tv_user_nick)
        TextView tv_user_nick;
        @Bind(R.id.tv_news_content)
        FolderTextView tv_news_content;
        @Bind(R.id.gl_news_frag_grid)
        MessureGridView gl_news_frag_grid;
        @Bind(R.id.tv_news_publish_time)
        TextView tv_news_publish_time;

        @Bind(R.id.tv_praise_num)
        TextView tv_praise_num;
        @Bind(R.id.tv_comment_num)
        TextView tv_comment_num;
        @Bind(R.id.tv_share_num)
        TextView tv_share_num;
        @Bind(R.id.ll_share)
        LinearLayout ll_share;
        @Bind(R.id.ll_praise)
        LinearLayout ll_praise;
        @Bind(R.id.ll_comment)
        LinearLayout ll_comment;
        NewsFragImgAdapter newsFragImgAdapter;

        public MomentListViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Must follow the bind call, which is what assigns gl_news_frag_grid.
            newsFragImgAdapter = new NewsFragImgAdapter(mInflater, mContext);
            gl_news_frag_grid.setAdapter(newsFragImgAdapter);
        }
    }

    /**
     * Callbacks through which the feed reports taps to its host; each tap carries the row
     * position, and delete also carries the moment id.
     */
    public interface IGridViewListener {

        void onImageGridClicked(List<String> pictures);

        void onPraiseIconClicked(long id, int position);

        void onShareIconClicked(long id, int position);

        void onCommentIconClicked(long id, int position);

        void onDeleteIconClicked(long id, int position);
    }
}
