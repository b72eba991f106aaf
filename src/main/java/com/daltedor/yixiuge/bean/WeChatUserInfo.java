/*
 * Serializable profile fields with lowercase names: openid, nickname, an int sex code, language,
 * city, province, country, headimgurl and unionid.
 */
package com.daltedor.yixiuge.bean;

import java.io.Serializable;

public class WeChatUserInfo implements Serializable {

    public String openid;
    public String nickname;
    public int sex;
    public String language;
    public String city;
    public String province;
    public String country;
    public String headimgurl;
    public String unionid;
}
