/*
 * Implements SplashRepository with four network calls: a version check, collectCardActy,
 * auto-login by token and a gold query. Each builds its own Retrofit client against the same fixed
 * base URL and returns the JsonCommonService Observable<String> without changing it. The calls are
 * independent, so none relies on another having run first, and the only shared state is the
 * injected Application.
 */
package com.daltedor.yixiuge.appdata.repository;

import android.app.Application;

import com.daltedor.yixiuge.appdata.DataService.JsonCommonService;
import com.daltedor.yixiuge.appdomain.repository.SplashRepository;

import javax.inject.Inject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import rx.Observable;

public class SplashDataRepository implements SplashRepository {
    /**
     * Application supplied by the injected constructor.
     */
    private Application application;

    @Inject
    public SplashDataRepository(Application application) {
        this.application = application;
    }

    @Override
    public Observable<String> checkVersionUpdate() {
        // The scalars converter comes before Gson, so the String reply is delivered as raw text.
        // Nothing is sent until the returned Observable is subscribed, and the request runs on the
        // subscribing thread.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        // No token is passed, so this call needs no logged-in user.
        return service.fetchVersionUpdateInfo();
    }

    @Override
    public Observable<String> collectCardActy() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        // Like the version check, this call takes no arguments and sends no token.
        return service.collectCardActy();
    }

    @Override
    public Observable<String> userAutoLogin(String token) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        // The token is the only thing sent. The reply is returned as a raw string for the caller
        // to parse.
        return service.userAutoLogin(token);
    }

    @Override
    public Observable<String> getGoldsMoney(String token, int type) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        // Uses the same getGolds service method that ReceiverAddressDataRepository.getGolds calls,
        // with type forwarded unchanged.
        return service.getGolds(token, type);
    }
}
