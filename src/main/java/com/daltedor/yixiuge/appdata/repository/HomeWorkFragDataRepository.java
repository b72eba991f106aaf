/*
 * Loads the homework list by passing a path and a numeric parameter to
 * JsonCommonService.getHomeWorkList, returning the raw reply as an Observable of String. The
 * public method forwards its path untouched. The private helper instead takes a full address, logs
 * it, and strips the shared base prefix before making the same call.
 */
package com.daltedor.yixiuge.appdata.repository;

import android.app.Application;

import com.daltedor.yixiuge.appdata.DataService.JsonCommonService;
import com.daltedor.yixiuge.appdata.utils.LogUtil;
import com.daltedor.yixiuge.appdomain.repository.HomeWorkFragRepository;

import javax.inject.Inject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import rx.Observable;

public class HomeWorkFragDataRepository implements HomeWorkFragRepository {
    private Application application;

    @Inject
    public HomeWorkFragDataRepository(Application application) {
        this.application = application;
    }

    @Override
    public Observable<String> getHomeWorkFragData(String appUrl, Integer param) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")              //配置请求服务器地址
                .addConverterFactory(ScalarsConverterFactory.create())      //String类型解析
                .addConverterFactory(GsonConverterFactory.create())         //转成json数据
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())   //解决实现Rxjava,否则无法返回hObservable<String> 否则会返回一个call
                .build();
        //创建一个操作类
        JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);
        // appUrl is passed as is, so it must already be relative to the base address. A null param
        // is forwarded unchecked.
        return jsonCommonService.getHomeWorkList(appUrl,param);
    }

    /**
     * substring only counts characters and never checks the prefix, so appUrl must begin with
     * baseUrl. For example, baseUrl + "work/list" becomes "work/list", while an address shorter
     * than baseUrl throws StringIndexOutOfBoundsException.
     */
    private Observable<String> getHomeFragInfoFromApi(String appUrl,int paramsQ){
        // The base address is held in a local so the same value both configures Retrofit and sets
        // how many characters are stripped.
        final String baseUrl ="http://api.example:9527/appServer/";
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)                              //配置请求服务器地址
                .addConverterFactory(ScalarsConverterFactory.create())      //String类型解析
                .addConverterFactory(GsonConverterFactory.create())         //转成json数据
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())   //解决实现Rxjava,否则无法返回hObservable<String> 否则会返回一个call
                .build();
        // Logs both the base and the full address, under tag TAG, before the prefix is removed.
        LogUtil.i("TAG",">>>==baseUrl:"+baseUrl+">>>==url"+appUrl);
        //创建一个操作类
        JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);
        // 去掉完整地址中的 baseUrl 前缀，只传相对路径
        return jsonCommonService.getHomeWorkList(appUrl.substring(baseUrl.length()),paramsQ);
    }


}
