/*
 * Shows a ranking list of RankListBean entries in the same row layout, with cover, avatar,
 * nickname, vote count and a place label. setList appends to rankListBeanList and clearList
 * replaces it, and each triggers notifyDataSetChanged. Binding shows the rank section instead of
 * the vote section and makes the cover open PaittingDetailActivity for that entry. Rows are drawn
 * only from rankListBeanList, so item count and positions come from it alone.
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
import com.daltedor.yixiuge.bean.HomeWorkDetailProduction;
import com.daltedor.yixiuge.bean.MessageDetailBean;
import com.daltedor.yixiuge.bean.RankListBean;
import com.daltedor.yixiuge.recyclerview.BaseViewHolder;
import com.daltedor.yixiuge.view.activity.PaittingDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class SudentRankAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context context;


    private int leftNumable=5;

    private List<RankListBean> rankListBeanList = new ArrayList<>();
    private List<HomeWorkDetailProduction> listData = new ArrayList<>();

    public OnItemLongClickListener onItemLongClickListener;

    public SudentRankAdapter(Context context, List<MessageDetailBean> strings) {
        this.context = context;

    }
    /**
     * Appends to the current ranking. With 10 rows shown, passing 10 more gives 20, and places
     * then run 第1名 to 第20名. A null list is ignored.
     */
    public void setList(List<RankListBean> data) {
        if (null != data) {
            rankListBeanList.addAll(data);
            notifyDataSetChanged();
        }
    }
    /**
     * Replaces the ranking with data. A null argument keeps the old rows.
     */
    public void clearList(List<RankListBean> data){
        if (null != data) {
            rankListBeanList.clear();
            rankListBeanList.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the same layout as the other student adapters. Binding picks the rank section
        // for this list.
        return new StudentRankViewHolder(LayoutInflater.from(context).inflate(R.layout.student_work_rank_item, parent,false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        RelativeLayout for_get_ticket = (RelativeLayout) holder.getView(R.id.for_get_ticket);
        final RelativeLayout rank_relative = (RelativeLayout) holder.getView(R.id.rank_relative);
        final SimpleDraweeView news_user_img = (SimpleDraweeView) holder.getView(R.id.news_user_img);
        SimpleDraweeView news_user_img_two = (SimpleDraweeView) holder.getView(R.id.news_user_img_two);
        final ImageView img_product = (ImageView) holder.getView(R.id.img_product);
        ImageView img_product_two = (ImageView) holder.getView(R.id.img_product_two);
        final TextView user_name = (TextView) holder.getView(R.id.user_name);
        TextView user_name_two = (TextView) holder.getView(R.id.user_name_two);
        TextView tv_ticket_num = (TextView) holder.getView(R.id.tv_ticket_num);
        TextView tv_ticket_num_two = (TextView) holder.getView(R.id.tv_ticket_num_two);
        TextView tv_rank_num = (TextView) holder.getView(R.id.tv_rank_num);
        TextView tv_rank_num_two = (TextView) holder.getView(R.id.tv_rank_num_two);
        TextView tv_get_ticket = (TextView) holder.getView(R.id.tv_get_ticket);
        TextView tv_get_ticket_two = (TextView) holder.getView(R.id.tv_get_ticket_two);
        Button bt_give_ticket = (Button) holder.getView(R.id.bt_give_ticket);
        Button bt_give_ticket_two = (Button) holder.getView(R.id.bt_give_ticket);
        // The entry for this row. Its place label comes from position, not from this bean's rank
        // field.
        final RankListBean rankListBean = rankListBeanList.get(position);
        //加载作品列表封面图
        Glide.with(context).load(rankListBean.pictures.isEmpty() ? null : rankListBean.pictures.get(0)).into(img_product);
        news_user_img.setImageURI(rankListBean.avatar);
        user_name.setText(rankListBean.NickName);
        tv_ticket_num.setText(rankListBean.votes+"票");
        // String.valueOf always returns a non-null string, so this branch runs on every bind: the
        // vote section is hidden and the rank section shown.
        if (String.valueOf(rankListBean.rank)!= null){
            for_get_ticket.setVisibility(View.GONE);
            rank_relative.setVisibility(View.VISIBLE);
            // The place is the list position plus one, so position 0 shows 第1名. The label follows
            // list order as supplied by the caller.
            tv_rank_num.setText("第"+(position+1)+"名");
        }

        img_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, PaittingDetailActivity.class);
                // The detail screen gets the entry id and userId, with openEdit=false.
                intent.putExtra("id",rankListBean.id);
                intent.putExtra("userId",rankListBean.userId);
                intent.putExtra("openEdit",false);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return rankListBeanList.size();
    }


    public interface OnItemLongClickListener{
        void onLeftPriseImage(long id);
        void onRightPriseImage(long id);
    }
    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener){
        this.onItemLongClickListener = onItemLongClickListener;
    }
    class StudentRankViewHolder extends BaseViewHolder{

        public StudentRankViewHolder(View itemView) {
            super(itemView);
        }
    }


}
