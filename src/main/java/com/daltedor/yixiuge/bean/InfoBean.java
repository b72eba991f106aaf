/*
 * Serializable group of InfoTitleBean under a date string; list is not initialised, so it starts
 * null.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;
import java.util.List;

public class InfoBean implements Serializable {
    public String date;
    public List<InfoTitleBean> list;
}
