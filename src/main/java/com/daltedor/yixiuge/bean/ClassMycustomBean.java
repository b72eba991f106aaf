/*
 * Groups the filter option lists of the course category page. Each list starts empty rather than
 * null, so iterating one needs no null check unless a caller replaces it.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The six filter lists of the course category page.
 */
public class ClassMycustomBean implements Serializable {
    public List<ClassFixBean> subCategory = new ArrayList<>();
    public List<ClassFixBean> age = new ArrayList<>();
    public List<ClassFixBean> purpose = new ArrayList<>();
    public List<ClassFixBean> price = new ArrayList<>();
    public List<ClassFixBean> list = new ArrayList<>();
    public List<ClassFixBean> difficulty = new ArrayList<>();
}
