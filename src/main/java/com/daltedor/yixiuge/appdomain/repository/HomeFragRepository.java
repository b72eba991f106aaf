/*
 * Declares the home screen's page load, load-more and category fetches, each as an
 * rx.Observable<String>.
 */
package com.daltedor.yixiuge.appdomain.repository;

import rx.Observable;

public interface HomeFragRepository {

    Observable<String> getHomeFragData(Integer page);

    Observable<String> getHomeLoadMore(Integer page);

    Observable<String> getHomeH5(long categorys);
}
