package com.daltedor.yixiuge.bean;

import java.io.Serializable;

/**
 * Used both for a filter option of the course categories (id and value) and for a course of the
 * category list (title, poster, studentNumber, degree, price).
 */
public class ClassFixBean implements Serializable {
    public int id;
    public String value;//选项名称
    public String title;
    public String poster;
    public int studentNumber;//学习人数
    public int degree;//0 普通, 其它 精品
    public double price;
}
