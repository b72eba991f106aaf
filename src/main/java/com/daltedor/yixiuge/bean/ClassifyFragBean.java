package com.daltedor.yixiuge.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The category home: banners and the art, music and dance tiles.
 */
public class ClassifyFragBean implements Serializable {
    public List<HomeFragItemBean> bannerList = new ArrayList<>();
    public List<HomeFragItemBean> arts = new ArrayList<>();
    public List<HomeFragItemBean> music = new ArrayList<>();
    public List<HomeFragItemBean> dance = new ArrayList<>();
}
