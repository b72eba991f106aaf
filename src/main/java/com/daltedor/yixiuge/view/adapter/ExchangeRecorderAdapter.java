/*
 * Binds ShopBean exchange records to RecyclerView rows, each showing an image, order number,
 * title, price and formatted creation time. Data comes in three ways: the constructor stores the
 * caller's list as is, setData appends into the held list, and refreshData swaps in a new list
 * after clearing the old one. Because the held list is shared by reference, setData and
 * refreshData also change lists that callers still hold.
 */
package com.daltedor.yixiuge.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.ShopBean;
import com.daltedor.yixiuge.recyclerview.BaseViewHolder;
import com.daltedor.yixiuge.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class ExchangeRecorderAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;
    private List<ShopBean> exchangeRecorderList = new ArrayList<>();
    private boolean isLoadMore;
    public OnItemLongClickListener onItemLongClickListener;

    public ExchangeRecorderAdapter(Context context,List<ShopBean> exchangeRecorderList,boolean isLoadMore) {
        this.context = context;
        this.isLoadMore = isLoadMore;
        this.exchangeRecorderList = exchangeRecorderList;
    }

    /**
     * Appends into the held list rather than replacing it, so the held list must not be null. A
     * null argument is ignored and triggers no refresh.
     */
    public void setData(List<ShopBean> shopBeanList){
        if (shopBeanList != null) {
            exchangeRecorderList.addAll(shopBeanList);
            notifyDataSetChanged();
        }
    }

    /**
     * Clears the held list, which may be the caller's own list, before switching to the new one,
     * unless the new one is that same list.
     * shopBeanList must not be null, because getItemCount reads its size afterwards.
     */
    public void refreshData(List<ShopBean> shopBeanList){
        // If the held list is null, the new list is not taken and nothing is refreshed.
        if (exchangeRecorderList != null) {
            if (exchangeRecorderList != shopBeanList) {
                exchangeRecorderList.clear();
            }
            exchangeRecorderList = shopBeanList;
            notifyDataSetChanged();
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ExchangeRecorderViewHolder(LayoutInflater.from(context).inflate(R.layout.exchange_recorder_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        SimpleDraweeView shop_image = holder.getView(R.id.shop_image);
        TextView tv_order_numbers = holder.getView(R.id.tv_order_numbers);
        TextView tv_shop_title = holder.getView(R.id.tv_shop_title);
        TextView tv_add_shop_number = holder.getView(R.id.tv_add_shop_number);
        TextView tv_send_post = holder.getView(R.id.tv_send_post);
        TextView tv_exchange_date = holder.getView(R.id.tv_exchange_date);
        ImageView image_exchange = holder.getView(R.id.image_exchange);

        ShopBean shopBean = exchangeRecorderList.get(position);
        shop_image.setImageURI(shopBean.poster);
        tv_order_numbers.setText(shopBean.orderNumber);
        tv_shop_title.setText(shopBean.title);
        // price is appended to an empty string so setText gets text and not a resource id.
        tv_add_shop_number.setText(shopBean.price+"");
        // createtime is multiplied by 1000, from seconds to milliseconds, and the long literal
        // keeps the product in long arithmetic; a createtime of 2 becomes 2000.
        String hour = DateUtils.formatDate(shopBean.createtime * 1000L, "yyyy-MM-dd HH:mm:ss");
        tv_exchange_date.setText(hour);
    }

    @Override
    public int getItemCount() {
        // Counts whichever list was stored last; after refreshData this is the new list.
        return exchangeRecorderList.size();
    }

    /**
     * Row callbacks. onLongItemClick takes the adapter position, while editItemClick and
     * deleteItemClick take the record id.
     */
    public interface OnItemLongClickListener {
        void onLongItemClick(int position);

        void editItemClick(long id);

        void deleteItemClick(long id);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    class ExchangeRecorderViewHolder extends BaseViewHolder {
        public ExchangeRecorderViewHolder(View itemView) {
            super(itemView);
        }
    }

}
