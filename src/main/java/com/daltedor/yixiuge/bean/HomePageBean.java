package com.daltedor.yixiuge.bean;

import java.io.Serializable;

/**
 * All counts start at 0 until assigned.
 */
public class HomePageBean implements Serializable {
    public long id;//关注表的ID，即关注ID
    public int user_id;//用户ID
    public int follows_count;//关注总数
    public int fans_count;//粉丝总数
    public int post_count;//发帖数
    public int workpost_count;//作业数
}
