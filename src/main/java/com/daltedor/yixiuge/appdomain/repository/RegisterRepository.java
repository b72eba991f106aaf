/*
 * Declares registration, the SMS code request and the registered-number check, each as an
 * rx.Observable<String>.
 */
package com.daltedor.yixiuge.appdomain.repository;

import rx.Observable;

public interface RegisterRepository {
    /**
     * 注册数据
     */
    Observable<String> sendRegister(String authorization, String password, String nickname);

    /**
     * Takes only the phone number, with no token.
     */
    Observable<String> getRegisterShortMsg(String phonenum);

    Observable<String> isRegister(String phonenum);



}
