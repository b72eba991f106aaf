/*
 * Serializable record of public fields with no logic; unset numbers stay zero, strings null and
 * finish false.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;

public class GoldMoneyBean implements Serializable {
    public long id;
    public int gold;
    public String title;
    public int type;
    public boolean finish;
    public int golds;
    public String act;
    public String description;
}
