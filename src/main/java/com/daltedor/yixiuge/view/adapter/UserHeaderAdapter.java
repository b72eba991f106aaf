/*
 * Combines an optional header view with a list of NewsFragBean posts in one RecyclerView.
 * headerCount is 1 while a header is set and 0 otherwise, and every later position maps to mDatas
 * at the position minus that count. The header holder wraps the single view passed to
 * setHeaderView and is never bound. Each post row offers three callbacks: the praise icon and the
 * picture go to IPraiseListener, and the whole row goes to OnItemClickListeners. A praise is
 * recorded in the bean itself, so the praised state survives scrolling as long as the same list is
 * kept.
 */
package com.daltedor.yixiuge.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.NewsFragBean;
import com.daltedor.yixiuge.view.adapter.baseadapter.OnItemClickListeners;
import com.daltedor.yixiuge.view.adapter.baseadapter.ViewHolder;

import java.util.List;

/**
 * The me tab's list: the header view across the full width first, then one tile per post with its
 * first picture, its text and the praise count. Tapping a picture reports itemClick; the praise
 * icon reports sendPraise once per post and counts it on screen at once.
 */
public class UserHeaderAdapter extends RecyclerView.Adapter<ViewHolder> {
    /**
     * There are only two view types: the header takes position 0 when present, and every other
     * position is a post.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_NORMAL = 1;

    private Context mContext;
    private List<NewsFragBean> mDatas;
    private View mHeaderView;
    private IPraiseListener iPraiseListener;
    private OnItemClickListeners<NewsFragBean> onItemClickListener;

    /**
     * datas may be null: then only the header shows.
     */
    public UserHeaderAdapter(Context context, List<NewsFragBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyDataSetChanged();
    }

    /** Shows these posts after the header. */
    public void setDatas(List<NewsFragBean> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    public void setiPraiseListener(IPraiseListener iPraiseListener) {
        this.iPraiseListener = iPraiseListener;
    }

    public void setOnItemClickListener(OnItemClickListeners<NewsFragBean> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The header count offsets every post index; for example, with a header, position 3 is mDatas
     * index 2.
     */
    private int headerCount() {
        return mHeaderView == null ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < headerCount() ? TYPE_HEADER : TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // With neither a header nor posts the count is 0.
        return headerCount() + (mDatas == null ? 0 : mDatas.size());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // TYPE_HEADER is only returned while mHeaderView is non-null, so this holder never
            // wraps null.
            return new ViewHolder(mHeaderView);
        }
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.home_news_list_item_layout, parent, false));
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The header takes the whole width of the staggered grid.
        if (holder.getItemViewType() == TYPE_HEADER) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            // Only a staggered grid's layout params support full span; in other layouts the header
            // is left as it is.
            if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
            }
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            // The header's contents belong to whoever supplied the view; nothing is bound here.
            return;
        }
        // index is captured for the click callbacks, so they report the post's index in mDatas
        // rather than its adapter position.
        final int index = position - headerCount();
        final NewsFragBean data = mDatas.get(index);
        ImageView img_product = holder.getView(R.id.img_product);
        if (data.pictures != null && data.pictures.size() > 0) {
            Glide.with(mContext).load(data.pictures.get(0)).into(img_product);
        } else {
            // Loading a null source clears the image, so a recycled tile does not keep the
            // previous post's picture.
            Glide.with(mContext).load((String) null).into(img_product);
        }
        holder.getView(R.id.news_user_img).setVisibility(View.GONE);
        holder.getView(R.id.user_name).setVisibility(View.GONE);
        holder.setText(R.id.tv_product_name, data.content);
        holder.setText(R.id.tv_praise_num, data.praiseNumber + "");
        // Exactly one of the two praise icons shows, chosen by hasPraised.
        holder.getView(R.id.iv_praise_num).setVisibility(data.hasPraised ? View.GONE : View.VISIBLE);
        holder.getView(R.id.iv_praise_num_yes).setVisibility(data.hasPraised ? View.VISIBLE : View.GONE);

        holder.getView(R.id.iv_praise_num).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The praise is sent only once per post and only while a listener is set; if
                // either condition fails, the tap shows the already-praised toast instead.
                if (iPraiseListener != null && !data.hasPraised) {
                    iPraiseListener.sendPraise(data.id, index);
                    // The bean is updated before the views so that a later rebind draws the same
                    // praised state and count; for example, a count of 4 becomes 5 without a
                    // reload.
                    data.hasPraised = true;
                    data.praiseNumber++;
                    holder.getView(R.id.iv_praise_num).setVisibility(View.GONE);
                    holder.getView(R.id.iv_praise_num_yes).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_praise_num, data.praiseNumber + "");
                } else {
                    Toast.makeText(mContext, "您已点过赞", Toast.LENGTH_SHORT).show();
                }
            }
        });
        img_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iPraiseListener != null) {
                    // A picture tap reports the post's id and its index in mDatas.
                    iPraiseListener.itemClick(data.id, index);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The row callback gets the holder, the bean and its index in mDatas.
                    onItemClickListener.onItemClick(holder, data, index);
                }
            }
        });
    }

    public interface IPraiseListener {
        void sendPraise(long id, int position);

        void itemClick(long id, int position);
    }
}
