/*
 * Backs a ListView of comments under a work. setData unpacks each ProReply's JSON content into
 * plain text and a voice URL. getView then shows each reply as its nickname followed by either the
 * text or an audio player. Each call to getView inflates a new row and finds its three views by
 * id.
 */
package com.daltedor.yixiuge.view.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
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

/**
 * Description : 作品列表条目的评论adapter
 */
public class WorkHotCommentAdapter extends BaseAdapter {

    public List<ProReply> mListData = new ArrayList<ProReply>();
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Both bounds come from the screen width in the constructor: 70% and 15% of it, for example
     * 756 and 162 pixels on a screen 1080 pixels wide.
     */
    private int mMaxWidth;
    private int mMinWidth;


    public WorkHotCommentAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        mMaxWidth = (int) (outMetrics.widthPixels * 0.7f);
        mMinWidth = (int) (outMetrics.widthPixels * 0.15f);
    }



    /**
     * Each content string is read as JSON, and its text and voices keys fill contentText and
     * audioUrl; a missing key gives an empty string. Content that is not valid JSON is logged and
     * leaves that reply's fields as they were. The caller's list and its items are changed in
     * place and kept. A null list keeps the current data but still notifies.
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

    @Override
    public int getCount() {
        return mListData == null ? 0 : mListData.size();
    }

    @Override
    public Object getItem(int position) {
        return mListData.get(position);
    }

    /**
     * The position doubles as the id, so ids do not stay with a reply when the data changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated for every call and convertView is ignored, so no state carries
        // over from earlier rows.
        View view = LayoutInflater.from(mContext).inflate(R.layout.work_hotlist_comment_item,null);
        TextView tv_comment_nick = (TextView)view.findViewById(R.id.tv_comment_nick);
        TextView tv_comment_text = (TextView)view.findViewById(R.id.tv_comment_text);
        AudioPlayItem audio_item = (AudioPlayItem)view.findViewById(R.id.audio_item);
        tv_comment_nick.setText(mListData.get(position).showName + ":");
        if(!TextUtils.isEmpty(mListData.get(position).contentText)){
            audio_item.setVisibility(View.GONE);
            tv_comment_text.setVisibility(View.VISIBLE);
            tv_comment_text.setText(Html.fromHtml(mListData.get(position).contentText));
        }
        // Checked after the text, so a reply with both text and voice ends up showing only the
        // audio player.
        String audioUrl = mListData.get(position).audioUrl;
        if (!TextUtils.isEmpty(audioUrl)) {
            tv_comment_text.setVisibility(View.GONE);
            audio_item.setVisibility(View.VISIBLE);
            audio_item.setAudioDate(audioUrl,5);
        }

        return view;
    }



    /**
     * Holds the same three views that getView looks up by hand; ButterKnife.bind fills them from
     * the given row.
     */
    final class ViewHolder{

        @Bind(R.id.tv_comment_nick)
        TextView tv_comment_nick;
        @Bind(R.id.tv_comment_text)
        TextView tv_comment_text;
        @Bind(R.id.audio_item)
        AudioPlayItem audio_item;

        public ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
