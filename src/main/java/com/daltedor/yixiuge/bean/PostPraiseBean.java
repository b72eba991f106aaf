/*
 * Serializable praise entry that pairs an avatar with a user id.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;

public class PostPraiseBean implements Serializable {
    public String avatar;//用户头像
    public long userId;//userID
}
