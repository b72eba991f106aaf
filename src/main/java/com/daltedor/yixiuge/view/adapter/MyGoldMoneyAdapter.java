/*
 * Lists gold-coin tasks in a RecyclerView. Each row shows the task's title, reward and
 * description. The finish flag decides whether the row shows an action button with the task's act
 * text or a done button reading "已完成" (completed). Tapping the action button passes both buttons
 * and the task type to the listener, which can then update the row directly. The adapter does not
 * change the list, and both the list and the listener must be non-null before rows are shown or
 * tapped.
 */
package com.daltedor.yixiuge.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.GoldMoneyBean;
import com.daltedor.yixiuge.recyclerview.BaseViewHolder;

import java.util.List;

public class MyGoldMoneyAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public OnItemLongClickListener onItemLongClickListener;
    private List<GoldMoneyBean> goldMoneyBeanList;
    private Context context;


    public MyGoldMoneyAdapter(Context context, List<GoldMoneyBean> goldMoneyBeanList) {
        this.goldMoneyBeanList = goldMoneyBeanList;
        this.context = context;
    }


    @Override
    public BaseViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        return new MyGoldMoneyViewHolder(LayoutInflater.from(context).inflate(R.layout.my_gold_money_list_item, parent, false));

    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        TextView tv_title_gold_money = (TextView) holder.getView(R.id.tv_title_gold_money);
        TextView tv_study_number_gold_money = (TextView) holder.getView(R.id.tv_study_number_gold_money);
        TextView tv_get_number_gold_money = (TextView) holder.getView(R.id.tv_get_number_gold_money);
        TextView tv_add_number_gold_money = (TextView) holder.getView(R.id.tv_add_number_gold_moneys);
        TextView tv_gold_money_every = (TextView) holder.getView(R.id.tv_gold_money_every);
        Button bt_sign = (Button) holder.getView(R.id.bt_sign);
        Button bt_done = (Button) holder.getView(R.id.bt_done);
        GoldMoneyBean goldMoneyBean = goldMoneyBeanList.get(position);
        // Copied into a final local so the click listener can use it; each rebind installs a new
        // listener carrying the new item's type.
        final int type = goldMoneyBean.type;
        tv_title_gold_money.setText(goldMoneyBean.title);
        // For example, a gold value of 20 shows "+20".
        tv_add_number_gold_money.setText("+" + goldMoneyBean.gold);
        tv_get_number_gold_money.setText(goldMoneyBean.description);
        // Both buttons are set on every bind because views are reused; otherwise a row that once
        // showed done would keep showing it for an unfinished task.
        if (goldMoneyBean.finish) {
            bt_sign.setVisibility(View.GONE);
            bt_done.setVisibility(View.VISIBLE);
            bt_done.setText("已完成");

        } else {
            bt_sign.setVisibility(View.VISIBLE);
            bt_done.setVisibility(View.GONE);
            bt_sign.setText(goldMoneyBean.act);
        }
        bt_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the live buttons so the listener can change their visibility or text
                // directly.
                onItemLongClickListener.onTypeClick(bt_sign, bt_done, type);
            }
        });


    }

    @Override
    public int getItemCount() {
        // Assumes the list passed to the constructor is non-null.
        return goldMoneyBeanList.size();
    }


    class MyGoldMoneyViewHolder extends BaseViewHolder {

        public MyGoldMoneyViewHolder(View itemView) {
            super(itemView);

        }
    }


    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }


    /**
     * onTypeClick receives the task type together with the row's two buttons.
     */
    public interface OnItemLongClickListener {
        void onLongItemClick(int position);

        void onTypeClick(Button sign, Button bt_done, int type);
    }
}
