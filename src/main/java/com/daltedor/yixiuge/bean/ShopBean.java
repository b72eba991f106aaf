/*
 * Serializable shop item; id, gold and price are ints, while inventory is a long.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;

public class ShopBean implements Serializable {
    public int id;
    public String title;
    public String poster;
    public int gold;
    public String orderNumber;//商品编号
    public long inventory;//商品库存
    public int price; //价格
    public int borderId; //徽章
    public long createtime;
}
