/*
 * Serializable detail record whose fields SaleBookDetailBeanTwo repeats before adding its own;
 * comments holds SaleBookSubBean entries and starts empty.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SaleBookDetailBean implements Serializable {
    public long  id;
    public String title;
    public String poster;
    public String cover;
    /**
     * A String, while price is a double.
     */
    public String earn;
    public double price;
    public String subTitle;
    public String description;
    public boolean hasCollected;
    public int borderId;
    public boolean join;
    public List<SaleBookSubBean> comments=new ArrayList<>();
}
