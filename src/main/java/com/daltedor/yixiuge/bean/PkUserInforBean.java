/*
 * Serializable user summary with an id, an avatar and a username.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;

public class PkUserInforBean implements Serializable {
    public long id;
    public String avatar;//用户头像
    public String username;//昵称
}
