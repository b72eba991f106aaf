/*
 * Serializable income entry; value is an int and createtime a long.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;

public class PayInComeBean implements Serializable {
    public long id;//主键ID
    public String name;//名称
    public int value;//收益数额
    public long createtime;//时间戳
    public int borderId;
}
