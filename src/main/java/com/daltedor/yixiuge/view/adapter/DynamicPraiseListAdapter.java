/*
 * Shows, in a list, the avatars of users who praised an item, one image per YiXiuUser. setData
 * swaps in a new list; until it is called the count is zero, which keeps getView from reading a
 * null list. Each row reuses a NewsFragImgViewHolder kept as the row's tag and either loads the
 * user's avatar address or falls back to a bundled default icon.
 */
package com.daltedor.yixiuge.view.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.entity.YiXiuUser;

import java.util.List;

/**
 * 点赞列表
 */
public class DynamicPraiseListAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<YiXiuUser> mListData;

    public DynamicPraiseListAdapter(Context context)
    {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Stores the reference as given, so passing null is allowed and empties the list.
     * notifyDataSetInvalidated tells the ListView that the previous data is no longer valid.
     */
    public void setData(List<YiXiuUser> listData){

        this.mListData = listData;
        notifyDataSetInvalidated();
    }

    @Override
    public int getCount() {
        return mListData == null?0:mListData.size();
    }

    /**
     * Returns the avatar string of the user at position, not the user object.
     */
    @Override
    public String getItem(int position) {
        return mListData == null?null:mListData.get(position).avatar;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        NewsFragImgViewHolder vh;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_praise_list_activity, null);
            vh = new NewsFragImgViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (NewsFragImgViewHolder) convertView.getTag();
        }
        // The parsed avatar Uri is stored as the image view's own tag, separate from the holder
        // tag on convertView, and is then loaded into the view.
        if(!TextUtils.isEmpty(mListData.get(position).avatar)){
            vh.newsFragImg.setTag(Uri.parse(mListData.get(position).avatar));
            if(vh.newsFragImg.getTag()!=null) {
                if (vh.newsFragImg.getTag().equals(Uri.parse(mListData.get(position).avatar))) {
                    vh.newsFragImg.setImageURI(Uri.parse(mListData.get(position).avatar));

                }
            }
        }else{
            // An empty or null avatar shows the default icon, replacing any avatar a recycled row
            // was still showing.
            vh.newsFragImg.setImageResource(R.mipmap.default_icon_64);
        }
        return convertView;
    }
    class NewsFragImgViewHolder {

        @Bind(R.id.news_frag_img)
        SimpleDraweeView newsFragImg;

        public NewsFragImgViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
