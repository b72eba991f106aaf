/*
 * Declares auto-login, the version check, card activity and coin queries. checkVersionUpdate and
 * collectCardActy take no token.
 */
package com.daltedor.yixiuge.appdomain.repository;

import rx.Observable;

public interface SplashRepository {

    Observable<String> userAutoLogin(String token);

    Observable<String> checkVersionUpdate();

    Observable<String> collectCardActy();

    Observable<String> getGoldsMoney(String token,int type);
}
