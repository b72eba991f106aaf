/*
 * Two serializable login and registration flags, both false until set.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;

public class UserLoginMsg implements Serializable {

    public boolean isUserLogin = false;
    public boolean isRegister = false;
}
