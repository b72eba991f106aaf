package com.daltedor.yixiuge.view.adapter;

import android.content.Context;

import com.daltedor.yixiuge.bean.MessageDetailBean;

import java.util.List;

/**
 * Interaction messages: the sender's avatar and nickname, the message, its time and the picture
 * it is about. The rows and taps are CommentAdapter's.
 */
public class NotifyMessageAdapter extends CommentAdapter {

    public NotifyMessageAdapter(Context context, List<MessageDetailBean> list) {
        super(context, list);
    }
}
