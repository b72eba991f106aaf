/*
 * Declares a paged moment-list fetch and a moment deletion, each as an rx.Observable<String>.
 */
package com.daltedor.yixiuge.appdomain.repository;

import rx.Observable;

public interface MomentListRepository {

    Observable<String> fetchMomentListData(int realPage, int pageSize, long photoId, String token);

    Observable<String> deleteMomentData(int type,long userId,String token);
}
