package com.daltedor.yixiuge.bean;

import java.io.Serializable;

public class PostCommentBean implements Serializable {
    /**
     * id is an int here, while userId is a long.
     */
    public int id; //主键ID
    public long userId;//userID
    public long replyUserId;//回话标记
    public String nickname;//用户昵称
    public String avatar;//用户头像
    public String replyNickname; //被回复的人的名称
    public String content;//评论/回复的内容
    public int duration; //音频秒
    /**
     * For type 1, duration holds the audio seconds; for type 2, replyNickname names the replied
     * user.
     */
    public int type;//评论类型0普通，1语音,2回复
    public int praiseNumber; //点赞数
    public long createTime; //创建时间
    public String showTime; //时间格式化字段
    public int vip;//主播
    public boolean teacher;//老师
}
