/*
 * Handles a production's detail screen: loading the production, posting comments, praising the
 * production or a comment, deleting a comment or the production, and paging the comment list. Each
 * method builds its own Retrofit client and returns the server's raw String reply as an RxJava
 * Observable. Only sendCommentContent builds a JSON body, and it uses org.json, whereas
 * NewsFragDataRepository and PublishDataRepository use fastjson. No state is shared between calls,
 * so they can run in any order.
 */
package com.daltedor.yixiuge.appdata.repository;

import android.app.Application;

import com.daltedor.yixiuge.appdata.DataService.JsonCommonService;
import com.daltedor.yixiuge.appdomain.repository.ProductionDetailRepository;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import rx.Observable;

public class ProductionDetailDataRepository implements ProductionDetailRepository {

    private Application application;

    /**
     * Built by ProductionDetailDataRepository_Factory, which supplies the Application.
     */
    @Inject
    public ProductionDetailDataRepository(Application application) {
        this.application = application;
    }


    @Override
    public Observable<String> getProductionData(String loginToken, long productionId) {
        String url = "http://www.app-server.example:9527/appServer/";
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);

        return jsonCommonService.getProductionDetailInfo(loginToken, productionId);
    }

    /**
     * Builds the comment body: type is always present, duration only when type is 1, and
     * replyUserId only when it is above zero. For example, type 1, duration 8, content "ok",
     * productionId 40 and replyUserId 0 give type 1, duration 8, content "ok" and studentWork 40,
     * with no replyUserId key.
     */
    @Override
    public Observable<String> sendCommentContent(int type, int duration, String content, long productionId, long replyUserId, String loginToken) {
        JSONObject jsonObject = new JSONObject();
        // The org.json put methods declare JSONException, so the building steps sit in a try
        // block. If one throws, the stack trace is printed and whatever was put so far is still
        // sent.
        try {
            jsonObject.put("type", type);
            if (type == 1) {
                jsonObject.put("duration", duration);
            }
            // In Android's org.json, putting a null content removes the key instead of writing
            // null.
            jsonObject.put("content", content);
            jsonObject.put("studentWork", productionId);
            if (replyUserId > 0) {
                jsonObject.put("replyUserId", replyUserId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // With no charset in the media type, OkHttp writes the body as UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        String url = "http://www.app-server.example:9527/appServer/";
        // Retrofit tries Scalars before Gson, so the String reply is kept as raw text, and nothing
        // is sent until the Observable is subscribed.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);

        return jsonCommonService.productionComment(loginToken, body);
    }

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

        // loginToken goes first, then productionId, the same call that
        // MyProductDataRepository.sendProductionPraise makes.
        return jsonCommonService.praiseProduction(loginToken, productionId);
    }

    @Override
    public Observable<String> sendCommentPraise(long commentId, String loginToken) {
        String url = "http://www.app-server.example:9527/appServer/";
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);

        // Praises a single comment by its id, with the token first.
        return jsonCommonService.praiseProductionComment(loginToken, commentId);
    }

    @Override
    public Observable<String> delteteComment(long commentId, String loginToken) {
        String url = "http://www.app-server.example:9527/appServer/";
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);

        // Deletes by comment id through deletestudentWorkComment, with the token sent first.
        return jsonCommonService.deletestudentWorkComment(loginToken, commentId);
    }

    @Override
    public Observable<String> delteteProduction(long workId, String loginToken) {
        String url = "http://www.app-server.example:9527/appServer/";
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);

        // workId names the production to delete and is passed after the token.
        return jsonCommonService.deleteProduction(loginToken, workId);
    }

    /**
     * Pages the comment list: lastId and pageSize go to the service after the token.
     */
    @Override
    public Observable<String> getHomeWorkCommentList(Integer lastId, int pageSize, long workPostId, String loginToken) {
        String url = "http://www.app-server.example:9527/appServer/";
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);

        return jsonCommonService.getHomeWorkCommentList(loginToken, lastId, pageSize);
    }
}
