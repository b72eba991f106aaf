/*
 * Supplies a list widget with product rows, one per HomeWorkDetailProduction, and reuses row views
 * through a holder stored in each view's tag. setData either appends to the backing list or
 * replaces it, then asks the widget to redraw. getView inflates or reuses a row, and setViewData
 * copies the item's content and comment count into the holder's text views. getData returns the
 * backing list itself, so changes made through it appear after the next redraw.
 */
package com.daltedor.yixiuge.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.HomeWorkDetailProduction;

import java.util.ArrayList;
import java.util.List;

public class MyProductAdapter extends BaseAdapter {

    private List<HomeWorkDetailProduction> mListData;
    private LayoutInflater mInflater;
    private Context mContext;
    private final int TYPE_TEACH = 0, TYPE_STUDENT = 1;

    public MyProductAdapter(Context context) {
        mListData = new ArrayList();
        mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    public List<HomeWorkDetailProduction> getData() {
        return mListData;
    }

    @Override
    public int getCount() {
        return mListData == null ? 0 : mListData.size();
    }

    @Override
    public HomeWorkDetailProduction getItem(int i) {
        return mListData == null ? null : mListData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is used as the id, so an id follows the slot and not the item when the data
        // changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        MyProductViewHolder viewHolder;
        // A null view means no row is available for reuse. The new row stores its holder as the
        // tag, so later reuse skips the id lookups.
        if(view == null) {
            view = mInflater.inflate(R.layout.my_product_item_layout,null);
            viewHolder = new MyProductViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (MyProductViewHolder)view.getTag();
        }

        setViewData(viewHolder, i);
        return view;
    }

    private void setViewData(MyProductViewHolder viewHolder,int position) {
        viewHolder.my_product_name.setText(mListData.get(position).content);
        viewHolder.tv_work_name.setText(mListData.get(position).content);
        // The count follows a fixed label, so a commentNumber of 3 shows the label followed by 3.
        viewHolder.tv_comment_num.setText("收到评论"+mListData.get(position).commentNumber);
    }

    /**
     * Null or empty input is ignored and the current rows stay. With isLStartLoad true the items
     * are added to the end. Otherwise the adapter keeps the caller's list object as its data.
     */
    public void setData(List<HomeWorkDetailProduction> listData, boolean isLStartLoad) {
        if(listData != null && listData.size() > 0) {
            if(isLStartLoad) {
                mListData.addAll(listData);
            }else {
                mListData = listData;
            }
            notifyDataSetChanged();
        }
    }

    class MyProductViewHolder {
        @Bind(R.id.my_product_name) TextView my_product_name;
        @Bind(R.id.tv_work_name) TextView tv_work_name;
        @Bind(R.id.tv_comment_num) TextView tv_comment_num;

        public MyProductViewHolder(View view){
            // Fills the three @Bind fields from this row view.
            ButterKnife.bind(this, view);
        }

    }
}
