package com.daltedor.yixiuge.view.adapter;

import android.content.Context;

import com.daltedor.yixiuge.bean.MessageDetailBean;

import java.util.List;

/**
 * Card notifications: the sender's avatar and nickname, the message, its time and the card's
 * picture. The rows and taps are CommentAdapter's.
 */
public class NotifyAdapter extends CommentAdapter {

    public NotifyAdapter(Context context, List<MessageDetailBean> list) {
        super(context, list);
    }
}
