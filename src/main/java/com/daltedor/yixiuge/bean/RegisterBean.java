/*
 * Serializable registration result that starts unsuccessful, with a failure message.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;

public class RegisterBean implements Serializable{
    public boolean success = false;
    public String message = "注册失败，请重试";
}
