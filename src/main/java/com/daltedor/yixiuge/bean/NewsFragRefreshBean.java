/*
 * Serializable flag object whose single boolean starts false until set.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;

public class NewsFragRefreshBean implements Serializable {
    public boolean isNeedRefresh = false;
}
