package com.daltedor.yixiuge.bean;

import java.io.Serializable;

/**
 * One comment of a course information page ("commentList").
 */
public class CourseCommentListBean implements Serializable {
    public long id;
    public long userId;
    public String avatar;
    public String nickName;
    public String content;
    public String showTime;//历史时间
    public int praiseNumber;
    public boolean hasPraised;
    public long replyUserId;//回复对象
}
