/*
 * Serializable detail record whose read, praise and comment counts are Strings, not numbers.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InforDetailBean implements Serializable {
    public long id;
    public String title;//主标题
    public String url;//详情页面的地址
    public String readNumber;//阅读量
    public String praiseNumber;//点赞量
    public String commentNumber;//评论量
    /**
     * Created empty, so comment rendering needs no null check.
     */
    public List<CommentListBean> commentListBeen = new ArrayList<>();
}
