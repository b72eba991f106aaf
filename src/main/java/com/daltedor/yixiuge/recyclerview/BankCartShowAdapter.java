package com.daltedor.yixiuge.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * List adapter over BaseViewHolder rows: each item of the list is shown in one inflated row of
 * the given layout, and a subclass fills the row in convert.
 */
public abstract class BankCartShowAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected Context context;
    protected List<T> list;
    private int layoutId;

    public BankCartShowAdapter(Context context, List<T> list, int layoutId) {
        this.context = context;
        this.list = list;
        this.layoutId = layoutId;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        convert(holder, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    protected abstract void convert(BaseViewHolder holder, T item, int position);
}
