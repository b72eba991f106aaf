package com.daltedor.yixiuge.appdata.common;

import android.text.TextUtils;

/**
 * 图片地址工具. The server hands out full image URLs; a bare object key is put behind the image
 * host the uploads are published under.
 */
public class YIXIUImageUtil {
    private static final String IMAGE_HOST = "http://images.cdn.example/";
    //缩略图处理参数(OSS图片处理)
    private static final String SMALL_IMAGE_PROCESS = "?x-oss-process=image/resize,m_lfit,h_200,w_200";

    /**
     * 获取图片完整地址
     */
    public static String getLoadImgUrl(String url) {
        if (TextUtils.isEmpty(url) || url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return IMAGE_HOST + url;
    }

    /**
     * 获取缩略图地址
     */
    public static String getSmallLoadImgUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        return getLoadImgUrl(url) + SMALL_IMAGE_PROCESS;
    }
}
