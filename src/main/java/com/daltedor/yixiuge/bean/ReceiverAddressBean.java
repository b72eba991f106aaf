/*
 * Serializable delivery address; def marks the default address and isSelect is a separate boolean,
 * both false until set.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;

public class ReceiverAddressBean implements Serializable {
    public long id; //主键ID
    public String name;
    public String phone;
    public String address; //省名称
    public String district;//地区
    public String detail_address; //地址
    public String wechat;
    public boolean def; //是否为默认地址，true 默认地址，false 否
    public boolean isSelect;
}
