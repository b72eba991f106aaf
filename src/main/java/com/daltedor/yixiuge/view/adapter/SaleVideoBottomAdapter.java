/*
 * Binds a list of SaleBookHomeWorkBean entries to rows showing avatar, name, date, foldable text,
 * the first picture and praise and comment counts. A comment tap opens ProductionDetailActivity
 * for the item's id through the hosting SaleVideoDetailActivity. Delete, share and praise taps are
 * forwarded by id to the OnItemLongClickListener set through setOnItemLongClickListener. A praise
 * tap also writes the new count and praised flag into the shared bean and updates the row in
 * place.
 */
package com.daltedor.yixiuge.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.SaleBookHomeWorkBean;
import com.daltedor.yixiuge.recyclerview.BaseViewHolder;
import com.daltedor.yixiuge.view.activity.ProductionDetailActivity;
import com.daltedor.yixiuge.view.activity.SaleVideoDetailActivity;
import com.daltedor.yixiuge.view.component.FolderTextView;

import java.util.List;

public class SaleVideoBottomAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;
    private int imageViewWidth;
    private int newHightnew;
    /**
     * Stored by reference from the constructor; getItemCount and every bind read it directly, and
     * praise taps write praiseNumber and hasPraised back into its beans.
     */
    List<SaleBookHomeWorkBean> homeworkList;

    public SaleVideoBottomAdapter(Context context, List<SaleBookHomeWorkBean> homeworkList) {
        this.homeworkList = homeworkList;
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is one view type, so every row inflates the same layout without attaching it to
        // parent, leaving attachment to RecyclerView.
        return new BankCartShowViewHolder(LayoutInflater.from(context).inflate(R.layout.item_salevideo_bottom, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {


        SimpleDraweeView newsUserIcon;
        TextView tv_user_name, tv_date;
        FolderTextView tv_content; //正文
        ImageView img_content;
        //LinearLayout
        LinearLayout ll_praise;
        ImageView iv_praise_num;
        TextView tv_praise_num;

        LinearLayout ll_comment;
        ImageView iv_comment_num;
        TextView tv_comment_num;

        LinearLayout ll_share;
        ImageView iv_share_num;
        TextView tv_share_num;

        TextView tv_news_delete;


        newsUserIcon = (SimpleDraweeView) holder.getView(R.id.newsUserIcon);
        tv_user_name = (TextView) holder.getView(R.id.tv_user_name);
        tv_date = (TextView) holder.getView(R.id.tv_date);
        tv_content = (FolderTextView) holder.getView(R.id.tv_content);
        img_content = (ImageView) holder.getView(R.id.img_content);

        ll_praise = (LinearLayout) holder.getView(R.id.ll_praise);
        iv_praise_num = (ImageView) holder.getView(R.id.iv_praise_num);
        tv_praise_num = (TextView) holder.getView(R.id.tv_praise_num);

        ll_comment = (LinearLayout) holder.getView(R.id.ll_comment);
        iv_comment_num = (ImageView) holder.getView(R.id.iv_comment_num);
        tv_comment_num = (TextView) holder.getView(R.id.tv_comment_num);

        ll_share = (LinearLayout) holder.getView(R.id.ll_share);
        iv_share_num = (ImageView) holder.getView(R.id.iv_share_num);
        tv_share_num = (TextView) holder.getView(R.id.tv_share_num);
        tv_news_delete = (TextView) holder.getView(R.id.tv_news_delete);
        // Concatenating with an empty string yields a String; an int passed to setText would be
        // taken as a string resource id.
        tv_praise_num.setText(homeworkList.get(position).praiseNumber + "");
        newsUserIcon.setImageURI(homeworkList.get(position).avatar);
        tv_user_name.setText(homeworkList.get(position).nickName);

        ll_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context is cast to SaleVideoDetailActivity to start the screen for a result
                // with request code 100, so the adapter must be built with that activity as its
                // context.
                Intent intent = new Intent(context, ProductionDetailActivity.class);
                intent.putExtra("id", homeworkList.get(position).id);
                intent.putExtra("openEdit", true);
                ((SaleVideoDetailActivity) context).startActivityForResult(intent, 100);
            }
        });
        tv_comment_num.setText(homeworkList.get(position).commentNumber + "");

        tv_date.setText(homeworkList.get(position).showTime);
        // Rows without text hide the view with GONE so it takes no space; the else branch has to
        // set VISIBLE again because a recycled row may have been hidden by an earlier item.
        if (TextUtils.isEmpty(homeworkList.get(position).content)) {
            tv_content.setVisibility(View.GONE);
        } else {
            tv_content.setText(homeworkList.get(position).content);
            tv_content.setVisibility(View.VISIBLE);
        }

        if (homeworkList.get(position).hasPraised) {
            iv_praise_num.setImageResource(R.drawable.praise_icon);
        } else {
            iv_praise_num.setImageResource(R.drawable.praise_default_icon);
        }


        // Only the first entry of pictures is shown, loaded into img_content by Glide.
        Glide.with(context).load(homeworkList.get(position).pictures.get(0)).into(img_content);

        //删除
        tv_news_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set before any tap, and it receives the item's id rather
                // than its position.
                onItemLongClickListener.onDelete(homeworkList.get(position).id);
            }
        });
        //分享
        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemLongClickListener.onShare(homeworkList.get(position).id);
            }
        });
        //点赞
        ll_praise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener hears every praise tap, repeats included; only the local update is
                // guarded by hasPraised. Example: praiseNumber 4 and hasPraised false shows 5,
                // stores 5 and sets hasPraised, so a second tap only shows the toast.
                onItemLongClickListener.onPrise(homeworkList.get(position).id);
                if (homeworkList.get(position).hasPraised) {
                    Toast.makeText(context, "您已点过赞", Toast.LENGTH_SHORT).show();
                } else {
                    iv_praise_num.setImageResource(R.drawable.praise_icon);
                    // The addition runs before the concatenation because + is evaluated left to
                    // right from two numbers, so 4 shows "5", not "41".
                    tv_praise_num.setText(homeworkList.get(position).praiseNumber + 1 + "");
                    homeworkList.get(position).praiseNumber = homeworkList.get(position).praiseNumber + 1;
                    homeworkList.get(position).hasPraised = true;
                }
            }
        });


    }


    @Override
    public int getItemCount() {
        return homeworkList.size();
    }

    class BankCartShowViewHolder extends BaseViewHolder {
        public BankCartShowViewHolder(View itemView) {
            super(itemView);
        }


    }


    public OnItemLongClickListener onItemLongClickListener;

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    /**
     * Only onDelete, onShare and onPrise are called by this adapter; onLongItemClick and
     * goUserHome are never invoked here.
     */
    public interface OnItemLongClickListener {
        public void onLongItemClick(int position);

        public void goUserHome(int position);

        public void onDelete(long id);

        public void onShare(long id);

        public void onPrise(long id);
    }


}
