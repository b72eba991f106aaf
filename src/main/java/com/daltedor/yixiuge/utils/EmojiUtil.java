/*
 * Rewrites a string so each flagged char appears as its lowercase hex value in braces, and every
 * other char is copied unchanged; getString walks the input one char at a time and asks
 * isEmojiCharacter about each.
 */
package com.daltedor.yixiuge.utils;

public class EmojiUtil {

    public static String getString(String input) {
        String outStr = "";
        int len = input.length();
        for (int i = 0; i < len; i++) {
            char c = input.charAt(i);
            if (isEmojiCharacter(c)) {
                String code = "{" + Integer.toHexString(c) + "}";
                outStr += code;
            } else {
                outStr += c;
            }
        }
        return outStr;

    }

    /**
     * A char holds at most 0xFFFF, so the flagged values are controls other than tab, LF and CR,
     * the surrogate halves D800–DFFF, and FFFE and FFFF; an emoji stored as a surrogate pair
     * becomes two codes.
     */
    private static boolean isEmojiCharacter(char codePoint) {
        return !((codePoint == 0x0) || (codePoint == 0x9)
                || (codePoint == 0xA) || (codePoint == 0xD)
                || ((codePoint >= 0x20) && (codePoint <= 0xD7FF))
                || ((codePoint >= 0xE000) && (codePoint <= 0xFFFD))
                || ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF)));
    }
}
