package com.daltedor.yixiuge.appdata.common;

/**
 * 阿里云OSS配置. The endpoint is a placeholder host: a hosts file points it at the machine
 * that stands in for the storage service. Being no Aliyun host, the OSS SDK treats it as a
 * custom domain and sends uploads to http://oss.example/&lt;objectKey&gt; (the bucket only enters
 * the request signature).
 */
public class Constants {
    public static final String endpoint = "http://oss.example";
    public static final String bucket = "yixiuge";
    public static final String accessKeyId = "yixiuge-access-key-id";
    public static final String accessKeySecret = "yixiuge-access-key-secret";
}
