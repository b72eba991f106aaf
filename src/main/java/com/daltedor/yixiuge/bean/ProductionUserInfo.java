/*
 * Serializable wrapper for a single user name string, null until set.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;

public class ProductionUserInfo implements Serializable {
    public String userName;//user Name
}
