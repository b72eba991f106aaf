package com.daltedor.yixiuge.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A student's work handed in for a homework: the lists, the detail and the PK pages all use it.
 */
public class HomeWorkDetailProduction implements Serializable {
    public long id; //主键ID
    public long userId;
    public long homeworkId;//作业ID
    public String avatar;
    public String nickName;
    public boolean teacher;//老师标记
    public String content;
    public String showTime; //时间格式化显示
    public int praiseNumber;
    public int commentNumber;
    public boolean hasPraised;
    /**
     * Page-level flag copied onto every item: the user has handed in this homework.
     */
    public boolean hasUploaded;
    public Integer votes;//票数
    public boolean hasVoted;
    public List<String> pictures = new ArrayList<>();//图片集
    public List<PostPraiseBean> praiseList = new ArrayList<>();//点赞头像
    public List<PostCommentBean> commentList = new ArrayList<>();//评论
    public List<PostCommentBean> teacherCommentList = new ArrayList<>();//老师评论

    public Integer getVotes() {
        return votes;
    }
}
