/*
 * Feeds a ListView with homework items whose rows alternate between two layouts by position
 * parity. setData swaps in the list and triggers a redraw. getView then inflates or recycles the
 * row for its type, keeps a holder in the view tag, and fills the poster and title from the item
 * at that position. Both holders have the same two fields, so only the layout differs between even
 * and odd rows.
 */
package com.daltedor.yixiuge.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.HomeWorkBean;

import java.util.List;

public class SelectHomeWorkAdapter extends BaseAdapter {
    /**
     * Row types are 0 and 1 so they stay inside 0..getViewTypeCount()-1, since the list uses them
     * to pick a recycle pool.
     */
    private final int TYPE_FIRST = 0;
    private final int TYPE_SECOND = 1;
    private Context mContext;
    private LayoutInflater mInflater;
    private List<HomeWorkBean> mListData;

    public SelectHomeWorkAdapter(Context context) {

        mContext = context;
        mInflater = LayoutInflater.from(context);
    }


    /**
     * Holds the caller's list as is; null empties the list view because getCount then returns 0.
     */
    public void setData(List<HomeWorkBean> list) {
        mListData = list;
        notifyDataSetChanged();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Even positions get the first layout and odd ones the second: positions 0, 2 and 4 are
        // first, while 1 and 3 are second.
        return (position % 2 == 0) ? TYPE_FIRST : TYPE_SECOND;
    }

    @Override
    public int getCount() {
        return mListData == null ? 0 : mListData.size();
    }

    @Override
    public HomeWorkBean getItem(int position) {
        return mListData == null ? null : mListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SelectWorkFirstViewHolder holder1 = null;
        SelectWorkSecondViewHolder holder2 = null;
        int type = getItemViewType(position);
        // A recycled convertView comes from the pool of the same type, so the tag cast in the else
        // branch matches the holder made here.
        if (convertView == null) {
            switch (type) {
                case TYPE_FIRST:
                    // With a null root, the layout_ attributes on the item layout's root view are
                    // not applied.
                    convertView = mInflater.inflate(R
                            .layout.select_work_item_first_layout,
                            null);
                    holder1 = new SelectWorkFirstViewHolder(convertView);
                    convertView.setTag(holder1);
                    break;
                case TYPE_SECOND:
                    convertView = mInflater.inflate(R
                            .layout.select_work_item_second_layout,
                            null);
                    holder2 = new SelectWorkSecondViewHolder(convertView);
                    convertView.setTag(holder2);
                    break;
            }
        } else {
            switch (type) {
                case TYPE_FIRST:
                    holder1 = (SelectWorkFirstViewHolder) convertView.getTag();
                    break;
                case TYPE_SECOND:
                    holder2 = (SelectWorkSecondViewHolder) convertView.getTag();
                    break;
            }
        }
        switch (type) {
            case TYPE_FIRST:

                // mListData is non-null here because getCount was above 0. A null title shows as
                // an empty string, while poster goes straight into Uri.parse.
                holder1
                        .select_item_img
                        .setImageURI(Uri
                                .parse(mListData
                                        .get(position).poster));
                holder1
                        .item_title
                        .setText(mListData
                                .get(position).title == null ? "" : mListData
                                .get(position).title);
                break;
            case TYPE_SECOND:
                holder2
                        .select_item_img
                        .setImageURI(Uri
                                .parse(mListData
                                        .get(position).poster));
                holder2
                        .item_title
                        .setText(mListData
                                .get(position).title == null ? "" : mListData
                                .get(position).title);
                break;
        }

        return convertView;

    }

    /**
     * ButterKnife.bind fills the annotated fields through the matching $$ViewBinder, so the ids
     * here and there must agree.
     */
    class SelectWorkFirstViewHolder {
        @Bind(R.id.select_item_img)
        SimpleDraweeView select_item_img;
        @Bind(R.id.item_title)
        TextView item_title;

        public SelectWorkFirstViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


    }

    class SelectWorkSecondViewHolder {
        @Bind(R.id.select_item_img)
        SimpleDraweeView select_item_img;
        @Bind(R.id.item_title)
        TextView item_title;

        public SelectWorkSecondViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


    }
}
