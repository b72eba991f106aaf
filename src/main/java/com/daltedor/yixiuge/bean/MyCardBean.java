/*
 * Serializable card entry of six public fields, including a count and an activity id.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;

public class MyCardBean implements Serializable {
    public long id;
    public String title;
    public String picture;
    public int number;
    public String message;
    public long activityId;
}
