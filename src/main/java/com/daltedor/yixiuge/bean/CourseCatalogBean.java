package com.daltedor.yixiuge.bean;

import java.io.Serializable;

/**
 * A related course listed under a course's introduction ("relatedCourses").
 */
public class CourseCatalogBean implements Serializable {
    public long id;
    public String title;
    public String poster;
    public int studentNumber;
    public int degree;
    public double price;
}
