/*
 * Serializable live room detail; isTeacher is an int while join is a boolean, and both lists start
 * empty rather than null.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LiveRoomDataDetailBean implements Serializable {
    public long id;
    public String title;
    public String poster;
    public String description;
    /**
     * price and vipPrice are doubles, so arithmetic on them carries floating-point rounding.
     */
    public double price;
    public double vipPrice;
    public int studentNumber;
    public int isTeacher;
    public boolean join;
    public List<JoinListBean> joinListBeanList = new ArrayList<>();
    public List<LiveTeacherBean> liveTeacherBeanList = new ArrayList<>();
}
