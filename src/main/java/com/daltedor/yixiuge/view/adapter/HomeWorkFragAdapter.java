/*
 * Shows homework entries as rows with a poster image, a title and a teacher-and-count line. Data
 * arrives through setData, which either replaces or extends the list. getView reuses recycled rows
 * through the holder in their tag before setViewData fills the three views from the item at that
 * position.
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

import java.util.ArrayList;
import java.util.List;

public class HomeWorkFragAdapter extends BaseAdapter {
    private final int TYPE_FIRST = 0;
    private final int TYPE_SECOND = 1;
    private Context mContext;
    private LayoutInflater mInflater;
    private List<HomeWorkBean> mListData;

    public HomeWorkFragAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        mListData = new ArrayList<>();
    }

    /**
     * Null or empty input is ignored, so this cannot clear the list; with loadMore the items are
     * appended to the current list, otherwise the caller's list replaces it by reference.
     */
    public void setData(List<HomeWorkBean> listData, boolean loadMore) {
        if (null != listData && listData.size() > 0) {
            if (loadMore) {
                mListData.addAll(listData);
            } else {
                mListData = listData;
            }
            notifyDataSetChanged();
        }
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
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        HomeWorkFragViewHolder homeWorkFragViewHolder;
        if (null == convertView) {

            convertView = mInflater.inflate(R.layout.circle_home_work_item, null);
            homeWorkFragViewHolder = new HomeWorkFragViewHolder(convertView);
            convertView.setTag(homeWorkFragViewHolder);

        } else {
            homeWorkFragViewHolder = (HomeWorkFragViewHolder) convertView.getTag();
        }

        // Every bind, new or recycled, rewrites all three views, so no value from an earlier item
        // stays on the row.
        setViewData(homeWorkFragViewHolder, position);
        return convertView;
    }

    /**
     * Builds the sub-title from two fields: a teacherName of "A" and a worksNumber of 12 give
     * "教师：A | 收到12张作品".
     */
    private void setViewData(HomeWorkFragViewHolder viewHolder, int position) {
        //设置首页图片
        viewHolder.home_work_img.setImageURI(Uri.parse(mListData.get(position).poster));
        //设置题目
        viewHolder.tv_homeWork_title.setText(mListData.get(position).title);
        //设置子标题
        viewHolder.tv_sub_title.setText("教师：" + mListData.get(position).teacherName + " | 收到" + mListData.get(position).worksNumber + "张作品");

    }

    /**
     * Holder whose three views ButterKnife binds once per inflated row; recycled rows reuse it.
     */
    class HomeWorkFragViewHolder {

        @Bind(R.id.home_work_img)
        SimpleDraweeView home_work_img;
        @Bind(R.id.tv_homeWork_title)
        TextView tv_homeWork_title;
        @Bind(R.id.tv_sub_title)
        TextView tv_sub_title;


        public HomeWorkFragViewHolder(View view) {
            ButterKnife.bind(this, view);

        }
    }
}
