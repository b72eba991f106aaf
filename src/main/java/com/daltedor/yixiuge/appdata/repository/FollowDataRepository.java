/*
 * Sends follow and unfollow requests for one user as Observable<String> calls that run only when
 * subscribed. Each call builds its own Retrofit with the scalars converter ahead of Gson, so the
 * result is the raw response text. FansDataRepository extends this class and inherits both calls.
 */
package com.daltedor.yixiuge.appdata.repository;

import android.app.Application;

import com.daltedor.yixiuge.appdata.DataService.JsonCommonService;
import com.daltedor.yixiuge.appdomain.repository.FollowRepository;

import javax.inject.Inject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import rx.Observable;

/**
 * Follow and unfollow of one user.
 */
public class FollowDataRepository implements FollowRepository {
    private Application application;

    /**
     * Injected with the Application; FansDataRepository passes its own up through this
     * constructor.
     */
    @Inject
    public FollowDataRepository(Application application) {
        this.application = application;
    }

    /**
     * The service takes the token before the user id, the reverse of this method's parameter
     * order.
     */
    @Override
    public Observable<String> doFollowFrinds(long userId, String token) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.doFollowFrind(token, userId);
    }

    /**
     * Mirrors doFollowFrinds: same argument swap, different service method.
     */
    @Override
    public Observable<String> cancelFollowFrinds(long userId, String token) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.cancelFollowFrind(token, userId);
    }
}
