/*
 * Serves a moment's detail view: it loads the moment, sends a comment or praise, and pages its
 * comment list. Each action is forwarded to a JsonCommonService method, and the raw String reply
 * comes back as an RxJava Observable. Unlike ProductionDetailDataRepository, no JSON body is built
 * here; every value is handed to the service as a separate argument. Each method builds its own
 * Retrofit client, so calls share no state.
 */
package com.daltedor.yixiuge.appdata.repository;

import android.app.Application;

import com.daltedor.yixiuge.appdata.DataService.JsonCommonService;
import com.daltedor.yixiuge.appdomain.repository.ProductionDetailRepository2;

import javax.inject.Inject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import rx.Observable;

public class ProductionDetailDataRepository2 implements ProductionDetailRepository2 {

    private Application application;

    @Inject
    public ProductionDetailDataRepository2(Application application) {
        this.application = application;
    }


    /**
     * momentsId goes before the token here, unlike the token-first service calls in the other
     * repositories of this package.
     */
    @Override
    public Observable<String> getMomentsDetailData(int momentsId, String loginToken) {
        String url = "http://www.app-server.example:9527/appServer/";
        // Scalars is registered ahead of Gson so String replies stay plain text, and the request
        // waits until the Observable is subscribed.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);

        return jsonCommonService.getMomentsDetailInfo(momentsId, loginToken);
    }

    @Override
    public Observable<String> sendCommentContent(long momentsId, String content, long replyUserId, String loginToken) {
        String url = "http://www.app-server.example:9527/appServer/";
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);

        // The comment travels as separate arguments rather than a JSON body, and replyUserId is
        // passed even when it is zero.
        return jsonCommonService.sendCommentContent(momentsId, content, replyUserId, loginToken);
    }

    @Override
    public Observable<String> sendPraise(long momentsId, int type, long replyUserId, String loginToken) {
        String url = "http://www.app-server.example:9527/appServer/";
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);

        // All four arguments are forwarded to sendPraise in signature order.
        return jsonCommonService.sendPraise(momentsId, type, replyUserId, loginToken);
    }

    /**
     * Reuses the getDynamicList endpoint. borderId (an int, boxed to Integer) and pageSize follow
     * the token, momentsId takes the Long slot the other callers fill with a user id, and idMine
     * comes last.
     */
    @Override
    public Observable<String> getMomentsCommentList(int borderId, int pageSize, long momentsId, String loginToken, int idMine) {
        String url = "http://www.app-server.example:9527/appServer/";
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);

        return jsonCommonService.getDynamicList(loginToken, borderId, pageSize, momentsId, idMine);
    }
}
