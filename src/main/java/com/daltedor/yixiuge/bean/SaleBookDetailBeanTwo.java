/*
 * Serializable detail record that repeats the SaleBookDetailBean fields without extending it, then
 * adds pricing, audience fields and three lists that each start empty.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SaleBookDetailBeanTwo implements Serializable {
    public long  id;
    public String title;
    public String poster;
    public String cover;
    public String earn;
    public double price;
    public String subTitle;
    public String description;
    public boolean hasCollected;
    public int borderId;
    public boolean join;

    /**
     * discountPrice, vipPrice and price are doubles, so they carry floating-point rounding.
     */
    public double discountPrice;
    /**
     * A String, not a number.
     */
    public String age;
    public int degree;
    public int studentNumber;
    public double vipPrice;
    public boolean hasVideo;
    public List<RelatedCoursesBean> relatedCourses=new ArrayList<>();
    public List<VideosBean> videos=new ArrayList<>();
    public List<JoinListBean> joinList=new ArrayList<>();//报名列表
}
