package com.daltedor.yixiuge.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A course information page. Unlike InforDetailBean the counts are ints.
 */
public class CourseInforDetailBean implements Serializable {
    public long id;
    public String url;//详情页面的地址
    public int readNumber;//阅读量
    public int praiseNumber;//点赞量
    public int commentNumber;//评论量
    public boolean hasPraised;
    public int borderId;
    public List<CourseCommentListBean> courseCommentListBeen = new ArrayList<>();
}
