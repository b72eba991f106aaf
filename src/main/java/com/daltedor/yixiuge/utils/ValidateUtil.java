/*
 * Checks user input for passwords, phone numbers, codes and nicknames; the password and nickname
 * checks show a short toast for the first rule that failed and return false.
 */
package com.daltedor.yixiuge.utils;

import android.text.TextUtils;
import android.widget.Toast;

import com.daltedor.yixiuge.appdata.utils.StringUtil;

public class ValidateUtil {

    /**
     * 验证密码输入格式
     * 数字字母组合 8-16位
     */
    public static boolean validatePswFormat(String psw) {
        // The two lookaheads reject all-digit and all-letter input, and the class allows only
        // ASCII letters and digits, 8 to 16 of them: abc12345 passes, 12345678 fails.
        String regex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$";
        // 密码禁止为空
        if (TextUtils.isEmpty(psw)) {
            CustomToast.showToast("请输入密码", Toast.LENGTH_SHORT);
            return false;
        }
        // 密码满足正则条件（数字字母组合）
        else if (!psw.matches(regex)) {
            CustomToast.showToast("请输入数字和字母", Toast.LENGTH_SHORT);
            return false;
        }
        // 密码6~16位之内
        else if (psw.length() < 6 || psw.length() > 16) {
            CustomToast.showToast("密码长度为6~16", Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }

    public static boolean checkPhoneNum(String phone) {
        // Only the length is checked, so any 11 characters pass.
        return !TextUtils.isEmpty(phone) && phone.length() == 11;
    }

    public static boolean checkValidateCode(String code) {
        return !TextUtils.isEmpty(code);
    }

    /**
     * 验证注册昵称是否规范
     */
    private boolean validateRegisterChar(String string) {
        if (!TextUtils.isEmpty(string)) {
            int num = StringUtil.getWordCount(string);
            // Length is checked before special characters, so an over-long name only gets the
            // length message.
            if (num > 14 || num < 2) {
                CustomToast.showToast("请输入2-14个字符(1-7个汉字)", Toast.LENGTH_SHORT);
                return false;
            } else if (StringUtil.isConSpeCharacters(string)) { // 昵称是否包含特殊字符
                CustomToast.showToast("请勿输入特殊字符", Toast.LENGTH_SHORT);
                return false;
            }
        } else {
            CustomToast.showToast("请输入昵称", Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }
}
