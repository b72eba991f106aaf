/*
 * Serializable feed post carrying author, media, counters, lists and ad fields; PaittingDetailBean
 * extends it. Each of the five lists starts as an empty ArrayList, while size is a String array
 * that starts null.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewsFragBean implements Serializable {
    public long id; //主键ID
    public long userId;//发帖者ID
    public long tagId;//标签ID（banner帖子标签id，固定值）
    public String tag;//标签来源
    public String audio;//相对路径地址
    public int duration;
    public String content;
    public String banner;
    public boolean teacher;//老师标记
    public long createTime; //创建时间
    public String showTime; //时间格式化显示
    public int praiseNumber; //点赞数量
    /**
     * Plain boolean with no comment, false until set.
     */
    public boolean isChenck;
    public int commentNumber; //评论数量
    public int newMessage;
    public int messageNumber;
    public String messageAvatar;
    public String avatar; //postUser
    public String nickName; //postUserNickName
    public boolean hasPraised;//是否已点赞
    public List<PostPraiseBean> praiseList = new ArrayList<>();//点赞头像
    public List<PostCommentBean> commentList = new ArrayList<>();//评论信息
    public List<String> pictures = new ArrayList<>();//图片集
    public List<HomeBannerBean> homeBannerBeanList = new ArrayList<>();//banner图片集
    public List<HomePopsBean> popsBeanList = new ArrayList<>();//活动弹窗集合
    public String adBanner;//广告
    public long adId;//广告ID
    public String adBannerLoadMore;
    public long adIdLoadMore;
    public boolean hasConcerned;
    /**
     * Boxed Integer, so it is null until set, unlike the primitive fields.
     */
    public Integer borderId;
    /**
     * Starts null, unlike the lists above, so readers must check it before indexing.
     */
    public String[] size;
}
