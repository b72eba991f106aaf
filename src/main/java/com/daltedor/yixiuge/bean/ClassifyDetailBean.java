package com.daltedor.yixiuge.bean;

import java.io.Serializable;

/**
 * A user row of the search result.
 */
public class ClassifyDetailBean implements Serializable {
    public long userId;
    public String avatar;
    public String nickName;
    public String content;//签名
    public boolean hasConcerned;//已关注
    public boolean myFans;//互相关注
    public int borderId;
}
