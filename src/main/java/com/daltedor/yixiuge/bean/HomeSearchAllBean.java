/*
 * Serializable search result: a list of ClassifyDetailBean that starts empty, plus a boxed
 * borderId that defaults to null.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeSearchAllBean implements Serializable {
    public Integer borderId;
    public List<ClassifyDetailBean> list = new ArrayList<>();
}
