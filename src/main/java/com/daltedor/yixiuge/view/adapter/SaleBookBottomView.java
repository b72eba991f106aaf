/*
 * Builds the review section at the bottom of a picture book page. setData inflates the card layout
 * into this view and backs its recycler list with an inner adapter over the bean's comments. Each
 * row shows the reviewer, time, text and, if any, the first picture. Rows whose userId equals the
 * signed-in user's show the delete label, whose tap passes that review's id to the listener. That
 * tap calls the listener without a check, so setOnItemLongClickListener must run before a label
 * can be tapped.
 */
package com.daltedor.yixiuge.view.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.SaleBookDetailBean;
import com.daltedor.yixiuge.bean.SaleBookSubBean;
import com.daltedor.yixiuge.recyclerview.BaseViewHolder;
import com.daltedor.yixiuge.recyclerview.FullyLinearLayoutManager;
import com.daltedor.yixiuge.view.activity.AppApplication;

import java.util.List;

/**
 * Bottom card of a picture book page: the reviews (saleBookDetailBean.comments), each with the
 * reviewer's avatar, nickname and time, the text and the first picture. The user's own reviews
 * have a delete label, which reports the review id to the OnItemLongClickListener.
 */
public class SaleBookBottomView extends LinearLayout {
    Context mcont;
    /**
     * The bean last passed to setData; the adapter holds its comments list by reference.
     */
    public SaleBookDetailBean saleBookDetailBean;
    private OnItemLongClickListener onItemLongClickListener;

    public SaleBookBottomView(Context context) {
        this(context, null);
    }

    public SaleBookBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SaleBookBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mcont = context;
    }

    /**
     * Inflates the card into this view; call it once per instance.
     */
    public void setData(SaleBookDetailBean saleBookDetailBean) {
        this.saleBookDetailBean = saleBookDetailBean;
        setOrientation(VERTICAL);
        // Inflating with this view as root attaches the layout and returns this view itself, so
        // the next line sets this view's own layout params. A second call would attach a second
        // copy.
        View view = View.inflate(mcont, R.layout.layout_shoppingcart_goodslist, this);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The shared layout's "more" link has no use in this card.
        findViewById(R.id.tv_more_list).setVisibility(View.GONE);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(mcont);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // The adapter reads the comments list by reference; null gives no rows.
        recyclerView.setAdapter(new CommentListAdapter(saleBookDetailBean.comments));
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    /**
     * Only delete is called, from a plain tap on a row's delete label, with that review's id.
     */
    public interface OnItemLongClickListener {
        void delete(long id);
    }

    private class CommentListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        private List<SaleBookSubBean> list;

        CommentListAdapter(List<SaleBookSubBean> list) {
            this.list = list;
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(mcont).inflate(R.layout.item_salevideo_bottom, parent, false));
            // Praise, comment and share blocks of the shared row layout are hidden once per
            // holder, since review rows never show them.
            holder.getView(R.id.ll_praise).setVisibility(View.GONE);
            holder.getView(R.id.ll_comment).setVisibility(View.GONE);
            holder.getView(R.id.ll_share).setVisibility(View.GONE);
            return holder;
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            final SaleBookSubBean bean = list.get(position);
            SimpleDraweeView newsUserIcon = holder.getView(R.id.newsUserIcon);
            newsUserIcon.setImageURI(bean.avatar);
            holder.setText(R.id.tv_user_name, bean.nickName);
            holder.setText(R.id.tv_date, bean.showTime);
            TextView tv_content = holder.getView(R.id.tv_content);
            tv_content.setText(bean.content);
            ImageView img_content = holder.getView(R.id.img_content);
            // Only the first picture is loaded. A null or empty list hides the image, which a
            // recycled holder needs so it doesn't keep the previous row's picture.
            if (bean.picture != null && bean.picture.size() > 0) {
                img_content.setVisibility(View.VISIBLE);
                Glide.with(mcont).load(bean.picture.get(0)).into(img_content);
            } else {
                img_content.setVisibility(View.GONE);
            }
            TextView tv_news_delete = holder.getView(R.id.tv_news_delete);
            // Visibility is set on every bind for the same reason: a recycled holder may have
            // shown the label for another user's review.
            tv_news_delete.setVisibility(bean.userId == AppApplication.getInstance().getUserInfo().userId ? View.VISIBLE : View.GONE);
            // A new listener on each bind captures this row's bean, so a recycled holder reports
            // the right id.
            tv_news_delete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Set by SaleBookAdapter right after setData.
                    onItemLongClickListener.delete(bean.id);
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null comments list gives an empty section.
            return list == null ? 0 : list.size();
        }
    }
}
