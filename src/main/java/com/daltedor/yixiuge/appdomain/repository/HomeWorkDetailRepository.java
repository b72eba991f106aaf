/*
 * Declares the homework-detail fetch, its production list and praise sending, each returned as an
 * rx.Observable<String>.
 */
package com.daltedor.yixiuge.appdomain.repository;

import rx.Observable;

public interface HomeWorkDetailRepository {

    Observable<String> getHomeWorkDetailData(long titId);

    Observable<String> getProductionListData(int i, int type, long workIdStrings);

    Observable<String> sendPraise(long id, int type, long user, String token);
}
