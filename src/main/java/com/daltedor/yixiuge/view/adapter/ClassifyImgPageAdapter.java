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
import com.daltedor.yixiuge.recyclerview.BaseViewHolder;
import com.daltedor.yixiuge.view.activity.AppApplication;

import java.util.List;

/**
 * Comment list of an information page: avatar, nickname, time, text and praise count. The praise
 * icon praises a comment once and the delete label, shown on the user's own comments only,
 * deletes it; both report back through OnPriseBackSuccess.
 */
public class ClassifyImgPageAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;
    private List<CommentListBean> list;
    private OnPriseBackSuccess onPriseBackSuccess;

    public ClassifyImgPageAdapter(Context context, List<CommentListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnPriseBackSuccess(OnPriseBackSuccess onPriseBackSuccess) {
        this.onPriseBackSuccess = onPriseBackSuccess;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.product_detail_common_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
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
        tv_praise_num.setText(bean.praiseNumber > 0 ? "" + bean.praiseNumber : "");
        iv_praise_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A comment is praised once. The count and icon change at once and the bean keeps
                // the new state, so a rebind shows it too.
                if (!bean.hasPraised && onPriseBackSuccess != null) {
                    onPriseBackSuccess.onBackSuccess(bean.id);
                    bean.hasPraised = true;
                    bean.praiseNumber++;
                    iv_praise_num.setImageResource(R.drawable.praise_icon);
                    tv_praise_num.setText("" + bean.praiseNumber);
                }
            }
        });

        TextView tv_pro_comment_deltet = holder.getView(R.id.tv_pro_comment_deltet);
        if (bean.userId == AppApplication.getInstance().getUserInfo().userId) {
            tv_pro_comment_deltet.setVisibility(View.VISIBLE);
        } else {
            tv_pro_comment_deltet.setVisibility(View.GONE);
        }
        tv_pro_comment_deltet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPriseBackSuccess != null) {
                    onPriseBackSuccess.onBackSuccessDelete(bean.id);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public interface OnPriseBackSuccess {
        void onBackSuccess(long id);

        void onBackSuccessDelete(long id);
    }
}
