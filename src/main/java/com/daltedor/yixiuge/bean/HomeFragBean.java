/*
 * Serializable container grouping four lists of HomeFragItemBean plus an int. Each list is created
 * empty, so readers get an empty list rather than null unless a list is reassigned.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeFragBean implements Serializable {

    //存放banner的list
    public List<HomeFragItemBean> bannerList = new ArrayList<>();
    public List<HomeFragItemBean> todayStar = new ArrayList<>();
    public List<HomeFragItemBean> paintList = new ArrayList<>();
    public List<HomeFragItemBean> danceList = new ArrayList<>();
    public int bordid;
}
