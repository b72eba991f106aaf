/*
 * Lists and deletes a user's moments by forwarding each request to JsonCommonService through a
 * Retrofit client built on the call. Both methods return the server's raw reply as an Observable
 * of String. The request runs only once that Observable is subscribed.
 */
package com.daltedor.yixiuge.appdata.repository;

import android.app.Application;

import com.daltedor.yixiuge.appdata.DataService.JsonCommonService;
import com.daltedor.yixiuge.appdomain.repository.MomentListRepository;

import javax.inject.Inject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import rx.Observable;

public class MomentListDataRepository implements MomentListRepository {
    private Application application;

    /**
     * Supplied by MomentListDataRepository_Factory, which reads the Application from its provider
     * on every get().
     */
    @Inject
    public MomentListDataRepository(Application application) {
        this.application = application;
    }

    @Override
    public Observable<String> fetchMomentListData(int curpage, int pagesize, long id, String ticket) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")              //配置请求服务器地址
                .addConverterFactory(ScalarsConverterFactory.create())      //String类型解析
                .addConverterFactory(GsonConverterFactory.create())         //转成json数据
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())   //解决实现Rxjava,否则无法返回hObservable<String> 否则会返回一个call
                .build();
        //创建一个操作类
        JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);
        // The moment list is served by the service method fetchNewsFragData, with the paging
        // values first, then the id and the ticket.
        return jsonCommonService.fetchNewsFragData(curpage, pagesize, id, ticket);
    }

    @Override
    public Observable<String> deleteMomentData(int siteId, long userId, String ticket) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")              //配置请求服务器地址
                .addConverterFactory(ScalarsConverterFactory.create())      //String类型解析
                .addConverterFactory(GsonConverterFactory.create())         //转成json数据
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())   //解决实现Rxjava,否则无法返回hObservable<String> 否则会返回一个call
                .build();
        //创建一个操作类
        JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);
        // siteId is an int while userId is a long. Both are forwarded in the order received, with
        // the ticket last.
        return jsonCommonService.deleteMomentPost(siteId,userId,ticket);
    }
}
