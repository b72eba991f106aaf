/*
 * Deletes files by path, skipping paths that are missing or name a directory; delete failures are
 * not reported.
 */
package com.daltedor.yixiuge.appdata.utils;

import java.io.File;
import java.util.List;

/**
 * 文件工具类
 */
public class FileUtlis {

    /**
     * 删除单个文件
     */
    public static void deleFile(String path) {
        File file = new File(path);
        if (file.exists() && file.isFile()) {
            file.delete();
        }
    }

    /**
     * 删除多个文件
     */
    public static void deleteFiles(List<String> paths) {
        for (String path : paths) {
            deleFile(path);
        }
    }
}
