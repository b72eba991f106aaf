/*
 * Adapts a list of SaleBookCatalogBean to a RecyclerView in which every row is a SaleGridView
 * built in code rather than inflated. Binding hands the row's bean and position to that card, then
 * writes the position back into the bean's outPosition.
 */
package com.daltedor.yixiuge.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.daltedor.yixiuge.bean.SaleBookCatalogBean;
import com.daltedor.yixiuge.recyclerview.BaseViewHolder;

import java.util.List;

public class AllSaleContentAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Context context;
    List<SaleBookCatalogBean> list;

    private RelativeLayout rl;

    public AllSaleContentAdapter(Context context, List<SaleBookCatalogBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        shoppingCartGoodslistCard = new SaleGridView(context);
        return new ShoppingCartViewHolder(shoppingCartGoodslistCard);
    }

    /**
     * Holds only the card made by the most recent onCreateViewHolder call; binding reads each card
     * from its own holder instead.
     */
    private SaleGridView shoppingCartGoodslistCard;

    /**
     * Position 0 reports type 0 (ITEM_TYPE_One's ordinal) and every other position reports type 1.
     * onCreateViewHolder builds the same card for both, so the two types only keep recycled views
     * in separate pools.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ITEM_TYPE.ITEM_TYPE_One.ordinal();
        } else {
            return ITEM_TYPE.ITEM_TYPE_Two.ordinal();
        }

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // bind to the card owned by this holder, not the last one created
        ((SaleGridView) holder.itemView).setData(list.get(position), position);

        // The row's adapter position is stored on the bean itself and rewritten on every bind.
        SaleBookCatalogBean bean = list.get(position);
        bean.outPosition = position;

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public enum ITEM_TYPE {
        ITEM_TYPE_One,
        ITEM_TYPE_Two
    }

    class ShoppingCartViewHolder extends BaseViewHolder {
        public ShoppingCartViewHolder(View itemView) {
            super(itemView);
        }
    }

}
