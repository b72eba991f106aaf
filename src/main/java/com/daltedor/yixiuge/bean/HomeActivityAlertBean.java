/*
 * Serializable pair of public fields; show defaults to false and activityId to zero.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;

public class HomeActivityAlertBean implements Serializable {
    public boolean show;
    public long activityId;
}
