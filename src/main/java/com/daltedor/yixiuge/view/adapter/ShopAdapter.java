/*
 * Lists shop goods in a RecyclerView. Each row shows the poster, title, stock left and price, with
 * an exchange button that reports the tapped position and goods id to the listener. setData
 * appends a page to the held list, while refreshData swaps in a new list.
 */
package com.daltedor.yixiuge.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.ShopBean;
import com.daltedor.yixiuge.recyclerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ShopAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public ShopAdapter.OnItemLongClickListener onItemLongClickListener;
    private List<ShopBean> shopBeanList = new ArrayList<>();
    private boolean isLoadMore;
    private Context context;

    public ShopAdapter(Context context, List<ShopBean> shopBeanList1, boolean isLoadMore) {
        // Keeps the caller's list by reference, so setData's addAll also grows that list.
        this.shopBeanList = shopBeanList1;
        this.context = context;
        this.isLoadMore = isLoadMore;
    }

    public void setData(List<ShopBean> list) {

        if (list != null) {
            shopBeanList.addAll(list);
            notifyDataSetChanged();
        }
    }


    /**
     * Empties the list held so far, which may be the caller's, before holding the new list by
     * reference.
     */
    public void refreshData(List<ShopBean> list) {

        if (shopBeanList != null) {
            shopBeanList.clear();
            shopBeanList = list;
            notifyDataSetChanged();
        }

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ShopAdapter.ShopViewHolder(LayoutInflater.from(context).inflate(R.layout.shop_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {

        final SimpleDraweeView shop_image = holder.getView(R.id.shop_image);//  商品图片
        final TextView tv_shop_title = holder.getView(R.id.tv_shop_title);//  商品标题
        TextView tv_left_number = holder.getView(R.id.tv_left_number);// 还剩XX件
        TextView tv_add_shop_number = holder.getView(R.id.tv_add_shop_number);//商品积分
        Button bt_exchange = holder.getView(R.id.bt_exchange);//兑换

        final ShopBean shopBean = shopBeanList.get(position);
        final int id = shopBean.id;
        shop_image.setImageURI(shopBean.poster);
        tv_shop_title.setText(shopBean.title);
        // Inventory 3 shows as 还剩3件; the price is turned into text by concatenating it with an
        // empty string.
        tv_left_number.setText("还剩" + shopBean.inventory + "件");
        tv_add_shop_number.setText("" + shopBean.price);
        bt_exchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set before a tap, since it is called without a null check;
                // position and id are the values captured at bind time.
                onItemLongClickListener.onItemClick(position, id);
            }
        });

    }

    @Override
    public int getItemCount() {
        return shopBeanList.size();
    }


    public void setOnItemLongClickListener(ShopAdapter.OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public interface OnItemLongClickListener {
        void onItemClick(int position, int id);


    }

    class ShopViewHolder extends BaseViewHolder {

        public ShopViewHolder(View itemView) {
            super(itemView);
        }
    }
}
