/*
 * Declares one fetch by token and a boxed, nullable position, returned as an
 * rx.Observable<String>.
 */
package com.daltedor.yixiuge.appdomain.repository;

import rx.Observable;

public interface HomeWorkFragRepository {
    Observable<String> getHomeWorkFragData(String token, Integer position);
}
