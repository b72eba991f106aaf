/*
 * Serializable record of content, week, id, date, status and borderId, plus a double price.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;

public class TixianRecordBean implements Serializable {
    public String content;
    public String week;
    public int id;
    public String date;
    public double price;//提取现金数
    public String status;//提现状态
    public int borderId;
}
