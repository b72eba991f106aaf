/*
 * Declares search, invitation, join and live-course queries, following an activity and order-code
 * lookup, each as an rx.Observable<String>.
 */
package com.daltedor.yixiuge.appdomain.repository;

import rx.Observable;

public interface SearchRepository {
    /**
     * keywordes is a boxed Integer, not a String, so it may be null.
     */
    Observable<String> getClassifyDetailData(Integer keywordes, String classify, String s);

    Observable<String> getCourseDetailData(Integer keywordes,String token,String s);

    Observable<String> getInvatationDialogData(long courseId,String token);

    Observable<String> getIsJoinCourseDetail(long courseId,String token);

    Observable<String> addConcer(long activityId,String token);

    Observable<String> getOrderCode(String token,String code);

    Observable<String> getLiveCourseDetail(long courseId,String token);

    Observable<String> liveCoursePay(String authorization, long courseId);
}
