/*
 * Declares phone login and several third-party login flows, each returning its response as an
 * rx.Observable<String>.
 */
package com.daltedor.yixiuge.appdomain.repository;

import rx.Observable;

public interface LoginRepository {

    /**
     * requestLogin
     */
    Observable<String> userLogin(String phone, int type, String password);

    /**
     * expireTimeInMilis is passed as a String rather than a number, so any conversion happens on
     * the other side.
     */
    Observable<String> qqLogin(String openId, String accessToken, String expireTimeInMilis, String nickname, int gender, String avatar, String city);

    Observable<String> fetchWeChatInfo(String appId, String appSecret, String code, String grantType);

    Observable<String> fetchWeChatUserInfo(String accessToken, String openId);

    Observable<String> wechatLogin(String openId, String nickname, String location, String gender, String avatar);

    /**
     * sex is an int while gender is a String, so both forms are passed together.
     */
    Observable<String> thirdPartyLogin(int sex, String openid, int type, String nickname, String location, String gender, String avatar);
}
