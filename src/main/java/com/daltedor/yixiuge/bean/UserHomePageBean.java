/*
 * Serializable aggregate for a user's home page: balance, concern, fan and dynamic counts, a
 * UserProductionBean works list, YiXiuUser info, concerned and myfans flags, a newMessage count
 * and vip, type and border values.
 */
package com.daltedor.yixiuge.bean;

import com.daltedor.yixiuge.appdata.entity.YiXiuUser;

import java.io.Serializable;
import java.util.List;

public class UserHomePageBean implements Serializable {
    public double myBalance;
    public int corcernNumber;
    public int fansNumber;
    public int dynamicNumber;
    public List<UserProductionBean> studentWorks;
    public YiXiuUser userInfo;
    public int borderId;
    public boolean concerned;
    public boolean myfans;
    public int newMessage;
    public long vipEnd;
    public long vipStart;
    public int type;
    public int vip;
}
