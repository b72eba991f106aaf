/*
 * Builds one Retrofit-backed JsonCommonService on the first call to getApiService and returns that
 * same instance afterwards. The scalars converter is added before Gson, so Retrofit uses it for
 * String and primitive reply types and falls back to Gson for other types. The RxJava call adapter
 * lets service methods return Observables, which BasePresenter.addSubscription can then schedule.
 */
package com.daltedor.yixiuge.base;

import com.daltedor.yixiuge.appdata.DataService.JsonCommonService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * One shared JsonCommonService for the presenters built on BasePresenter, made the same way the
 * repositories make theirs.
 */
public class AppRetrofitClient {

    private static JsonCommonService apiService;

    public static JsonCommonService getApiService() {
        if (apiService == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl("http://api.example:9527/appServer/")
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            apiService = retrofit.create(JsonCommonService.class);
        }
        return apiService;
    }
}
