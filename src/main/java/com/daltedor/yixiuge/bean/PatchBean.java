/*
 * Serializable update descriptor of a download path, a hash, a version name and code, and a
 * creation time kept as a string.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;

public class PatchBean implements Serializable {
    public String patchUrl; //补丁下载路径
    public String md5Patch; //补丁md5
    public String appVersion; //最新版本名称
    public int versionCode; //最新版本号,如果为0则为最新版本
    public String createdDttm; //补丁创建时间
}
