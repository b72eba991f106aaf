/*
 * Binds PayInComeBean records to rows of the pay_in_come_list_item layout, showing each record's
 * name, formatted creation time and value. payOutList is the only backing list. The constructor
 * adopts the caller's list, setData appends to it, and refreshData clears it and swaps in a new
 * one. Every change triggers a full redraw.
 */
package com.daltedor.yixiuge.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.PayInComeBean;
import com.daltedor.yixiuge.recyclerview.BaseViewHolder;
import com.daltedor.yixiuge.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class PayOutAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private List<PayInComeBean> payOutList = new ArrayList<>();

    private Context context;
    private boolean isLoadMore;

    public PayOutAdapter(Context context, List<PayInComeBean> mImageIdList, boolean isLoadMore){
        this.payOutList = mImageIdList;
        this.context=context;
        this.isLoadMore=isLoadMore;
    }

    /**
     * A null dataList leaves both the rows and the display unchanged.
     */
    public void setData(List<PayInComeBean> dataList) {
        if (dataList != null) {
            payOutList.addAll(dataList);
            notifyDataSetChanged();
        }

    }

    /**
     * clear() runs on the old list before the reference is replaced, so a caller still holding
     * that list sees it emptied too; a null dataList leaves an empty list.
     */
    public void refreshData(List<PayInComeBean> dataList) {
        if (payOutList != null) {
            payOutList.clear();
            payOutList = dataList != null ? dataList : new ArrayList<PayInComeBean>();
            notifyDataSetChanged();
        }

    }
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PayOutViewHolder(LayoutInflater.from(context).inflate(R.layout.pay_in_come_list_item,parent,false));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        TextView tv_pay_in_title = (TextView) holder.getView(R.id.tv_pay_in_title);
        TextView tv_pay_in_time = (TextView) holder.getView(R.id.tv_pay_in_time);
        TextView tv_add_pay_in_number = (TextView) holder.getView(R.id.tv_add_pay_in_number);
        PayInComeBean payInComeBean=payOutList.get(position);
        tv_pay_in_title.setText(payInComeBean.name);
        // Converts seconds to milliseconds: a createtime of 2 gives 2000, and the long multiplier
        // keeps the product from overflowing int.
        String hour=DateUtils.formatDate(payInComeBean.createtime*1000L,"yyyy-MM-dd HH:mm:ss");
        tv_pay_in_time.setText(hour);

        // Concatenating with an empty string turns value into text for setText, whatever its
        // numeric type.
        tv_add_pay_in_number.setText(payInComeBean.value+"");
    }

    @Override
    public int getItemCount() {
        return payOutList.size();
    }

    class PayOutViewHolder extends BaseViewHolder {


        public PayOutViewHolder(View itemView) {
            super(itemView);
        }
    }
    public interface OnItemLongClickListener {
        void onLongItemClick(int position);
        void deleteItemClick(long id);
        void editItemClick(long id);
    }


    public PayOutAdapter.OnItemLongClickListener onItemLongClickListener;

    public void setOnItemLongClickListener(PayOutAdapter.OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }
}
