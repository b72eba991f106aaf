/*
 * Serializable public-field holder of a user id, nickname, photo URL and fruit count.
 */
package com.daltedor.yixiuge.appdomain.bean;

import java.io.Serializable;

public class RankListBean implements Serializable{
    public int fruitCount;
    public String nickName;
    public String photoUrl;
    public String userId;
}
