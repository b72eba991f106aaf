/*
 * Serializable teacher account record made of public fields, with no logic.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;

public class HomeWorkTeacher implements Serializable {
    public long userId;//UserID
    public String name;//老师名称
    public String password;
    public String email;
    public String mobile;
    public int sex;
    public int age;
    public String career;
    public String picPath;
    public int msgNum;//老师留言数量
    public int sysMsgNum;//系统留言数量
    public long lastSystemTime;
    public String picImg;
    /**
     * An int rather than a boolean, so it can hold values other than zero and one.
     */
    public int isavalible;
    public long loginTimeStamp;
    public long createTime;//创建时间

}
