/*
 * Declares three fetches as rx.Observable<String> streams; getCourseFragInfo takes a boxed
 * classifyId, which may therefore be null.
 */
package com.daltedor.yixiuge.appdomain.repository;

import rx.Observable;

public interface ClassifyFragRepository {

    Observable<String> getClassifyFragData(String token);

    Observable<String> getMymessage(int page);

    Observable<String> getCourseFragInfo(Integer classifyId,int page);
}
