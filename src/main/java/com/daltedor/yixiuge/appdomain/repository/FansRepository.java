/*
 * Declares fetches of fan and related lists, plus follow and unfollow of a user, each as an
 * rx.Observable<String>.
 */
package com.daltedor.yixiuge.appdomain.repository;

import rx.Observable;

public interface FansRepository {
    /**
     * page is a boxed Integer and may be null.
     */
    Observable<String> getFansListData(Integer page, int pageSize, String token, long classifyId, String type);

    Observable<String> getCondListData(Integer page, int pageSize, String token, long id, String s);

    Observable<String> doFollowFrinds(long userId,String token);

    Observable<String> cancelFollowFrinds(long userId,String token);


}
