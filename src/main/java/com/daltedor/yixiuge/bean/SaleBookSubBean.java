/*
 * Serializable comment with author, time text and content; picture starts as an empty list, so an
 * entry without images yields zero pictures rather than null.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SaleBookSubBean implements Serializable {
    public long  id;//主键ID
    public String avatar;
    public String nickName;
    public long  userId;
    public String showTime; //历史时间
    public String content;
    public List<String> picture=new ArrayList<>();//留言图片集合
}
