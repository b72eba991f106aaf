package com.daltedor.yixiuge.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of the course search. borderId is boxed: null until a page has arrived.
 */
public class CourseSearchBeanAll implements Serializable {
    public Integer borderId;
    public List<MyNewCourseBean> list = new ArrayList<>();
}
