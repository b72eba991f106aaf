package com.daltedor.yixiuge.bean;

import java.io.Serializable;

/**
 * This has the same fields as HomeWorkDetailBean, but a change here is not carried over there.
 */
public class HomeWorkBean implements Serializable {
    public long id; //主键ID
    public String poster; //封面
    public String title; //标题
    public String teacherName;//老师名称
    public int worksNumber;//作品数量
    public long createTime;//创建时间
    public String showTime;//历史时间
    public String description;//简介
}
