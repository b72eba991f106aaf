package com.daltedor.yixiuge.appdata.utils;

import java.util.regex.Pattern;

/**
 * 字符串工具类
 */
public class StringUtil {
    //汉字
    private static final Pattern CHINESE = Pattern.compile("[\u4e00-\u9fa5]");
    //汉字、字母、数字以外的字符
    private static final Pattern SPECIAL = Pattern.compile("[^a-zA-Z0-9\u4e00-\u9fa5]");

    /**
     * 判断字符串是否为空: null, blank, or the text "null" (what "" + a null value gives)
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
    }

    /**
     * 获取字符数: a Chinese character counts 2, any other character 1
     */
    public static int getWordCount(String str) {
        int count = 0;
        for (int i = 0; i < str.length(); i++) {
            if (CHINESE.matcher(String.valueOf(str.charAt(i))).matches()) {
                count += 2;
            } else {
                count += 1;
            }
        }
        return count;
    }

    /**
     * 是否包含特殊字符(汉字、字母、数字以外的字符)
     */
    public static boolean isConSpeCharacters(String str) {
        return SPECIAL.matcher(str).find();
    }
}
