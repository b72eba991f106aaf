package com.daltedor.yixiuge.bean;

import java.io.Serializable;

public class LiveRoomListBean implements Serializable {
    /**
     * borderId is a primitive int here, so it reads 0 rather than null when not set.
     */
    public int borderId;
    public long id; //主键ID
    public String poster;
    public String title;
    public double price;
    public int studentNumber;
}
