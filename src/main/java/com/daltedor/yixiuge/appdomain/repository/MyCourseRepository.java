/*
 * Declares listing, collecting, deleting and cancelling the user's courses, each as an
 * rx.Observable<String>.
 */
package com.daltedor.yixiuge.appdomain.repository;

import rx.Observable;

public interface MyCourseRepository {

    /**
     * page is boxed and may be null, while position is a primitive int.
     */
    Observable<String> getMyCourseList(Integer page,int position, String token);

    Observable<String> getMyCollectCourses(Integer page,int pageSize, String token);

    Observable<String> deleteMyCourse(long courseId,String token);

    Observable<String> cancelMyCourse(long courseId,String token);
}
