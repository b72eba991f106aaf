/*
 * Backs the news feed: it loads paged dynamic lists, posts comments, deletes dynamics, and sends
 * or cancels praise by calling JsonCommonService and returning each raw String response as an
 * RxJava Observable. Only postComment builds a request body, a fastjson object serialized as JSON;
 * the other methods pass their arguments straight through. A new Retrofit client is built inside
 * each method, so calls share no state and need no particular order.
 */
package com.daltedor.yixiuge.appdata.repository;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.daltedor.yixiuge.appdata.DataService.JsonCommonService;
import com.daltedor.yixiuge.appdomain.repository.NewsFragRepository;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import rx.Observable;

public class NewsFragDataRepository implements NewsFragRepository {

    private Application application;

    @Inject
    public NewsFragDataRepository(Application application) {
        this.application = application;
    }


    /**
     * The type argument fills the last slot of getDynamicList, the slot MyProductDataRepository
     * fills with idMine.
     */
    @Override
    public Observable<String> fetchNewsFragData(String token, Integer borderId, int pageSize, Long userId, int type) {
        String url = "http://www.app-server.example:9527/appServer/";
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);

        return jsonCommonService.getDynamicList(token, borderId, pageSize, userId, type);
    }

    /**
     * Sends the comment as a JSON body. For example, content "hi", dynamicId 12 and replyUserId 5
     * give content "hi", dynamic 12 and replyUserId 5. With replyUserId 0 or negative, the
     * replyUserId key is left out and the body carries only content and dynamic.
     */
    @Override
    public Observable<String> postComment(String content, long dynamicId, long replyUserId, String loginToken) {
        JSONObject object = new JSONObject();
        object.put("content", content);
        object.put("dynamic", dynamicId);
        if (replyUserId > 0) {
            object.put("replyUserId", replyUserId);
        }
        // The media type carries no charset, so OkHttp encodes the string as UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());

        String url = "http://www.app-server.example:9527/appServer/";
        // Scalars comes before Gson so the String response is taken as plain text, and the request
        // is only sent once the returned Observable is subscribed.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);

        return jsonCommonService.dynamicComment(loginToken, body);
    }

    @Override
    public Observable<String> deleteDynamicDetailData(long dynamicId, String loginToken) {
        String url = "http://www.app-server.example:9527/appServer/";
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);

        // Token first, then dynamicId, which matches the service's parameter order rather than
        // this method's.
        return jsonCommonService.deleteDynamic(loginToken, dynamicId);
    }

    @Override
    public Observable<String> sendPraise(boolean isPraise, long idParam, String loginToken) {

        String url = "http://www.app-server.example:9527/appServer/";
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);

        // loginToken is passed before idParam, the reverse of this method's parameter order.
        return jsonCommonService.dynamicPraise(loginToken, idParam);
    }

    @Override
    public Observable<String> cancelPraise(boolean isPraise, int type, String loginToken, long idParam) {
        String url = "http://www.app-server.example:9527/appServer/";
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);

        // All four arguments are forwarded to cancelPraise in signature order.
        return jsonCommonService.cancelPraise(isPraise,type,loginToken,idParam);
    }

}
