/*
 * Serializable catalog section with a title, a flag, a position and an entry list that starts
 * empty.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SaleBookCatalogBean implements Serializable {
    public String title;
    public boolean flag;
    public int outPosition;
    public List<SaleBookCatalogListBean>list=new ArrayList<>();
}
