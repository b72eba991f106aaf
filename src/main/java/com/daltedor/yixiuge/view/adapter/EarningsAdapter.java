/*
 * Shows a list of EarnsDataBean entries in a RecyclerView, one earn_list row per entry. The
 * adapter keeps the list it was given, and both getItemCount and onBindViewHolder read that same
 * list. Each row shows the entry's title and its count as text. A listener for item callbacks is
 * stored through setOnItemLongClickListener.
 */
package com.daltedor.yixiuge.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.EarnsDataBean;
import com.daltedor.yixiuge.recyclerview.BaseViewHolder;

import java.util.List;

public class EarningsAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;
    List<EarnsDataBean> list;
    public OnItemLongClickListener onItemLongClickListener;
    private int newHightnew;
    private int imageViewWidth;

    public EarningsAdapter(Context context, List<EarnsDataBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so the row's layout params are resolved against it.
        return new BankCartShowViewHolder(LayoutInflater.from(context).inflate(R.layout.earn_list, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        final TextView course_name= holder.getView(R.id.course_name);
        final TextView total_money= holder.getView(R.id.total_money);
        final TextView studyReceive= holder.getView(R.id.study_receive);
        final TextView priseReceive= holder.getView(R.id.prise_receive);
        course_name.setText(list.get(position).title);
        // count is appended to an empty string so setText gets a CharSequence; an int would be
        // read as a string resource id.
        total_money.setText(list.get(position).count+"");
    }

    @Override
    public int getItemCount() {
        // Reads the list passed to the constructor, so that list must not be null.
        return list.size();
    }

    public interface OnItemLongClickListener {
        void onLongItemClick(int position);
        void goUserHome(int position);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    class BankCartShowViewHolder extends BaseViewHolder {

        public BankCartShowViewHolder(View itemView) {
            super(itemView);
        }
    }

}
