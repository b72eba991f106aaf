package com.daltedor.yixiuge.bean;

import java.io.Serializable;

/**
 * "data" of the version check. version is compared as text with the installed versionName.
 */
public class ApkVersionInfoBean implements Serializable {
    public String version;//版本号
    public String info;//更新说明
    public boolean force;//是否强制更新
    public String downloadUrl;//下载地址
}
