package com.daltedor.yixiuge.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.PostCommentBean;
import com.daltedor.yixiuge.view.component.AudioPlayItem;

import java.util.List;

/**
 * The comments shown under a post in a list: "nickname:" and the text, "nickname 回复 other:" for
 * a reply (type 2), or a voice clip for a voice comment (type 1, content is the clip's address).
 * A tap on a clip plays it.
 */
public class NewsFragCommentAdapter extends BaseAdapter {
    private Context mContext;
    private List<PostCommentBean> mListData;
    /**
     * The post the comments belong to, and its total number of comments.
     */
    private int commentNumber;
    private long id;

    public NewsFragCommentAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Shows this list, kept by reference; null gives no rows.
     */
    public void setData(List<PostCommentBean> listData, int commentNumber, long id) {
        this.mListData = listData;
        this.commentNumber = commentNumber;
        this.id = id;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mListData == null ? 0 : mListData.size();
    }

    @Override
    public PostCommentBean getItem(int position) {
        return mListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.work_hotlist_comment_item, parent, false);
        }
        PostCommentBean bean = mListData.get(position);
        TextView tv_comment_nick = (TextView) convertView.findViewById(R.id.tv_comment_nick);
        TextView tv_comment_text = (TextView) convertView.findViewById(R.id.tv_comment_text);
        final AudioPlayItem audio_item = (AudioPlayItem) convertView.findViewById(R.id.audio_item);
        if (bean.type != 1 && !TextUtils.isEmpty(bean.replyNickname)) {
            tv_comment_nick.setText(bean.nickname + " 回复 " + bean.replyNickname + ":");
        } else {
            tv_comment_nick.setText(bean.nickname + ":");
        }
        if (bean.type == 1) {
            tv_comment_text.setVisibility(View.GONE);
            audio_item.setVisibility(View.VISIBLE);
            audio_item.setAudioDate(bean.content, bean.duration);
            audio_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    audio_item.startPlay();
                }
            });
        } else {
            audio_item.setVisibility(View.GONE);
            tv_comment_text.setVisibility(View.VISIBLE);
            tv_comment_text.setText(bean.content);
        }
        return convertView;
    }
}
