/*
 * Serializable login result that starts with status 200, a failure message and a new YiXiuUser, so
 * an unfilled result pairs code 200 with the failure text.
 */
package com.daltedor.yixiuge.bean;

import com.daltedor.yixiuge.appdata.entity.YiXiuUser;

import java.io.Serializable;

public class LoginDataBean implements Serializable{
    public int statusCode = 200;
    public String message = "登录失败，请重试";
    public YiXiuUser yiXiuUser = new YiXiuUser();
}
