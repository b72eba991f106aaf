package com.daltedor.yixiuge.bean;

import java.io.Serializable;

/**
 * One row of the earnings list ("profitList").
 */
public class EarnsDataBean implements Serializable {
    public String title;
    public double count;
}
