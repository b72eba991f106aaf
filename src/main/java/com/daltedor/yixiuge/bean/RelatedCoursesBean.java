/*
 * Serializable related course card; price and vipPrice are doubles and degree is an int.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;

public class RelatedCoursesBean implements Serializable {
    public long id; //主键ID
    public int degree;
    public String poster;
    public String title;
    public int studentNumber;
    public double vipPrice;
    public double price;
}
