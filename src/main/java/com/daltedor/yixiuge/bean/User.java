package com.daltedor.yixiuge.bean;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONObject;

public class User implements Serializable {
    public String userPhoto;
    public String password;
    public String gender;
    public int isFirstLogin;// 用户是否是第一次登陆
    public String userName;
    public String loginTime;//登录时间
    public int loginType;
    public String phone;
    public String userId;
    public String extra;
    public String userAddress;
    public String userArea;
    public String isCurrent;
    public String fruitId;
    public String sessionId;
    public int unreadMessageCount;//未读的消息数

    public int fruitNum;

    /**
     * Does nothing on a null object. Missing keys give 0 from optInt and are turned into "" for
     * strings.
     */
    public void initFromUserInfoJson(JSONObject valueObj) {
        if (valueObj == null) return;
        JSONObject homeObj = valueObj.optJSONObject("home");
        int drawMsg = homeObj.optInt("drawMsg");
        int fruitMsg = homeObj.optInt("fruitMsg");
        int newFriendMsg = homeObj.optInt("newFriendMsg");

        JSONObject tObj = valueObj.optJSONObject("value");
        this.userAddress = FilterNullEmptyString(tObj.optString("address"));
        this.userArea = FilterNullEmptyString(tObj.optString("area"));
        this.fruitNum = tObj.optInt("fruit");
        // A missing or empty gender counts as "男", so it is stored as "0".
        this.gender = getGenderStr(OptGenderStr(tObj));
        this.userName = FilterNullEmptyString(tObj.optString("nickName"));
        this.userPhoto = FilterNullEmptyString(tObj.optString("photoUrl"));
        // Total unread count is drawMsg + fruitMsg + newFriendMsg, e.g. 2 + 0 + 3 = 5.
        this.unreadMessageCount = drawMsg + fruitMsg + newFriendMsg;
        this.phone = FilterNullEmptyString(tObj.optString("phone"));
        this.userId = FilterNullEmptyString(tObj.optString("userId"));
        this.fruitId = FilterNullEmptyString(tObj.optString("fruitId"));
        this.sessionId = FilterNullEmptyString(tObj.optString("sessionId"));

    }

    /**
     * Maps null and the literal text "null" to "" and keeps every other value as it is.
     */
    private String FilterNullEmptyString(String input) {
        if (input == null || "null".equals(input)) return "";
        return input;
    }

    private String OptGenderStr(JSONObject valueObj) {
        String gender = FilterNullEmptyString(valueObj.optString("gender"));
        if (TextUtils.isEmpty(gender))
            gender = "男";
        return gender;
    }

    /**
     * Only "男" gives "0"; any other text, such as "女", gives "1".
     */
    private String getGenderStr(String genderStr) {
        return "男".equals(genderStr) ? "0" : "1";
    }
}
