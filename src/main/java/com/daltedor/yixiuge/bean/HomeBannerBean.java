/*
 * Serializable holder of banner fields with no logic; nothing here checks type against its
 * commented codes.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;

public class HomeBannerBean implements Serializable {
    public long id;//主键ID
    public String banner;//banner图片绝对地址
    public int type;//类型，0不做跳转，1跳转到课程详情页，2跳转到pk详情页
}
