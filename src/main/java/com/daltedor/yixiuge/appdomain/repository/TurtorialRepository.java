/*
 * Declares live-course listing, the per-day course, the video list and live-course detail, each as
 * an rx.Observable<String>.
 */
package com.daltedor.yixiuge.appdomain.repository;

import rx.Observable;

public interface TurtorialRepository {

    Observable<String> getLiveCourseList(String authorization);

    Observable<String> coursePerDay();

    Observable<String> getVideoList(String authorization,long courseId);

    Observable<String> getLiveCourseDetail(String authorization, long courseId);
}
