package com.daltedor.yixiuge.bean;

import java.io.Serializable;

/**
 * One rule line of an activity ("list" of activity/detail).
 */
public class ActivityInnerDetailBean implements Serializable {
    public String text;
}
