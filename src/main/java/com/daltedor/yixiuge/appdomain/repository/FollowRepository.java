/*
 * Declares follow and unfollow of a user by id with a token, each returned as an
 * rx.Observable<String>.
 */
package com.daltedor.yixiuge.appdomain.repository;

import rx.Observable;

public interface FollowRepository {
        Observable<String> doFollowFrinds(long userId,String token);

        Observable<String> cancelFollowFrinds(long userId,String token);
}
