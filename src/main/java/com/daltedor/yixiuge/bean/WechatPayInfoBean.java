/*
 * Serializable set of payment strings, with the timestamp kept as text, plus an orderCode string.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;

public class WechatPayInfoBean implements Serializable{

    public String partnerid;
    public String appid;
    public String noncestr;
    public String prepayid;
    public String sign;
    public String timestamp;
    public String orderCode;
}
