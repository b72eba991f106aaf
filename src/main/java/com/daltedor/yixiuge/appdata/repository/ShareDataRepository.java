/*
 * Implements ShareRepository with a single call. It builds a Retrofit client for the fixed base
 * URL and returns JsonCommonService.shareData as a raw Observable<String>, and it holds the
 * injected Application.
 */
package com.daltedor.yixiuge.appdata.repository;

import android.app.Application;

import com.daltedor.yixiuge.appdata.DataService.JsonCommonService;
import com.daltedor.yixiuge.appdomain.repository.ShareRepository;

import javax.inject.Inject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import rx.Observable;

public class ShareDataRepository implements ShareRepository {
    /**
     * Application set by the injected constructor below.
     */
    private Application application;

    @Override
    public Observable<String> getShareData(long newsId,String op,String token) {
        // Scalars is registered before Gson so String replies stay raw text. No scheduler is set,
        // so the request runs on the subscribing thread once the Observable is subscribed.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        // The argument order changes here: the repository method takes newsId, op and token, but
        // the service takes the token first, then newsId and op.
        return service.shareData(token,newsId,op);
    }

    @Inject
    public ShareDataRepository(Application application) {
        this.application = application;
    }
}
