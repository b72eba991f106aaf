/*
 * Shows a video detail as exactly two rows: position 0 is a SaleVideoDetailTopView and position 1
 * is a SaleVideoDetailBottomView, both filled from the same SaleBookVideoDetailBean when their
 * holders are created. Nothing is bound afterwards, so the rows show the bean as it was at
 * creation. Praise, delete and share callbacks from the bottom view are relayed by id to the
 * SaleVideDetailBottomViewInterface set on this adapter.
 */
package com.daltedor.yixiuge.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.daltedor.yixiuge.bean.SaleBookVideoDetailBean;
import com.daltedor.yixiuge.recyclerview.BaseViewHolder;

public class SaleVideoDetailAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    SaleBookVideoDetailBean saleBookVideoDetailBean;
    private Context context;
    private SaleVideoDetailTopView shoppingCartGoodslistCard;
    private RelativeLayout rl;
    private SaleVideDetailBottomViewInterface saleVideoDetailBottomViewInterface;

    public SaleVideoDetailAdapter(Context context, SaleBookVideoDetailBean saleBookVideoDetailBean) {
        this.context = context;
        this.saleBookVideoDetailBean = saleBookVideoDetailBean;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //这里是两个布局，一个是购物车card页面的
        if (ITEM_TYPE.ITEM_TYPE_One.ordinal() == viewType) {
            // Data is set at creation rather than in onBindViewHolder because each of these views
            // inflates its own layout inside setData.
            shoppingCartGoodslistCard = new SaleVideoDetailTopView(context);
            shoppingCartGoodslistCard.setData(saleBookVideoDetailBean);
            return new ShoppingCartViewHolder(shoppingCartGoodslistCard);
        }

        //这里是购物车card页面当了人气推荐的卡片
        SaleVideoDetailBottomView shoppingCartPageRenqituijianCard = new SaleVideoDetailBottomView(context);
        shoppingCartPageRenqituijianCard.setData(saleBookVideoDetailBean);
        //点赞，删除，分享回调
        shoppingCartPageRenqituijianCard.setSaleVideoDetailBottomViewInterface(new SaleVideoDetailBottomView.SaleVideDetailBottomViewInterface() {
            @Override
            public void onDelete(long id) {
                saleVideoDetailBottomViewInterface.onDelete(id);
            }

            @Override
            public void onShare(long id) {
                saleVideoDetailBottomViewInterface.onShare(id);

            }

            @Override
            public void onPrise(long id) {
                //点赞
                saleVideoDetailBottomViewInterface.onPrise(id);
            }
        });

        return new ShoppingCartRenqituijianViewholder(shoppingCartPageRenqituijianCard);
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on position: 0 maps to ITEM_TYPE_One's ordinal 0, and every other
        // position maps to ITEM_TYPE_Two's ordinal 1.
        if (position == 0) {
            return ITEM_TYPE.ITEM_TYPE_One.ordinal();
        } else {
            return ITEM_TYPE.ITEM_TYPE_Two.ordinal();
        }
    }

    /**
     * Left empty because both rows are fully populated in onCreateViewHolder.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // The count is fixed at two, whatever the bean contains.
        return 2;
    }

    class ShoppingCartViewHolder extends BaseViewHolder {
        public ShoppingCartViewHolder(View itemView) {
            super(itemView);
        }
    }

    //人气推荐
    class ShoppingCartRenqituijianViewholder extends BaseViewHolder {
        public ShoppingCartRenqituijianViewholder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The ordinals serve as view type ids, so reordering these constants would change which view
     * is built for position 0.
     */
    public enum ITEM_TYPE {
        ITEM_TYPE_One,
        ITEM_TYPE_Two
    }

    public void setSaleVideoDetailBottomViewInterface(SaleVideDetailBottomViewInterface saleVideoDetailBottomViewInterface) {
        this.saleVideoDetailBottomViewInterface = saleVideoDetailBottomViewInterface;
    }

    public interface SaleVideDetailBottomViewInterface {
        //点赞
        void onPrise(long id);

        //删除
        void onDelete(long id);

        //分享
        void onShare(long id);
    }


    class DetailFirstViewHolder extends BaseViewHolder {

        public DetailFirstViewHolder(View itemView) {
            super(itemView);
        }
    }


}
