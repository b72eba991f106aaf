/*
 * Serializable set of strings for a user's order: name, phone, WeChat, two address parts, email,
 * an aliPayMap value and order.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;

public class UserOrderInforBean implements Serializable {
    public String userName;
    public String userPhone;
    public String userWeChat;
    public String userAdress;
    public String userDetailAdress;
    public String userEmail;
    public String aliPayMap;
    public String order;
}
