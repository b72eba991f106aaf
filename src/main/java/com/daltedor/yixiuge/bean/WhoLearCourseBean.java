/*
 * Serializable record with a long id, a name and an avator string.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;

public class WhoLearCourseBean implements Serializable{
    public long id;
    public String name;
    public String avator;
}
