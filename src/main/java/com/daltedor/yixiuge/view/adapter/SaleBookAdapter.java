/*
 * Shows exactly two rows for one SaleBookDetailBean: a SaleBookTopView at position 0 and a
 * SaleBookBottomView at position 1, each built and filled with the bean when its holder is
 * created. Because onBindViewHolder does nothing, the rows only ever show the bean given to the
 * constructor. Paint and delete events from the two views are forwarded to
 * OnItemLongClickListener. The listener must be set before those events fire, since the forwarding
 * calls are not null-checked.
 */
package com.daltedor.yixiuge.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.daltedor.yixiuge.bean.SaleBookDetailBean;
import com.daltedor.yixiuge.recyclerview.BaseViewHolder;

public class SaleBookAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    SaleBookDetailBean saleBookDetailBean;
    OnItemLongClickListener onItemLongClickListener;
    private Context context;
    private RelativeLayout rl;
    private SaleBookTopView shoppingCartGoodslistCard;

    public SaleBookAdapter(Context context, SaleBookDetailBean saleBookDetailBean) {
        this.saleBookDetailBean = saleBookDetailBean;
        this.context = context;
    }


    /**
     * The ordinals, 0 and 1, serve as the view-type numbers.
     */
    public enum ITEM_TYPE {
        ITEM_TYPE_One,
        ITEM_TYPE_Two
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (ITEM_TYPE.ITEM_TYPE_One.ordinal() == viewType) {
            // Each creation of a top holder builds a new view and replaces the stored reference.
            shoppingCartGoodslistCard = new SaleBookTopView(context);

            shoppingCartGoodslistCard.setData(saleBookDetailBean);
            shoppingCartGoodslistCard.setPaint(new SaleBookTopView.PaintInterface() {
                @Override
                public void paint() {
                    onItemLongClickListener.paint();

                }
            });
            return new ShoppingCartViewHolder(shoppingCartGoodslistCard);
        } else {
            SaleBookBottomView shoppingCartPageRenqituijianCard = new SaleBookBottomView(context);
            shoppingCartPageRenqituijianCard.setData(saleBookDetailBean);
            shoppingCartPageRenqituijianCard.setOnItemLongClickListener(new SaleBookBottomView.OnItemLongClickListener() {

                @Override
                public void delete(long id) {

                    onItemLongClickListener.delete(id);

                }
            });
            return new ShoppingCartRenqituijianViewholder(shoppingCartPageRenqituijianCard);
        }

    }

    @Override
    public int getItemViewType(int position) {
        // With a fixed count of 2, only position 1 takes the else branch.
        if (position == 0) {
            return ITEM_TYPE.ITEM_TYPE_One.ordinal();
        } else {

            return ITEM_TYPE.ITEM_TYPE_Two.ordinal();
        }
    }


    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {

    }


    @Override
    public int getItemCount() {
        // The count is fixed at two and does not depend on the bean's contents.
        return 2;
    }

    class ShoppingCartViewHolder extends BaseViewHolder {
        public ShoppingCartViewHolder(View itemView) {
            super(itemView);
        }
    }

    class DetailFirstViewHolder extends BaseViewHolder {
        public DetailFirstViewHolder(View itemView) {
            super(itemView);
        }
    }

    class ShoppingCartRenqituijianViewholder extends BaseViewHolder {
        public ShoppingCartRenqituijianViewholder(View itemView) {
            super(itemView);
        }
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public interface OnItemLongClickListener {
        void delete(long id);

        void paint();
    }

}
