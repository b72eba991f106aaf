/*
 * Builds the fan and followed-user list requests as Observable<String> calls that are sent only on
 * subscription, with a fresh Retrofit each time. Being a subclass of FollowDataRepository, one
 * injected instance serves both lists and the follow actions.
 */
package com.daltedor.yixiuge.appdata.repository;

import android.app.Application;

import com.daltedor.yixiuge.appdata.DataService.JsonCommonService;
import com.daltedor.yixiuge.appdomain.repository.FansRepository;

import javax.inject.Inject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import rx.Observable;

/**
 * Fan and followed-user lists; follow / unfollow are FollowDataRepository's. keyword filters the
 * list by name; an empty keyword lists everyone.
 */
public class FansDataRepository extends FollowDataRepository implements FansRepository {

    @Inject
    public FansDataRepository(Application application) {
        // The Application goes up to FollowDataRepository, which holds it.
        super(application);
    }

    /**
     * Arguments are reordered for the service to token, userId, keyword, borderId, pageSize, while
     * this method takes borderId and pageSize first. A null borderId is passed on as null.
     */
    @Override
    public Observable<String> getFansListData(Integer borderId, int pageSize, String token, long userId, String keyword) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.getFansList(token, userId, keyword, borderId, pageSize);
    }

    /**
     * Same argument reordering and paging as getFansListData, but for the followed-user list of
     * userId.
     */
    @Override
    public Observable<String> getCondListData(Integer borderId, int pageSize, String token, long userId, String keyword) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.getConcernedList(token, userId, keyword, borderId, pageSize);
    }
}
