package com.daltedor.yixiuge.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.TixianRecordBean;
import com.daltedor.yixiuge.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * Cash withdrawal records: what was withdrawn and its status, the date, and the amount.
 */
public class TiXianRecordAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;
    private List<TixianRecordBean> list;

    /**
     * The list is kept by reference and grows with setList.
     */
    public TiXianRecordAdapter(Context context, List<TixianRecordBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Appends a further page of records.
     */
    public void setList(List<TixianRecordBean> newList) {
        list.addAll(newList);
        notifyDataSetChanged();
    }

    /**
     * Replaces the records with a new first page.
     */
    public void clearList(List<TixianRecordBean> newList) {
        list.clear();
        list.addAll(newList);
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.pay_in_come_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        TixianRecordBean bean = list.get(position);
        holder.setText(R.id.tv_pay_in_title, bean.status == null ? bean.content : bean.content + " " + bean.status);
        holder.setText(R.id.tv_pay_in_time, bean.week == null ? bean.date : bean.date + " " + bean.week);
        holder.setText(R.id.tv_add_pay_in_number, "￥" + bean.price);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
