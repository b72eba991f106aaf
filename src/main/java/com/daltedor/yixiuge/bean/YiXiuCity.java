/*
 * Serializable city entry: an int cityId, a cityName and a nameSort string.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;

public class YiXiuCity implements Serializable {
    public int cityId;
    public String  cityName;
    public String nameSort;

}
