/*
 * Feeds a list of image paths to an AdapterView, one thumbnail per row. setData swaps in the list
 * and refreshes, and getView reuses a recycled row through the holder kept in its tag. Each row
 * shows a placeholder icon, then asks the image view to load the thumbnail URI that
 * YIXIUImageUtil.getSmallLoadImgUrl builds from the path.
 */
package com.daltedor.yixiuge.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.common.YIXIUImageUtil;

import java.util.List;

public class HomeWorkDetailImgAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<String> mListData;
    private Context mContext;

    /**
     * Keeps the caller's list by reference, so later changes to it show after the next refresh;
     * null makes getCount return 0.
     */
    public void setData(List<String> listData) {
        this.mListData = listData;
        notifyDataSetChanged();
    }


    public HomeWorkDetailImgAdapter(LayoutInflater inflater,Context context) {
        this.mInflater = inflater;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mListData == null ? 0 : mListData.size();
    }

    @Override
    public String getItem(int position) {
        return mListData == null ? null : mListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        HomeWorkDetailImgViewHolder homeWorkDetailImgViewHolder;
        if (null == convertView) {
            // Only a fresh row is inflated and bound; the holder stored as the tag lets recycled
            // rows skip the view lookup.
            convertView = mInflater.inflate(R.layout.home_work_detail_img_item_layout, null);
            homeWorkDetailImgViewHolder = new HomeWorkDetailImgViewHolder(convertView);
            convertView.setTag(homeWorkDetailImgViewHolder);
        } else {
            homeWorkDetailImgViewHolder = (HomeWorkDetailImgViewHolder) convertView.getTag();
        }

        // The tag records which thumbnail URI this row was last bound to, and the default icon is
        // set before the load is requested.
        homeWorkDetailImgViewHolder.workDetailImg.setTag(Uri.parse(YIXIUImageUtil.getSmallLoadImgUrl(mListData.get(position))));
        homeWorkDetailImgViewHolder.workDetailImg.setImageResource(R.mipmap.default_icon_64);
        if (homeWorkDetailImgViewHolder.workDetailImg.getTag() != null && homeWorkDetailImgViewHolder.workDetailImg.getTag().equals(Uri.parse(YIXIUImageUtil.getSmallLoadImgUrl(mListData.get(position))))) {
            homeWorkDetailImgViewHolder.workDetailImg.setImageURI(Uri.parse(YIXIUImageUtil.getSmallLoadImgUrl(mListData.get(position))));
        }

        return convertView;
    }

    /**
     * Holds the image view that ButterKnife binds from the row layout once, when the row is first
     * inflated.
     */
    class HomeWorkDetailImgViewHolder {
        @Bind(R.id.work_detail_img)
        SimpleDraweeView workDetailImg;

        public HomeWorkDetailImgViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }
}
