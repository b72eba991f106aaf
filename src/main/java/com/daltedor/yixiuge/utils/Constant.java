/*
 * Relative folder names for stored files; RECORD_PATH joins ROOT_PATH with the record folder,
 * giving yixiuge/record/.
 */
package com.daltedor.yixiuge.utils;

class Constant {

    public static class FilePath {
        /**
         * 根目录
         */
        public static final String ROOT_PATH = "yixiuge/";
        /**
         * 录音存放文件夹的目录
         */
        public static final String RECORD_PATH = ROOT_PATH+"record/";

        public static final String RECORD_DIR="record/";
    }
}
