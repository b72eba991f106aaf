/*
 * Lists, page by page, the courses a user has joined and the ones they collected, and removes a
 * course or a collection mark, each as one HTTP request. Each method builds its own Retrofit with
 * the scalars converter added before Gson, so a String reply comes back as the raw body text for
 * the caller to parse. The RxJava adapter wraps the call in a cold Observable that sends nothing
 * until it is subscribed. Nothing is stored between calls, so they may run in any order.
 */
package com.daltedor.yixiuge.appdata.repository;

import android.app.Application;

import com.daltedor.yixiuge.appdata.DataService.JsonCommonService;
import com.daltedor.yixiuge.appdomain.repository.MyCourseRepository;

import javax.inject.Inject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import rx.Observable;

/**
 * My courses and my collected courses, with delete and un-collect.
 */
public class MyCourseDataRepository implements MyCourseRepository {
    private Application application;

    @Inject
    public MyCourseDataRepository(Application application) {
        this.application = application;
    }

    @Override
    public Observable<String> getMyCourseList(Integer borderId, int pageSize, String token) {
        // Service paths resolve against this base, which must end in a slash or Retrofit throws; a
        // service path that begins with a slash would replace the base's path instead of extending
        // it.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        // The token moves from the last parameter to the first service argument, while borderId
        // and pageSize pass through unchanged.
        return service.getMyCoursesList(token, borderId, pageSize);
    }

    @Override
    public Observable<String> getMyCollectCourses(Integer borderId, int pageSize, String token) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.getMyCollectCourses(token, borderId, pageSize);
    }

    /**
     * deleteMyCourse and cancelMyCourse take the same (courseId, token) pair but call different
     * service methods, deleteMyCourse and cancleCourseCollect, so mixing up the two still
     * compiles.
     */
    @Override
    public Observable<String> deleteMyCourse(long courseId, String token) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.deleteMyCourse(token, courseId);
    }

    @Override
    public Observable<String> cancelMyCourse(long courseId, String token) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.cancleCourseCollect(token, courseId);
    }
}
