/*
 * Serializable course card holding both context and content strings; userId is an int, while
 * borderId is a boxed Integer that defaults to null.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;

public class MyNewCourseBean implements Serializable {
    public long id; //主键ID
    public String context;
    public String content;
    public String logo;
    public int userId;
    public String title;//标题
    public String poster; //封面
    public double price; //专享价
    public int studentNumber;//购买人数
    public Integer borderId;
    public String nickName;//昵称
    public String avatar;
    public boolean hasConcerned;
}
