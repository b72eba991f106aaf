package com.daltedor.yixiuge.bean;

import java.io.Serializable;

/**
 * A row of "my courses". type 0 is a course, any other value a picture book; type 1 rows are
 * favourites.
 */
public class CourseDetailBean implements Serializable {
    public long id;
    public String title;
    public String poster;
    public int studentNumber;//学习人数
    public double price;
    public int type;
}
