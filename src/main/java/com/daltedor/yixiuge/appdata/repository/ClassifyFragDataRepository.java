/*
 * Loads the classification home page, the courses of one category and a page of the picture-text
 * list. Each comes back as an Observable<String> that sends nothing until subscribed, from a
 * Retrofit built for that call alone over JsonCommonService. Values pass straight through, except
 * that the sub-category is pinned to 0 and the home page call takes no arguments at all.
 */
package com.daltedor.yixiuge.appdata.repository;

import android.app.Application;

import com.daltedor.yixiuge.appdata.DataService.JsonCommonService;
import com.daltedor.yixiuge.appdomain.repository.ClassifyFragRepository;

import javax.inject.Inject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import rx.Observable;

/**
 * Course classification page and its picture-text list.
 */
public class ClassifyFragDataRepository implements ClassifyFragRepository {
    private Application application;

    @Inject
    public ClassifyFragDataRepository(Application application) {
        this.application = application;
    }

    /**
     * course/homepage takes no parameters; param is not sent.
     */
    @Override
    public Observable<String> getClassifyFragData(String param) {
        // The scalars converter is registered before Gson, so the returned String is the raw
        // response text and not a Gson parse.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.getClassifyFragData();
    }

    /**
     * Courses of one category, without a sub-category.
     */
    @Override
    public Observable<String> getMymessage(int category) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        // Reuses the service method that ClassifyDetailDataRepository.getMymessage calls, with 0
        // in the sub-category slot.
        return service.getMyClassData(category, 0);
    }

    /**
     * borderId is a nullable Integer passed through unchanged with pageSize; the service takes
     * them in that same order.
     */
    @Override
    public Observable<String> getCourseFragInfo(Integer borderId, int pageSize) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.getCourseTextFragData(borderId, pageSize);
    }
}
