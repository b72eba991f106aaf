/*
 * Serializable holder of an id, a name, a student count and a picture URL.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;

public class TurtorialDataBean implements Serializable{
    public long id;
    public String name;
    public int studentNumber;
    public String picUrl;
}
