/*
 * Binds each comment to a shared comment row layout and hides that layout's audio, tips and
 * teacher parts. The comments are the list taken by reference from the InforDetailBean given at
 * construction. Clicks go to an optional OnScrollClickInterface: praise and delete pass the
 * comment id, and a row tap passes its position. The praise click also edits the bean itself, so
 * the list is state shared between this adapter and its caller.
 */
package com.daltedor.yixiuge.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.CommentListBean;
import com.daltedor.yixiuge.bean.InforDetailBean;
import com.daltedor.yixiuge.recyclerview.BaseViewHolder;
import com.daltedor.yixiuge.view.activity.AppApplication;

import java.util.List;

/**
 * Comments of an information page (inforDetailBean.commentListBeen): avatar, nickname, time, text
 * and praise count. A row tap asks to reply to that comment, the praise icon praises it once, and
 * the delete label, shown on the user's own comments only, deletes it.
 */
public class ClassifyCommetShowAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;
    /**
     * This is the same list object as inforDetailBean.commentListBeen; it may be null, and
     * getItemCount then reports zero rows.
     */
    private List<CommentListBean> list;
    /**
     * This is optional; each click handler checks it for null and does nothing without it.
     */
    private OnScrollClickInterface onScrollClickInterface;

    public ClassifyCommetShowAdapter(Context context, InforDetailBean inforDetailBean) {
        this.context = context;
        this.list = inforDetailBean.commentListBeen;
    }

    public void setOnScrollClickListener(OnScrollClickInterface onScrollClickInterface) {
        this.onScrollClickInterface = onScrollClickInterface;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.product_detail_common_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // It is final so the click handlers created below can still reach this row's bean after
        // binding.
        final CommentListBean bean = list.get(position);
        SimpleDraweeView productUserIcon = holder.getView(R.id.productUserIcon);
        productUserIcon.setImageURI(bean.avatar);
        holder.setText(R.id.tv_pro_user_nick, bean.nickName);
        holder.setText(R.id.tv_pro_publish_time, bean.showTime);
        holder.setText(R.id.tv_comment_text, bean.content);
        holder.getView(R.id.audio_item).setVisibility(View.GONE);
        holder.getView(R.id.ll_comment_tips).setVisibility(View.GONE);
        holder.getView(R.id.tv_pro_user_isteacher).setVisibility(View.GONE);

        final ImageView iv_praise_num = holder.getView(R.id.iv_praise_num);
        final TextView tv_praise_num = holder.getView(R.id.tv_praise_num);
        iv_praise_num.setImageResource(bean.hasPraised ? R.drawable.praise_icon : R.drawable.praise_default_icon);
        // Only a count above zero is shown: for example 3 shows "3", while 0 leaves the label
        // empty.
        tv_praise_num.setText(bean.praiseNumber > 0 ? "" + bean.praiseNumber : "");
        iv_praise_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A comment is praised once. The count and icon change at once and the bean keeps
                // the new state, so a rebind shows it too.
                if (!bean.hasPraised && onScrollClickInterface != null) {
                    onScrollClickInterface.onPriseScrollClick(bean.id);
                    bean.hasPraised = true;
                    bean.praiseNumber++;
                    iv_praise_num.setImageResource(R.drawable.praise_icon);
                    tv_praise_num.setText("" + bean.praiseNumber);
                }
            }
        });

        TextView tv_pro_comment_deltet = holder.getView(R.id.tv_pro_comment_deltet);
        // This compares the comment's userId with the signed-in user's userId from AppApplication,
        // and only a match shows the delete label. Both branches set visibility because a recycled
        // row may still carry the previous comment's state.
        if (bean.userId == AppApplication.getInstance().getUserInfo().userId) {
            tv_pro_comment_deltet.setVisibility(View.VISIBLE);
        } else {
            tv_pro_comment_deltet.setVisibility(View.GONE);
        }
        // The listener is set even when the label is hidden, and a hidden view receives no taps,
        // so only the user's own comments can be deleted here.
        tv_pro_comment_deltet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onScrollClickInterface != null) {
                    onScrollClickInterface.onDeleteScrollClick(bean.id);
                }
            }
        });

        // position is the index at bind time, captured by the listener; it is the value
        // onItemClickListener receives.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onScrollClickInterface != null) {
                    onScrollClickInterface.onItemClickListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * These are callbacks from the rows: the praise and delete methods receive CommentListBean.id,
     * and onItemClickListener receives the adapter position.
     */
    public interface OnScrollClickInterface {
        void onPriseScrollClick(long id);

        void onDeleteScrollClick(long id);

        void onItemClickListener(int position);
    }
}
