/*
 * Serves the home screen's requests by building a Retrofit client on each call and forwarding to
 * JsonCommonService, returning the raw reply as an Observable of String. The three methods share
 * no request state, so they can be called in any order. Each network call starts only when its
 * Observable is subscribed.
 */
package com.daltedor.yixiuge.appdata.repository;

import android.app.Application;

import com.daltedor.yixiuge.appdata.DataService.JsonCommonService;
import com.daltedor.yixiuge.appdomain.repository.HomeFragRepository;

import javax.inject.Inject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import rx.Observable;

public class HomeFragDataRepository implements HomeFragRepository {
    private Application application;

    @Override
    public Observable<String> getHomeFragData(Integer user_id) {
        // A fresh Retrofit client is built on every call. Retrofit rejects a base address that
        // does not end with a slash, so that trailing slash must stay.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")              //配置请求服务器地址
                .addConverterFactory(ScalarsConverterFactory.create())      //String类型解析
                .addConverterFactory(GsonConverterFactory.create())         //转成json数据
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())   //解决实现Rxjava,否则无法返回hObservable<String> 否则会返回一个call
                .build();
        JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);
        // The home data comes from the service method VersionUpdateInfo, and a null user_id is
        // forwarded unchanged.
        return jsonCommonService.VersionUpdateInfo(user_id);
    }

    /**
     * This constructor sits between the methods, but it is the one Dagger calls through
     * HomeFragDataRepository_Factory.
     */
    @Inject
    public HomeFragDataRepository(Application application) {
        this.application = application;
    }

    @Override
    public Observable<String> getHomeLoadMore(Integer id) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")              //配置请求服务器地址
                .addConverterFactory(ScalarsConverterFactory.create())      //String类型解析
                .addConverterFactory(GsonConverterFactory.create())         //转成json数据
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())   //解决实现Rxjava,否则无法返回hObservable<String> 否则会返回一个call
                .build();
        //创建一个操作类
        JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);
        // id is a boxed Integer, so null reaches the service without any check.
        return jsonCommonService.getHomeLoadMore(id);
    }

    @Override
    public Observable<String> getHomeH5(long id) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")              //配置请求服务器地址
                .addConverterFactory(ScalarsConverterFactory.create())      //String类型解析
                .addConverterFactory(GsonConverterFactory.create())         //转成json数据
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())   //解决实现Rxjava,否则无法返回hObservable<String> 否则会返回一个call
                .build();
        //创建一个操作类
        JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);
        // getHomeH5 takes a long id, unlike the Integer ids of the other two methods.
        return jsonCommonService.getHomeH5(id);
    }
}
