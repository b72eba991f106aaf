/*
 * Declares the work-detail fetch, a student works list, praise and item deletion, each as an
 * rx.Observable<String>.
 */
package com.daltedor.yixiuge.appdomain.repository;

import rx.Observable;

public interface WorkDetailRepository {

    Observable<String> getWorkDetailDataInfo(long isPartPractice);

    /**
     * realPage is a boxed Integer and may be null.
     */
    Observable<String> getStudentWorksList(Integer realPage, int pageSize, long studentId, String token);

    /**
     * userId is a String here, unlike the long user ids elsewhere.
     */
    Observable<String> sendPraise(long workId,String userId);

    Observable<String> deleteItem(long userId,String token);

}
