package com.daltedor.yixiuge.bean;

import java.io.Serializable;

/**
 * One course comment ("comments" of course/getCourseComment).
 */
public class AppRaiseDataBean implements Serializable {
    public long id;
    public long userId;
    public String avatar;
    public String nickName;
    public String content;
    public String showTime;//历史时间
}
