/*
 * Implements the work-detail repository by forwarding each call to one JsonCommonService method
 * and returning the server's reply as an Observable<String>. Each method builds a separate
 * Retrofit client with the same base URL, scalar-then-Gson converters and RxJava adapter, so no
 * state is shared between calls. The detail lookup by id sends no token, while listing, praising
 * and deleting pass the token as the first service argument. A request is made only when the
 * returned Observable is subscribed.
 */
package com.daltedor.yixiuge.appdata.repository;

import android.app.Application;

import com.daltedor.yixiuge.appdata.DataService.JsonCommonService;
import com.daltedor.yixiuge.appdomain.repository.WorkDetailRepository;

import javax.inject.Inject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import rx.Observable;

public class WorkDetailDataRepository implements WorkDetailRepository {
    private Application application;

    @Inject
    public WorkDetailDataRepository(Application application) {
        this.application = application;
    }

    /**
     * Fetches one work's detail page by id only, without a token.
     */
    @Override
    public Observable<String> getWorkDetailDataInfo(long id) {
        // Scalars comes before Gson, so the String result is the raw response body rather than
        // Gson-parsed JSON.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.getHomeWorkDetailPageInfo(id);
    }

    /**
     * Reorders the arguments into the service's order: token first, then questionId, pageSize and
     * curPage.
     */
    @Override
    public Observable<String> getStudentWorksList(Integer pageSize, int curPage, long questionId,
                                                  String token) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.getStudentWorksList(token,questionId,pageSize,curPage);
    }

    /**
     * Sends a praise for productionId, with the token moved ahead of the id as praiseProduction
     * expects.
     */
    @Override
    public Observable<String> sendPraise(long productionId, String token) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.praiseProduction(token,productionId);
    }

    /**
     * Same argument swap as sendPraise, but sent to deleteProduction.
     */
    @Override
    public Observable<String> deleteItem(long productionId, String token) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.deleteProduction(token,productionId);
    }
}
