/*
 * Serializable message record; entityId is read according to messageType, and no code here
 * enforces that mapping.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;

public class MessageDetailBean implements Serializable {
    public long id; //主键ID
    public String content; //消息内容
    public long entityId; //实体ID（当messageType等于3的时候，传postId，等于4的时候，传postCommentId，等于5的时候，传postCommentReplyId，等于0的时候，传0）
    /**
     * Separate from messageType, although both comments call their field the message type.
     */
    public int entityType; //消息类型
    public int messageType; //消息类型，0普通消息，1系统消息，2点赞消息，3评论消息，4回复消息，5->帖子新消息
    public long userId; //消息所有者
    public String avatar;
    public String nickName;
    public String picture;
    public String showTime; //时间格式化显示
    public String cardName;//卡包名称
    public boolean teacher;//老师
}
