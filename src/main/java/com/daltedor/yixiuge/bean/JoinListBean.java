/*
 * Serializable entry holding an id, a numeric user field and an avatar string.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;

public class JoinListBean implements Serializable {
    public long id;
    public long user;
    public String avatar;
}
