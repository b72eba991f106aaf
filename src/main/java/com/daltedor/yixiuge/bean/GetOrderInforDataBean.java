/*
 * Carries an order's title, status, price, code, buyer and purchase time as plain public fields.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;

/**
 * An order's details.
 */
public class GetOrderInforDataBean implements Serializable {
    public String title;
    public String status;
    public double price;
    public String code;//订单号
    public String username;
    public String phone;
    public long purchaseTime;
}
