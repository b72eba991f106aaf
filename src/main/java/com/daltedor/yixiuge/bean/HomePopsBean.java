/*
 * Serializable popup record; which id functionId holds depends on type, and nothing here ties the
 * two together.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;

public class HomePopsBean implements Serializable {
    public long id;//主键ID之activityId
    public String banner;//图片绝对路径
    public int type;//跳转类型，0不做跳转，1跳转到课程详情页，2跳转到pk详情页，3跳转到动态广告详情页，4跳转到用户详情页5跳转url网址，6跳转直播列表页
    public int style;//活动展示样式，0浮层（默认），1弹层
    public long functionId;//类型适配Id值courseId/pkId/activityId/userId
}
