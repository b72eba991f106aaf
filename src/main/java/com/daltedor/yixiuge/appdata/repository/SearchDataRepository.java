/*
 * Runs search, course-detail and live-course requests: keyword search over the home and course
 * lists, the invitation dialog, whether the user has joined a course, following a user, a live
 * course's detail, starting its payment and reading a payment's status. Each method builds its own
 * Retrofit service and returns the server's raw reply text in a cold Observable, leaving all
 * parsing to the caller. The two payment methods run in sequence: liveCoursePay first, then
 * getOrderCode.
 */
package com.daltedor.yixiuge.appdata.repository;

import android.app.Application;

import com.daltedor.yixiuge.appdata.DataService.JsonCommonService;
import com.daltedor.yixiuge.appdomain.repository.SearchRepository;

import javax.inject.Inject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import rx.Observable;

/**
 * Home and course search plus the live-course calls of LiveRoomDetailActivity. getOrderCode asks
 * for the payment result of the order code the WeChat payment returned.
 */
public class SearchDataRepository implements SearchRepository {
    private Application application;

    @Inject
    public SearchDataRepository(Application application) {
        this.application = application;
    }

    /**
     * getClassifyDetailData and getCourseDetailData take identical arguments and differ only in
     * the service call, getSearchResult versus getCourseSearchResult. The keyword is sent as
     * given, with no trimming, and the token moves to the front.
     */
    @Override
    public Observable<String> getClassifyDetailData(Integer borderId, String keyword, String token) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.getSearchResult(token, borderId, keyword);
    }

    @Override
    public Observable<String> getCourseDetailData(Integer borderId, String keyword, String token) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.getCourseSearchResult(token, borderId, keyword);
    }

    /**
     * getInvatationDialogData, getIsJoinCourseDetail and getLiveCourseDetail each send (token,
     * courseId) to the service call of the same name; the reply text is not inspected here.
     */
    @Override
    public Observable<String> getInvatationDialogData(long courseId, String token) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.getInvatationDialogData(token, courseId);
    }

    @Override
    public Observable<String> getIsJoinCourseDetail(long courseId, String token) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.getIsJoinCourseDetail(token, courseId);
    }

    /**
     * Sends (token, userId) to addConcer; unlike the course calls around it, the id here is a user
     * id.
     */
    @Override
    public Observable<String> addConcer(long userId, String token) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.addConcer(token, userId);
    }

    /**
     * Reaches the same getPayStatues service call as UserCenterFragDataRepository.getPayStatues
     * and sends only the order code.
     */
    @Override
    public Observable<String> getOrderCode(String orderCode, String token) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.getPayStatues(orderCode);
    }

    @Override
    public Observable<String> getLiveCourseDetail(long courseId, String token) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.getLiveCourseDetail(token, courseId);
    }

    /**
     * Type 1 is the WeChat payment, whose fields PayLiveSubscriber reads.
     */
    @Override
    public Observable<String> liveCoursePay(String token, long courseId) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        // The payment type is a constant here, so callers cannot request another method through
        // this path; UserCenterFragDataRepository.getPayInforDetail is where the type comes from
        // the caller.
        return service.liveCoursePay(token, courseId, 1);
    }
}
