/*
 * Shows a vote ranking of student works in a RecyclerView, filling only the first half of each
 * two-sided row item. The constructor keeps just the context. Rows come from setList, which
 * appends, or clearList, which replaces all contents. Each bound row shows the first work picture,
 * the avatar, the username, the vote count and a rank taken from the row's position. Tapping the
 * picture opens the detail screen for that work.
 */
package com.daltedor.yixiuge.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.MessageDetailBean;
import com.daltedor.yixiuge.bean.PkDescriptionListBean;
import com.daltedor.yixiuge.recyclerview.BaseViewHolder;
import com.daltedor.yixiuge.view.activity.PaittingDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class SudentPkListsAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public OnItemLongClickListener onItemLongClickListener;
    private int leftNumable = 5;
    private List<PkDescriptionListBean> rankListBeanList = new ArrayList<>();
    private Context context;

    /**
     * The list argument is not stored; the adapter starts empty until setList or clearList is
     * called.
     */
    public SudentPkListsAdapter(Context context, List<MessageDetailBean> messageDetailBeanList) {
        this.context = context;
    }

    public void setList(List<PkDescriptionListBean> messageDetailBeanList) {
        if (messageDetailBeanList != null) {
            rankListBeanList.addAll(messageDetailBeanList);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the contents with the given items; a null argument leaves the current rows
     * untouched and sends no redraw.
     */
    public void clearList(List<PkDescriptionListBean> messageDetailBeanList) {
        if (messageDetailBeanList != null) {
            rankListBeanList.clear();
            rankListBeanList.addAll(messageDetailBeanList);
            notifyDataSetChanged();
        }

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StudentRankViewHolder(LayoutInflater.from(context).inflate(R.layout.student_work_rank_item, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        RelativeLayout for_get_ticket = holder.getView(R.id.for_get_ticket);
        RelativeLayout rank_relative = holder.getView(R.id.rank_relative);
        SimpleDraweeView news_user_img = holder.getView(R.id.news_user_img);
        SimpleDraweeView news_user_img_two = holder.getView(R.id.news_user_img_two);
        ImageView img_product = holder.getView(R.id.img_product);
        ImageView img_product_two = holder.getView(R.id.img_product_two);
        TextView user_name = holder.getView(R.id.user_name);
        TextView user_name_two = holder.getView(R.id.user_name_two);
        TextView tv_ticket_num = holder.getView(R.id.tv_ticket_num);
        TextView tv_ticket_num_two = holder.getView(R.id.tv_ticket_num_two);
        TextView tv_rank_num = holder.getView(R.id.tv_rank_num);
        TextView tv_rank_num_two = holder.getView(R.id.tv_rank_num_two);
        TextView tv_get_ticket = holder.getView(R.id.tv_get_ticket);
        TextView tv_get_ticket_two = holder.getView(R.id.tv_get_ticket_two);
        Button bt_give_ticket = holder.getView(R.id.bt_give_ticket);
        Button bt_give_ticket_two = holder.getView(R.id.bt_give_ticket);

        // Items are shown in the order the list holds them, so that order is the ranking.
        final PkDescriptionListBean rankListBean = rankListBeanList.get(position);

        // An empty picture list loads null into the image; picture itself must not be null, since
        // isEmpty is called on it.
        Glide.with(context).load(rankListBean.picture.isEmpty() ? null : rankListBean.picture.get(0)).into(img_product);
        news_user_img.setImageURI(rankListBean.avatar);
        user_name.setText(rankListBean.username);

        img_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the detail screen with editing off (openEdit false), passing the item's id
                // and userId.
                Intent intent = new Intent(context, PaittingDetailActivity.class);
                intent.putExtra("id", rankListBean.id);
                intent.putExtra("userId", rankListBean.userId);
                intent.putExtra("openEdit", false);
                context.startActivity(intent);
            }
        });

        tv_ticket_num.setText(rankListBean.votes + "票");
        // Hides the for_get_ticket block and shows rank_relative, the only mode this adapter
        // binds.
        for_get_ticket.setVisibility(View.GONE);
        rank_relative.setVisibility(View.VISIBLE);
        // Rank counts from one: position 0 shows 第1名 and position 4 shows 第5名.
        tv_rank_num.setText("第" + (position + 1) + "名");
    }

    @Override
    public int getItemCount() {
        return rankListBeanList.size();
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public interface OnItemLongClickListener {
        void onLeftPriseImage(long id);

        void onRightPriseImage(long id);
    }

    class StudentRankViewHolder extends BaseViewHolder {

        public StudentRankViewHolder(View itemView) {
            super(itemView);
        }
    }
}
