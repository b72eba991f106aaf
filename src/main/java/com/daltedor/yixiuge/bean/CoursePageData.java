/*
 * Gathers a course's brief together with three lists: tutorial videos, related courses and
 * teachers. The lists start empty rather than null. catalogList uses the CourseCatalogBean type
 * that BriefAdpater binds, where degree 0 is a plain course.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The brief of a course (course detail "data").
 */
public class CoursePageData implements Serializable {
    public String title;
    public String poster;
    public boolean join;//已加入
    public String earn;
    public boolean hasCollected;
    public double price;
    public int studentNumber;
    public int degree;
    public String age;//适用年龄
    public String purpose;//学习目的
    public String description;
    public List<VideoList> videoListList = new ArrayList<>();//教程列表
    public List<CourseCatalogBean> catalogList = new ArrayList<>();//相关课程
    public List<YiXiuTeacher> teacherList = new ArrayList<>();
}
