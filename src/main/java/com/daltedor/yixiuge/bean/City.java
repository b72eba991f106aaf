/*
 * Holds one area row, filled column by column through four setters. The fields are private and the
 * class offers no getter, so nothing here reads them back.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;

/**
 * A row of the area table (f_parent 0 for a province).
 */
public class City implements Serializable {
    private int f_id;
    private String f_name;
    private int f_parent;
    private int f_order;

    public void setF_id(int f_id) {
        this.f_id = f_id;
    }

    public void setF_name(String f_name) {
        this.f_name = f_name;
    }

    public void setF_parent(int f_parent) {
        this.f_parent = f_parent;
    }

    public void setF_order(int f_order) {
        this.f_order = f_order;
    }
}
