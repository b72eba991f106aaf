/*
 * Base adapter that appends one footer row after the subclass's getCount() content rows and asks
 * for more data when that footer is scrolled fully into view. Subclasses supply getCount,
 * onCreateContentViewHolder and refreshHolderData, and may override getItemType and
 * getItemTypeCount. The footer's view type equals getItemTypeCount(), so content types must stay
 * below it. After each scroll, the listener registered in the constructor checks whether the last
 * laid-out child is the footer, touches the RecyclerView's bottom, and is neither loading nor
 * exhausted; if so it sets LOADING and calls onLoadMore. The footer view is created once, lazily,
 * and reused, and tapping it also calls onLoadMore.
 */
package com.daltedor.yixiuge.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.component.LoadMoreFootView;

public abstract class RecyclerViewLoadMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnLoadMoreListener mOnLoadMoreListener;
    private LoadMoreFootView mFootView;
    protected Context mContext;
    protected RecyclerView mRecyclerView;
    /**
     * When false, getItemCount leaves out the footer row, so the scroll check never finds it.
     */
    private boolean mShowLoadMore = true;


    public RecyclerViewLoadMoreAdapter(@NonNull Context context, @NonNull final RecyclerView recyclerView) {
        this.mContext = context;
        this.mRecyclerView = recyclerView;


        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // The last attached child is the bottom-most laid-out row; it is null when nothing
                // is laid out.
                View lastItem = layoutManager.getChildAt(recyclerView.getChildCount() - 1);
                if (lastItem == null) {
                    return;
                }
                int lastItemPosition = layoutManager.getPosition(lastItem);
                //代表是  footview
                if (lastItemPosition != getCount()) {
                    return;
                }
                View childAt = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
                if (childAt instanceof LoadMoreFootView) {
                    LoadMoreFootView loadMoreFootView = (LoadMoreFootView) childAt;
                    // A bottom equal to the height means the footer is fully shown at the bottom
                    // edge. The state checks stop repeated calls until another state is set on
                    // getFootView().
                    if ((recyclerView.getHeight() == loadMoreFootView.getBottom()) &&
                            mOnLoadMoreListener != null && getFootView().getLoadState() !=
                            LoadMoreFootView.State.LOADING && getFootView().getLoadState() !=
                            LoadMoreFootView.State.LOAD_NOT_MORE) {
                        getFootView().setLoadState(LoadMoreFootView.State.LOADING);
                        mOnLoadMoreListener.onLoadMore();
                    }
                }
            }
        });
    }

    //是否显示 加载更多的  item
    public void setShowLoadMore(boolean showLoadMore) {
        this.mShowLoadMore = showLoadMore;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.mOnLoadMoreListener = onLoadMoreListener;
    }


    public LoadMoreFootView getFootView() {
        if (mFootView == null) {
            mFootView = new LoadMoreFootView(mContext);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                    .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mFootView.setLayoutParams(params);
            // The tap path calls onLoadMore directly, without checking or setting the load state.
            mFootView.setOnClickLoadListener(new LoadMoreFootView.OnClickLoadListener() {
                @Override
                public void onClickLoad() {
                    if (mOnLoadMoreListener != null) {
                        mOnLoadMoreListener.onLoadMore();
                    }
                }
            });
        }
        // Re-evaluated on every call, including each scroll check, so the footer hides whenever
        // there are no content rows.
        if (getCount() == 0) {
            mFootView.setHidden(true);
        } else {
            mFootView.setHidden(false);
        }

        return mFootView;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type -1 produces the empty-tips row; only a subclass's getItemType can return it.
        if (viewType == -1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.empty_tips_layout, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }
        // Every footer holder wraps the same shared footer view.
        if (viewType == getItemTypeCount()) {
            return new RecyclerView.ViewHolder(getFootView()) {
            };
        }

        return onCreateContentViewHolder(parent, viewType);
    }

    protected int getItemType(int position) {
        return 0;
    }

    public int getItemTypeCount() {
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The footer row needs no binding, so only content rows reach the subclass.
        if (!isLoadMoreItem(position)) {
            refreshHolderData(holder, position);
        }

    }

    public boolean isLoadMoreItem(int position) {
        return position == getCount();
    }

    @Override
    public final int getItemViewType(int position) {
        if (position == getCount()) {
            return getItemTypeCount();
        }
        return getItemType(position);
    }

    @Override
    public final int getItemCount() {
        if (mShowLoadMore) {
            return getCount() + 1;
        }
        return getCount();
    }

    public abstract int getCount();

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType);

    public abstract void refreshHolderData(RecyclerView.ViewHolder holder, int position);


    public interface OnLoadMoreListener {
        void onLoadMore();
    }

}
