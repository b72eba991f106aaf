package com.daltedor.yixiuge.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.PostPraiseBean;

import java.util.List;

/**
 * Grid of the avatars of the users who praised a post.
 */
public class NewsFragPrasieImgAdapter extends BaseAdapter {
    private Context mContext;
    private List<PostPraiseBean> mListData;

    /**
     * The rows are inflated from context, so inflater may be null (the painting detail passes
     * none).
     */
    public NewsFragPrasieImgAdapter(LayoutInflater inflater, Context context) {
        this.mContext = context;
    }

    /**
     * Shows this list, kept by reference; null gives an empty grid.
     */
    public void setData(List<PostPraiseBean> listData) {
        this.mListData = listData;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mListData == null ? 0 : mListData.size();
    }

    @Override
    public PostPraiseBean getItem(int position) {
        return mListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.frag_direct_grid_item, parent, false);
        }
        SimpleDraweeView img_pictures = (SimpleDraweeView) convertView.findViewById(R.id.img_pictures);
        img_pictures.setImageURI(mListData.get(position).avatar);
        return convertView;
    }
}
