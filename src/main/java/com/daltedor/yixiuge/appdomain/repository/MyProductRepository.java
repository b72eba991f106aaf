/*
 * Declares the user's home page, works and dynamic lists, plus sharing and production praise, each
 * as an rx.Observable<String>.
 */
package com.daltedor.yixiuge.appdomain.repository;

import rx.Observable;

public interface MyProductRepository {

    /**
     * nowPosition is a long rather than an int page.
     */
    Observable<String> getUserHomePage(String token, long nowPosition, boolean needClear);

    /**
     * realPage and classesId are boxed, so either may be null.
     */
    Observable<String> getStudentWorksList(String token, Integer realPage, int pageSize, Long classesId);

    Observable<String> getDynaimcList(String authorization, Integer valueOf, int pageSize, Long userId,int type);

    Observable<String> collectionShare(String authorization,long userId,int type);

    Observable<String> sendProductionPraise(long workId,String token);
}
