/*
 * Serializable video entry with display text, url, id, duration, commit and lock flags, and a list
 * of CourseGuideBean entries.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VideoList implements Serializable {

    public int type;

    public String name;

    public String poster;

    public String content;

    public String url;

    /**
     * Held as a String, so it is not checked or summed as a number here.
     */
    public String viewNumber;

    public long id;

    public long duration;

    public boolean hasCommit;

    public boolean islock;

    /**
     * Starts empty, so items can be added without a null check.
     */
    public List<CourseGuideBean> courseGuideBeanList=new ArrayList<>();
}
