/*
 * Declares one share-data fetch by id, token and type String.
 */
package com.daltedor.yixiuge.appdomain.repository;

import rx.Observable;

public interface ShareRepository {
    Observable<String> getShareData(long id,String token,String type);
}
