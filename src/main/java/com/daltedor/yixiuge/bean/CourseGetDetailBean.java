package com.daltedor.yixiuge.bean;

import java.io.Serializable;

/**
 * The payment details of a course ("data"), shown by the pay dialog.
 */
public class CourseGetDetailBean implements Serializable {
    public long courseId;
    public int courseDegree;
    public double price;
    public double finalPrice;//最终价格
    public String couponName;//null 时为无优惠券
    public long userCouponId;
    /**
     * Set locally when CouponActivity is opened without a chosen coupon.
     */
    public boolean notuseCouponCome;
}
