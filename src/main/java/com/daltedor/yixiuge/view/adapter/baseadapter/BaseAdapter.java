package com.daltedor.yixiuge.view.adapter.baseadapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of T with an optional load-more footer. Subclasses name the
 * row layout and fill each row in convert.
 * <p>
 * With isOpenLoadMore the footer follows the rows while there are rows. With isAutoLoadMore the
 * next page is asked for as soon as the footer is bound; otherwise only when the user scrolls the
 * footer into view. One request is asked for at a time: the next comes after setNewData,
 * setLoadMoreData or setLoadEndView answers it. After setLoadEndView the footer shows the end
 * view and no more pages are asked for until setNewData starts the list again.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    private static final int TYPE_COMMON_VIEW = 100001;
    private static final int TYPE_FOOTER_VIEW = 100002;

    protected Context mContext;
    protected List<T> mDatas;
    private boolean mOpenLoadMore;
    private boolean mAutoLoadMore;
    private boolean mLoading;
    private boolean mLoadEnd;

    private View mLoadingView;
    private View mLoadEndView;
    private FrameLayout mFooterLayout;

    private OnItemClickListeners<T> mItemClickListener;
    private OnLoadMoreListener mLoadMoreListener;

    public BaseAdapter(Context context, List<T> datas, boolean isOpenLoadMore, boolean isAutoLoadMore) {
        mContext = context;
        mDatas = datas == null ? new ArrayList<T>() : datas;
        mOpenLoadMore = isOpenLoadMore;
        mAutoLoadMore = isAutoLoadMore;
    }

    protected abstract int getItemLayoutId();

    protected abstract void convert(ViewHolder holder, T data, int position);

    @Override
    public int getItemCount() {
        return mDatas.size() + (hasFooter() ? 1 : 0);
    }

    private boolean hasFooter() {
        return mOpenLoadMore && mDatas.size() > 0;
    }

    private boolean isFooter(int position) {
        return hasFooter() && position == getItemCount() - 1;
    }

    @Override
    public int getItemViewType(int position) {
        return isFooter(position) ? TYPE_FOOTER_VIEW : TYPE_COMMON_VIEW;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER_VIEW) {
            FrameLayout footerLayout = new FrameLayout(mContext);
            footerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(footerLayout);
        }
        return new ViewHolder(LayoutInflater.from(mContext).inflate(getItemLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_FOOTER_VIEW) {
            mFooterLayout = (FrameLayout) holder.itemView;
            showFooter(mLoadEnd ? mLoadEndView : mLoadingView);
            if (mAutoLoadMore) {
                requestLoadMore();
            }
            return;
        }
        final T data = mDatas.get(position);
        convert(holder, data, position);
        final int clickPosition = position;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(holder, data, clickPosition);
                }
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // In a staggered grid the footer takes the whole width, below every column.
        if (holder.getItemViewType() == TYPE_FOOTER_VIEW) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!mAutoLoadMore && dy > 0 && hasFooter()
                        && findLastVisibleItemPosition(recyclerView.getLayoutManager()) >= getItemCount() - 1) {
                    requestLoadMore();
                }
            }
        });
    }

    private int findLastVisibleItemPosition(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] positions = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            int last = -1;
            for (int position : positions) {
                last = Math.max(last, position);
            }
            return last;
        }
        return -1;
    }

    private void requestLoadMore() {
        if (mLoadEnd || mLoading || mLoadMoreListener == null) {
            return;
        }
        mLoading = true;
        mLoadMoreListener.onLoadMore(false);
    }

    private void showFooter(View footer) {
        if (mFooterLayout == null) {
            return;
        }
        mFooterLayout.removeAllViews();
        if (footer != null) {
            if (footer.getParent() != null) {
                ((ViewGroup) footer.getParent()).removeView(footer);
            }
            mFooterLayout.addView(footer);
        }
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    /**
     * Replaces all rows and starts paging again from this first page.
     */
    public void setNewData(List<T> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        mLoading = false;
        mLoadEnd = false;
        showFooter(mLoadingView);
        notifyDataSetChanged();
    }

    /**
     * Appends a page after the rows already shown.
     */
    public void setLoadMoreData(List<T> datas) {
        mDatas.addAll(datas);
        mLoading = false;
        notifyDataSetChanged();
    }

    public void setLoadingView(int layoutId) {
        mLoadingView = LayoutInflater.from(mContext).inflate(layoutId, null);
        if (!mLoadEnd) {
            showFooter(mLoadingView);
        }
    }

    /**
     * Shows the end view in the footer: there are no more pages.
     */
    public void setLoadEndView(int layoutId) {
        mLoadEndView = LayoutInflater.from(mContext).inflate(layoutId, null);
        mLoading = false;
        mLoadEnd = true;
        showFooter(mLoadEndView);
    }

    public void setOnItemClickListener(OnItemClickListeners<T> itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        mLoadMoreListener = loadMoreListener;
    }
}
