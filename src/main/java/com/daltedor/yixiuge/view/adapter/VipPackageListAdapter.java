package com.daltedor.yixiuge.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.adapter.baseadapter.BaseAdapter;
import com.daltedor.yixiuge.view.adapter.baseadapter.ViewHolder;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.VipPackageBean;

import java.util.List;

/**
 * VIP packages on offer, one price per row. The selected row is highlighted; until another is
 * chosen that is the package at index 1, the screen's default.
 */
public class VipPackageListAdapter extends BaseAdapter<VipPackageBean> {
    private ISelectListener iSelectListener;
    private int selectPosition = 1;

    public VipPackageListAdapter(@NonNull Context context, List<VipPackageBean> vipPackageBeans, ISelectListener iSelectListener) {
        super(context, vipPackageBeans, false, false);
        this.iSelectListener = iSelectListener;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.vip_package_item;
    }

    @Override
    protected void convert(ViewHolder holder, VipPackageBean data, int position) {
        holder.setText(R.id.tv_vip_package_price, "¥" + data.price);
        holder.itemView.setSelected(position == selectPosition);
        holder.itemView.setBackgroundColor(mContext.getResources().getColor(
                position == selectPosition ? R.color.light_yello : R.color.white));
    }

    /**
     * Selects the package at position: it is highlighted and reported to the select listener.
     */
    public void updateItem(int position) {
        selectPosition = position;
        notifyDataSetChanged();
        if (iSelectListener != null) {
            VipPackageBean bean = getItem(position);
            iSelectListener.selectItem(bean.price, bean.id);
        }
    }

    public interface ISelectListener {
        void selectItem(double price, int id);
    }
}
