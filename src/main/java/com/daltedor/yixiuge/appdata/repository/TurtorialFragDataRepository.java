/*
 * Implements TurtorialRepository with four read calls: coursePerDay, a video list by catory, a
 * live course list and a live course detail. Each method builds its own Retrofit client against
 * one fixed base URL, creates the JsonCommonService proxy and returns its Observable<String>
 * unchanged. Because the calls share no state besides the injected Application, they can be called
 * in any order.
 */
package com.daltedor.yixiuge.appdata.repository;

import android.app.Application;

import com.daltedor.yixiuge.appdata.DataService.JsonCommonService;
import com.daltedor.yixiuge.appdomain.repository.TurtorialRepository;

import javax.inject.Inject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import rx.Observable;

public class TurtorialFragDataRepository implements TurtorialRepository {
    /**
     * Application supplied by the injected constructor.
     */
    private Application application;

    @Inject
    public TurtorialFragDataRepository(Application application) {
        this.application = application;
    }

    @Override
    public Observable<String> coursePerDay() {
        // Scalars is registered ahead of Gson so String replies are not parsed. The request is
        // sent only when the Observable is subscribed, on the subscribing thread.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        // Takes no token or parameters and forwards the service Observable as it is.
        return service.coursePerDay();
    }

    @Override
    public Observable<String> getVideoList(String token, long catory) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        // This maps onto the service method getVideoListTur, not a method named getVideoList,
        // passing the token and the long catory in that order.
        return service.getVideoListTur(token, catory);
    }

    /**
     * 直播列表
     */
    @Override
    public Observable<String> getLiveCourseList(String token) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        // Only the token is sent, and the list reply is returned as a raw string.
        return service.getLiveCourseList(token);
    }

    /**
     * 直播详情
     */
    @Override
    public Observable<String> getLiveCourseDetail(String token, long liveId) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        // The token and the long liveId go to the service in that order; the detail reply is not
        // parsed here.
        return service.getLiveCourseDetail(token, liveId);
    }

}
