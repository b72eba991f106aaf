/*
 * Serializable catalog entry of an int type, a string value and an id.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;

public class SaleBookCatalogListBean implements Serializable {
    public int type;
    public String value;
    public long id;
}
