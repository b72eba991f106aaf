/*
 * Serializable batch of HomeFragItemBean that starts as an empty list; borderId is a boxed Integer
 * that stays null until set.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeLoadMoreBean implements Serializable {
    public List<HomeFragItemBean> loadmorelist = new ArrayList<>();
    public Integer borderId;
}
