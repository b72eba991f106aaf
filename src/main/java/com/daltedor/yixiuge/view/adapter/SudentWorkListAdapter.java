/*
 * Shows a student's homework works from HomeWorkDetailProduction items, each row with cover,
 * avatar, nickname, vote count and a vote button. setList appends and clearList replaces the list.
 * Binding makes the cover open ProductionDetailActivity in edit mode, the get-ticket text call
 * onRightPriseImage, and the vote button update the item in memory before calling
 * onLeftPriseImage. The host must set the OnItemLongClickListener before any tap, because the
 * handlers call it directly. The constructor hands the adapter to CourseDetailPresenter as its
 * GiveForTicket callback.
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
import com.daltedor.yixiuge.presenter.CourseDetailPresenter;
import com.daltedor.yixiuge.recyclerview.BaseViewHolder;
import com.daltedor.yixiuge.view.activity.ProductionDetailActivity;
import com.daltedor.yixiuge.view.modledata.GiveForTicket;

import java.util.ArrayList;
import java.util.List;

public class SudentWorkListAdapter extends RecyclerView.Adapter<BaseViewHolder> implements GiveForTicket {

    private Context context;
    TextView tv_ticket_num;
    private Button bt_give_ticket;
    private String tickCode;
    HomeWorkDetailProduction homeWorkDetailProduction;
    private int leftNumable=5;
    private List<HomeWorkDetailProduction> listData = new ArrayList<>();
    /**
     * Overwritten with each bound position, so it holds the last row bound. It is -1 before any
     * bind.
     */
    private int mPosition = -1;

    public OnItemLongClickListener onItemLongClickListener;

    public SudentWorkListAdapter(Context context, List<MessageDetailBean> strings) {
        this.context = context;
        // Passes this adapter to CourseDetailPresenter's static setter as the GiveForTicket whose
        // success and failure methods appear below.
        CourseDetailPresenter.setGiveForTicket(this);

    }
    /**
     * Appends items: 4 rows plus 3 new ones gives 7. A null list changes nothing.
     */
    public void setList(List<HomeWorkDetailProduction> data) {
        if (null != data) {
            listData.addAll(data);
            notifyDataSetChanged();
        }
    }
    /**
     * Clears and refills from data. A null argument keeps the current rows.
     */
    public void clearList(List<HomeWorkDetailProduction> data){
        if (null != data) {
            listData.clear();
            listData.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StudentRankViewHolder(LayoutInflater.from(context).inflate(R.layout.student_work_rank_item, parent,false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        mPosition = position;
        final RelativeLayout for_get_ticket = (RelativeLayout) holder.getView(R.id.for_get_ticket);
        RelativeLayout rank_relative = (RelativeLayout) holder.getView(R.id.rank_relative);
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
        // The work for this row, shared by reference with the click handlers below, so their edits
        // to votes and hasVoted persist in listData for later binds.
        final HomeWorkDetailProduction  homeWorkDetailProduction = listData.get(position);
        final Long id = homeWorkDetailProduction.id;
        //加载作品列表封面图
        Glide.with(context).load(homeWorkDetailProduction.pictures.get(0)).into(img_product);
        news_user_img.setImageURI(homeWorkDetailProduction.avatar);
        user_name.setText(homeWorkDetailProduction.nickName);
        tv_ticket_num.setText(homeWorkDetailProduction.votes+"票");

        //显示去获票
        if (String.valueOf(homeWorkDetailProduction.homeworkId)!= null){
            for_get_ticket.setVisibility(View.VISIBLE);
            rank_relative.setVisibility(View.GONE);
        }

        img_product.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the work's detail screen with its id and openEdit=true. Unlike the PK
                // list, no userId is passed.
                Intent intent = new Intent(context, ProductionDetailActivity.class);
                intent.putExtra("id",id);
                intent.putExtra("openEdit", true);
                context.startActivity(intent);
            }
        });

        tv_get_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemLongClickListener.onRightPriseImage(id);
            }
        });

        //投票
        final Long ticketId = id;
        final HomeWorkDetailProduction  ticketItem = homeWorkDetailProduction;
        final Button ticketButton = bt_give_ticket;

        // An item already voted on returns at once, with no label change or message. Otherwise it
        // is marked voted and counted once.
        bt_give_ticket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ticketItem.hasVoted) {
                    return;
                }
                bt_give_ticket.setText("已投票");
                bt_give_ticket.setBackgroundResource(R.drawable.get_ticket_yes);
                // votes is a boxed number read through getVotes().intValue(). With 12 votes the
                // label shows 13票, and the next line stores 13 back.
                tv_ticket_num.setText(ticketItem.getVotes().intValue() + 1 + "票");
                ticketItem.votes = ticketItem.votes.intValue() + 1;
                ticketItem.hasVoted = true;

                // The listener is told only after the local count and flag are updated, so the row
                // already shows the vote when the host acts on it.
                onItemLongClickListener.onLeftPriseImage(ticketId);
            }
        });

        // Rebuilds the button state from hasVoted each bind, so recycled rows show the right label
        // and background for their own item.
        if (ticketItem.hasVoted) {
            ticketButton.setBackgroundResource(R.drawable.get_ticket_yes);
            ticketButton.setText("已投票");
        } else {
            ticketButton.setBackgroundResource(R.drawable.get_ticket_no);
            ticketButton.setText("投票");
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    @Override
    public void giveTicketSuccss(String code) {
        tickCode = code;
    }

    @Override
    public void giveTicketFail(String code) {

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
