/*
 * Plain holder of an int id and a poster string.
 */
package com.daltedor.yixiuge.bean;

public class StudentWorks {
    // worksId
    public int id;
    //封面
    public String poster;
}
