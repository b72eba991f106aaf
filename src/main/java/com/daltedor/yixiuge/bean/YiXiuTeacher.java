/*
 * Serializable record with an int id, a title, an introduction, a name and a picPath.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;

public class YiXiuTeacher implements Serializable{
    public int id;
    public String title;
    public String introduction;
    public String name;
    public String picPath;
}
