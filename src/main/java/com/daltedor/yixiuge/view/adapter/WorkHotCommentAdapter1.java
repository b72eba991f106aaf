/*
 * Shows a work's comments in a RecyclerView. setData unpacks each ProReply's JSON content into
 * contentText and audioUrl. Each bound row then shows the nickname plus either the text or a
 * playable voice item. Rows are recycled CommentHolders, so onBindViewHolder hides both content
 * views before it picks one.
 */
package com.daltedor.yixiuge.view.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.ProReply;
import com.daltedor.yixiuge.view.component.AudioPlayItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkHotCommentAdapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public List<ProReply> mListData = new ArrayList<ProReply>();
    private Context mContext;
    private LayoutInflater mInflater;
    public WorkHotCommentAdapter1(Context context){
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }


    /**
     * Reads each content string as JSON: its text and voices keys fill contentText and audioUrl,
     * and a missing key gives an empty string. Invalid JSON is logged and that reply is left
     * unchanged. The caller's list is mutated and kept as the data, and a null list keeps the old
     * data while still notifying.
     */
    public void setData(List<ProReply> list){
        if(list!=null){
            // 解析，获取真正的值（纯文本）
            for (int i = 0; i < list.size(); i++) {
                try {
                    JSONObject jsonObject1 = new JSONObject(list.get(i).content);
                    list.get(i).contentText = jsonObject1.optString("text");
                    list.get(i).audioUrl = jsonObject1.optString("voices");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            mListData = list;
        }
        notifyDataSetChanged();
    }

    /**
     * Every row reports the same id, 0.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.work_hotlist_comment_item, null);
        return new CommentHolder(mView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CommentHolder commentHolder = (CommentHolder)holder;
        commentHolder.tv_comment_nick.setText(mListData.get(position).showName + ":");
        // Resets the recycled holder, so a reply with neither text nor voice shows only the
        // nickname.
        commentHolder.tv_comment_text.setText("");
        commentHolder.tv_comment_text.setVisibility(View.GONE);
        commentHolder.audio_item.setVisibility(View.GONE);
        if(!TextUtils.isEmpty(mListData.get(position).contentText)){
            commentHolder.audio_item.setVisibility(View.GONE);
            commentHolder.tv_comment_text.setVisibility(View.VISIBLE);
            commentHolder.tv_comment_text.setText(Html.fromHtml(mListData.get(position).contentText));
        }
        String audioUrl = mListData.get(position).audioUrl;
        // Voice wins over text: when both are present, only the audio item stays visible.
        if (!TextUtils.isEmpty(audioUrl)) {
            commentHolder.tv_comment_text.setVisibility(View.GONE);
            commentHolder.audio_item.setVisibility(View.VISIBLE);
            commentHolder.audio_item.setAudioDate(audioUrl,5);
        }


        // Each tap calls pausePlay and then startPlay on this row's own audio item. Unlike the
        // hot-work list, it stops no other row's playback.
        commentHolder.audio_item.setOnClickListener(new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {
                if(commentHolder.audio_item!=null){
                    commentHolder.audio_item.pausePlay();
                }
                commentHolder.audio_item.startPlay();
            }
        });

    }

    /**
     * Zero rows when the data reference is null.
     */
    @Override
    public int getItemCount() {
        return mListData == null ? 0 : mListData.size();
    }

    class CommentHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_comment_nick)
        TextView tv_comment_nick;
        @Bind(R.id.tv_comment_text)
        TextView tv_comment_text;
        @Bind(R.id.audio_item)
        AudioPlayItem audio_item;

        public CommentHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }

}
