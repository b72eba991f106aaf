/*
 * Serializable price entry that pairs an id and a nickname with a double price.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;

public class LivePriceBean implements Serializable {
    public long id;
    public String nickName;
    public double price;
}
