/*
 * Serves the user home page, the paged dynamic and student work lists, work praise and
 * collect/share requests. Each call is forwarded to the matching JsonCommonService endpoint, and
 * the raw String response comes back as an RxJava Observable. Every method builds its own Retrofit
 * client against the same app server base URL, so no client, cache or other state is shared
 * between calls, and the methods can be called in any order. The stored Application is handed in
 * by the Dagger factory through the injected constructor.
 */
package com.daltedor.yixiuge.appdata.repository;

import android.app.Application;

import com.daltedor.yixiuge.appdata.DataService.JsonCommonService;
import com.daltedor.yixiuge.appdomain.repository.MyProductRepository;

import javax.inject.Inject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import rx.Observable;

public class MyProductDataRepository implements MyProductRepository {

    private Application application;

    /**
     * Dagger reaches this through MyProductDataRepository_Factory.get(), which passes the
     * Application taken from its provider.
     */
    @Inject
    public MyProductDataRepository(Application application) {
        this.application = application;
    }

    @Override
    public Observable<String> getUserHomePage(String token, long userId, boolean idMine) {
        String url = "http://www.app-server.example:9527/appServer/";
        // Scalars is registered before Gson because Retrofit asks converters in order, so the
        // String return types are read as plain response text instead of being parsed as JSON. The
        // RxJava adapter makes the call lazy: no request is sent until the returned Observable is
        // subscribed.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);

        // Arguments are forwarded unchanged. The response is delivered on the thread that
        // subscribes unless the caller adds a scheduler.
        return jsonCommonService.getUserPageinfo(token, userId, idMine);
    }

    @Override
    public Observable<String> getDynaimcList(String token, Integer borderId, int pageSize, Long userId, int idMine) {

        String url = "http://www.app-server.example:9527/appServer/";
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);

        return jsonCommonService.getDynamicList(token, borderId, pageSize, userId, idMine);

    }

    /**
     * The service takes userId before borderId, so the arguments are reordered here. Passing them
     * in this method's own order would send borderId as the user id.
     */
    @Override
    public Observable<String> getStudentWorksList(String token, Integer borderId, int pageSize, Long userId) {
        String url = "http://www.app-server.example:9527/appServer/";
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);

        return jsonCommonService.getUserPageWorkList(token, userId, borderId, pageSize);
    }

    /**
     * The token goes first in the service call even though it is the last parameter here, and
     * productionId follows as the second argument.
     */
    @Override
    public Observable<String> sendProductionPraise(long productionId, String loginToken) {
        String url = "http://www.app-server.example:9527/appServer/";
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);

        return jsonCommonService.praiseProduction(loginToken, productionId);
    }

    /**
     * Forwards token, postId and shareType to collectionShare in the same order they arrive.
     */
    @Override
    public Observable<String> collectionShare(String token, long postId, int shareType) {
        String url = "http://www.app-server.example:9527/appServer/";
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);

        return jsonCommonService.collectionShare(token, postId, shareType);
    }


}
