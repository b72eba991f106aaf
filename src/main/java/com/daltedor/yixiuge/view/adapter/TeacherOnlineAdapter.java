/*
 * Shows a live room's posts in rows whose view tree ContentViewHolder builds in code, with a
 * single view type. Binding picks one of the three content views by bean.type and hides the other
 * two, so a recycled row never keeps content from a post of another type. The adapter keeps the
 * LiveRoomDetailContent so the long-press handler can read its teacher flag at press time. It
 * reads contentListBeanList once, in the constructor, so if that field on the room object is later
 * replaced, the new list is not seen. Both callbacks go through the listener set by
 * setOnItemLongClickListener and are skipped while it is null.
 */
package com.daltedor.yixiuge.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.ContentListBean;
import com.daltedor.yixiuge.bean.LiveRoomDetailContent;
import com.daltedor.yixiuge.view.component.AudioPlayItem;

import java.util.List;

/**
 * The posts of a live room (liveRoomDetailContent.contentListBeanList), each under its author's
 * avatar and nickname: type 1 a voice clip, type 2 a picture, any other type text. Playing a voice
 * clip reports its id through onLongItemClick so it is marked read; in the teacher's own room a
 * long press on a post reports its id through goUserHome to delete it.
 */
public class TeacherOnlineAdapter extends RecyclerView.Adapter<TeacherOnlineAdapter.ContentViewHolder> {
    private Context context;
    private LiveRoomDetailContent liveRoomDetailContent;
    private List<ContentListBean> list;
    public OnItemLongClickListener onItemLongClickListener;

    public TeacherOnlineAdapter(Context context, LiveRoomDetailContent liveRoomDetailContent) {
        this.context = context;
        this.liveRoomDetailContent = liveRoomDetailContent;
        // liveRoomDetailContent must be non-null here; the list itself may be null, which
        // getItemCount treats as empty.
        this.list = liveRoomDetailContent.contentListBeanList;
    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row gets a fresh code-built holder; parent and viewType are not used.
        return new ContentViewHolder(context);
    }

    @Override
    public void onBindViewHolder(final ContentViewHolder holder, int position) {
        final ContentListBean bean = list.get(position);
        holder.avatar.setImageURI(bean.avatar);
        holder.nickName.setText(bean.nickName);
        // After these three lines exactly one content view is visible, whatever the row showed
        // before it was recycled.
        holder.text.setVisibility(bean.type != 1 && bean.type != 2 ? View.VISIBLE : View.GONE);
        holder.picture.setVisibility(bean.type == 2 ? View.VISIBLE : View.GONE);
        holder.audioItem.setVisibility(bean.type == 1 ? View.VISIBLE : View.GONE);
        if (bean.type == 1) {
            holder.audioItem.setAudioDate(bean.content, bean.duration);
        } else if (bean.type == 2) {
            // For a picture post, Glide loads content as the image source into the picture view.
            Glide.with(context).load(bean.content).into(holder.picture);
        } else {
            holder.text.setText(bean.content);
        }
        // The listener is set on every bind and replaces the one from the row's previous post, so
        // a tap always refers to the post now shown; playback starts before the callback, whether
        // or not a listener is set.
        holder.audioItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.audioItem.startPlay();
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onLongItemClick(bean.id);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // teacher is read at press time; returning false lets the long press go unhandled,
                // while true consumes it.
                if (liveRoomDetailContent.teacher && onItemLongClickListener != null) {
                    onItemLongClickListener.goUserHome(bean.id);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return list == null ? 0 : list.size();
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public interface OnItemLongClickListener {
        /**
         * A voice post with this id was played.
         */
        void onLongItemClick(long contentId);

        /**
         * The teacher asked to delete the post with this id.
         */
        void goUserHome(long contentId);
    }

    /**
     * Row built in code: avatar on the left; nickname, then the text, picture or voice clip.
     */
    static class ContentViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView avatar;
        TextView nickName;
        TextView text;
        ImageView picture;
        AudioPlayItem audioItem;

        /**
         * Builds a horizontal row: a fixed square avatar, then a vertical column in the remaining
         * width that stacks the nickname, text, picture and audio item; all sizes are multiples of
         * one dp in pixels.
         */
        ContentViewHolder(Context context) {
            super(new LinearLayout(context));
            // One dp in pixels, truncated to an int; at a density of 2.75 it is 2, so 12 * dp
            // gives 24 px rather than 33.
            int dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
            LinearLayout row = (LinearLayout) itemView;
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setPadding(12 * dp, 8 * dp, 12 * dp, 8 * dp);
            // RecyclerView.LayoutParams are used because this row is the item view placed directly
            // in the RecyclerView.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            avatar = new SimpleDraweeView(context);
            row.addView(avatar, new LinearLayout.LayoutParams(40 * dp, 40 * dp));
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setPadding(8 * dp, 0, 0, 0);
            // A width of 0 with weight 1 makes the column fill whatever width the avatar leaves.
            row.addView(column, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            nickName = new TextView(context);
            nickName.setTextColor(context.getResources().getColor(R.color.common_text_light_black));
            column.addView(nickName);
            text = new TextView(context);
            text.setTextColor(context.getResources().getColor(R.color.image_view_title));
            column.addView(text);
            picture = new ImageView(context);
            // adjustViewBounds keeps the picture's aspect ratio while its height is capped at 200
            // dp.
            picture.setAdjustViewBounds(true);
            picture.setMaxHeight(200 * dp);
            column.addView(picture, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            audioItem = new AudioPlayItem(context);
            column.addView(audioItem);
        }
    }
}
