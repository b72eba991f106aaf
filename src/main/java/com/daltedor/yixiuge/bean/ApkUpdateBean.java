package com.daltedor.yixiuge.bean;

import java.io.Serializable;

public class ApkUpdateBean implements Serializable {
    public String serverUrl;//下载地址
    public String versionName;
    public int versionCode;
    public String updateContent;//更新说明
    public boolean isForceUpdate;//是否强制更新
    public String createTime;
    public String fileSize;
    public String md5;
    /**
     * Set by DownloadService when the download starts.
     */
    public String downloadPath;
    public String fileName;
}
