/*
 * Displays head-to-head PK pairs in a RecyclerView. Each RankListBean row holds two sides: the
 * plain fields describe the left entrant and the pk_ fields the right. A row shows both avatars,
 * names, first pictures and vote counts, plus a progress bar of the left side's share. Rows are
 * loaded by setList, which appends, or clearList, which refills. Tapping a side's unvoted icon
 * updates the bean and the row in place, then reports through onItemLongClickListener, which must
 * be set before any vote tap. A voted icon only shows a toast, and picture or avatar taps open the
 * image viewer or the user's home page.
 */
package com.daltedor.yixiuge.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.MessageDetailBean;
import com.daltedor.yixiuge.bean.RankListBean;
import com.daltedor.yixiuge.recyclerview.BaseViewHolder;
import com.daltedor.yixiuge.view.activity.ImagesDetailActivity;
import com.daltedor.yixiuge.view.activity.PersonalHomePageActivity;

import java.util.ArrayList;
import java.util.List;

public class PkRankAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;
    /**
     * Backing rows; starts empty and only grows or is refilled through setList and clearList.
     */
    private List<RankListBean> rankListBeanList = new ArrayList<>();
    /**
     * Stored as the tag on each row's progress bar.
     */
    private int leftNumable = 5;


    /**
     * Only the context is stored; rows arrive later through setList or clearList.
     */
    public PkRankAdapter(Context context, List<MessageDetailBean> list) {
        this.context = context;
    }

    public void setList(List<RankListBean> dataList) {
        if (dataList != null) {
            rankListBeanList.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces all rows with dataList's elements; null leaves the rows as they were, while an
     * empty list clears them.
     */
    public void clearList(List<RankListBean> dataList) {
        if (dataList != null) {
            rankListBeanList.clear();
            rankListBeanList.addAll(dataList);
            notifyDataSetChanged();
        }

    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new BankCartShowViewHolder(LayoutInflater.from(context).inflate(R.layout.pk_rank_item, parent, false));

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        SimpleDraweeView news_user_img = (SimpleDraweeView) holder.getView(R.id.news_user_img);
        SimpleDraweeView news_user_img_02 = (SimpleDraweeView) holder.getView(R.id.news_user_img_02);
        ImageView img_product = (ImageView) holder.getView(R.id.img_product);
        ImageView img_product_02 = (ImageView) holder.getView(R.id.img_product_02);
        TextView user_name = (TextView) holder.getView(R.id.user_name);
        TextView user_name_02 = (TextView) holder.getView(R.id.user_name_02);
        TextView tv_praise_num = (TextView) holder.getView(R.id.tv_praise_num);
        TextView tv_praise_num_02 = (TextView) holder.getView(R.id.tv_praise_num_02);
        final TextView tv_progress_left = (TextView) holder.getView(R.id.tv_progress_left);
        final TextView tv_progress_right = (TextView) holder.getView(R.id.tv_progress_right);

        // The left side uses votes and the right side pk_votes; each count appears both beside the
        // bar and under the picture.
        tv_progress_left.setText(rankListBeanList.get(position).votes + " 票");
        tv_progress_right.setText(rankListBeanList.get(position).pk_votes + " 票");
        news_user_img.setImageURI(rankListBeanList.get(position).avatar);
        news_user_img_02.setImageURI(rankListBeanList.get(position).pk_avatar);
        user_name.setText(rankListBeanList.get(position).username);
        user_name_02.setText(rankListBeanList.get(position).pk_username);


        tv_praise_num.setText(rankListBeanList.get(position).votes + " 票");
        tv_praise_num_02.setText(rankListBeanList.get(position).pk_votes + " 票");
        // get(0) means both picture and pk_picture must hold at least one URL.
        Glide.with(context).load(rankListBeanList.get(position).picture.get(0)).into(img_product);
        Glide.with(context).load(rankListBeanList.get(position).pk_picture.get(0)).into(img_product_02);

        final ProgressBar progressBar = (ProgressBar) holder.getView(R.id.progress);
        progressBar.setTag(leftNumable);
        // The bar shows the left side's percentage, truncated by integer division: 3 votes against
        // 1 gives 300 / 4 = 75, and 1 against 2 gives 33. When neither side has votes, this guard
        // avoids dividing by zero and the bar is set to 0.
        if (rankListBeanList.get(position).votes + rankListBeanList.get(position).pk_votes > 0) {
            int progress = (int) (rankListBeanList.get(position).votes * 100 / (rankListBeanList.get(position).votes + rankListBeanList.get(position).pk_votes));
            progressBar.setProgress(progress);
        } else {
            progressBar.setProgress(0);
        }

        // Each click handler looks up rankListBeanList.get(position) at tap time, using the
        // position captured when the row was bound.
        img_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ImagesDetailActivity.class);
                // The cast requires picture to be an ArrayList, because putStringArrayListExtra
                // accepts only that type; any other List implementation throws ClassCastException
                // here.
                intent.putStringArrayListExtra("images", (ArrayList<String>) rankListBeanList.get(position).picture);
                intent.putExtra("edit", false);
                context.startActivity(intent);
            }
        });

        img_product_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ImagesDetailActivity.class);
                intent.putStringArrayListExtra("images", (ArrayList<String>) rankListBeanList.get(position).pk_picture);
                intent.putExtra("edit", false);
                context.startActivity(intent);
            }
        });


        news_user_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PersonalHomePageActivity.class);
                intent.putExtra("userId",rankListBeanList.get(position).userId);
                context.startActivity(intent);
            }
        });
        news_user_img_02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PersonalHomePageActivity.class);
                intent.putExtra("userId",rankListBeanList.get(position).pk_userId);
                context.startActivity(intent);
            }
        });
        final ImageView img_pk_prise_normal = (ImageView) holder.getView(R.id.img_pk_prise_normal);
        final ImageView img_pk_prise_right_normal = (ImageView) holder.getView(R.id.img_pk_prise_right_normal);
        final ImageView img_pk_prise_right_select = (ImageView) holder.getView(R.id.img_pk_prise_right_select);
        final ImageView img_pk_prise_select = (ImageView) holder.getView(R.id.img_pk_prise_select);
        // Each side independently shows either its normal or its selected vote icon, chosen by
        // hasVoted for the left and pk_hasVoted for the right.
        if (rankListBeanList.get(position).hasVoted) {
            img_pk_prise_normal.setVisibility(View.GONE);
            img_pk_prise_select.setVisibility(View.VISIBLE);
        } else {
            img_pk_prise_normal.setVisibility(View.VISIBLE);
            img_pk_prise_select.setVisibility(View.GONE);
        }
        if (rankListBeanList.get(position).pk_hasVoted) {
            img_pk_prise_right_normal.setVisibility(View.GONE);
            img_pk_prise_right_select.setVisibility(View.VISIBLE);
        } else {
            img_pk_prise_right_normal.setVisibility(View.VISIBLE);
            img_pk_prise_right_select.setVisibility(View.GONE);
        }


        // A left vote is applied locally before the listener hears of it. The icon flips to
        // selected, and the bar is recomputed with the new vote counted: 3 against 1 becomes 400 /
        // 5 = 80. The bean is then updated (hasVoted set, votes plus one) so a later rebind of
        // this row keeps the voted state and the new count.
        img_pk_prise_normal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                img_pk_prise_select.setVisibility(View.VISIBLE);
                img_pk_prise_normal.setVisibility(View.GONE);
                int totleNum =rankListBeanList.get(position).votes+rankListBeanList.get(position).pk_votes+1;
                int leftNum = (rankListBeanList.get(position).votes + 1) * 100;
                int progress = leftNum / totleNum;
                progressBar.setProgress(progress);
                rankListBeanList.get(position).hasVoted = true;
                // The label is built from the old count plus one, because votes itself is only
                // incremented on the next line.
                tv_progress_left.setText(rankListBeanList.get(position).votes + 1 + "票");
                rankListBeanList.get(position).votes = rankListBeanList.get(position).votes + 1;
                onItemLongClickListener.onLeftPriseImage(rankListBeanList.get(position).dynamicId);
            }
        });

        // A right vote adds one to the total while the numerator stays the left votes, so the bar,
        // still showing the left share, drops: 3 against 1 becomes 300 / 5 = 60.
        img_pk_prise_right_normal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                img_pk_prise_right_select.setVisibility(View.VISIBLE);
                img_pk_prise_right_normal.setVisibility(View.GONE);
                int totleNum =rankListBeanList.get(position).votes+rankListBeanList.get(position).pk_votes+1;
                int leftNum = rankListBeanList.get(position).votes * 100;
                int progress = leftNum / totleNum;
                progressBar.setProgress(progress);
                rankListBeanList.get(position).pk_hasVoted = true;
                // As on the left, the label shows the old pk_votes plus one before the bean's
                // count is raised.
                tv_progress_right.setText(rankListBeanList.get(position).pk_votes + 1 + " 票");
                rankListBeanList.get(position).pk_votes = rankListBeanList.get(position).pk_votes + 1;
                onItemLongClickListener.onLeftPriseImage(rankListBeanList.get(position).pk_dynamicId);
            }
        });

        // Once a side is voted on, its selected icon only shows a toast saying the vote is cast
        // for today and to come back tomorrow.
        img_pk_prise_right_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context,"今天已投票，明天再来吧",Toast.LENGTH_SHORT).show();

            }
        });

        img_pk_prise_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context,"今天已投票，明天再来吧",Toast.LENGTH_SHORT).show();

            }
        });


    }

    @Override
    public int getItemCount() {
        return rankListBeanList.size();
    }

    class BankCartShowViewHolder extends BaseViewHolder {


        public BankCartShowViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Callbacks through which the host receives the id of an entry that was voted for.
     */
    public interface OnItemLongClickListener {
        void onLeftPriseImage(long id);
        void onRightPriseImage(long id);
    }


    public PkRankAdapter.OnItemLongClickListener onItemLongClickListener;

    public void setOnItemLongClickListener(PkRankAdapter.OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }
}
