/*
 * Declares logout and the phone and WeChat binding updates, each as an rx.Observable<String>.
 */
package com.daltedor.yixiuge.appdomain.repository;

import rx.Observable;

public interface SettingRepository {

    Observable<String> userLogOut(String token);

    /**
     * Takes the phone, the verification value and the password as separate Strings.
     */
    Observable<String> updateUserPhone(String token, String phone, String yanZheng, String password);

    Observable<String> updateUserweichat(String token,String phone,String password);
}
