package com.daltedor.yixiuge.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductionDetailBean implements Serializable {
    public long id; //主键ID
    public long questionId; //答案ID
    public String content; //内容
    public int praiseCount; //赞
    public String email; //email
    /**
     * userInfo, replyList and images all start non-null when built with the constructor.
     */
    public ProductionUserInfo userInfo =new ProductionUserInfo();//user Info
    public long cusId; //cusID
    public List<ProReply> replyList =new ArrayList<>(); //回复的list
    public int replyCount; //回复数目
    public String contentText; //内容文本
    public long addTime; //创建时间
    public int isBest; //是否最好的
    public List<String> images = new ArrayList<>(); //图片地址
    public long commentId; //CommentId
    public int limitSize; //是否限制字数，0无限制，1限制
    /**
     * Only codes 1 to 4 are listed for this field, and other values have no meaning given here.
     */
    public int questionsStatus; //答案状态，1打分，2回复，3删除，4公布
}
