package com.daltedor.yixiuge.bean;

import java.io.Serializable;

/**
 * A row of the follow or fans list. Also posted empty on EventBus when the notice screen closes.
 */
public class FansBean implements Serializable {
    public long userId;
    public String avatar;
    public String nickName;
    public String content;
    public boolean myFans;//互相关注
    public boolean hasConcerned;//已关注
}
