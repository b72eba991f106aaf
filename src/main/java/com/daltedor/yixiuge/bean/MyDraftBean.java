/*
 * Serializable draft with title fields and a list of PublishCourseBean entries, created empty
 * rather than null.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MyDraftBean implements Serializable {
    public long id; //主键ID
    public String name; //标题
    public String poster; //封面
    public String courseName; //课程名称
    public List<PublishCourseBean> publishCourseBeanList = new ArrayList<>();
}
