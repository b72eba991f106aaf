package com.daltedor.yixiuge.bean;

import java.io.Serializable;

/**
 * A coupon the user can use on a course.
 */
public class ConpouCanUseBean implements Serializable {
    public long id;//用户优惠券ID
    public String name;
    /**
     * Multiplies the price: 0.8 means 80%.
     */
    public double discount;
    public int courseDegree;
}
