/*
 * Publishes homework submissions and moments. The content, the picture list and, for the audio
 * variant, the audio value and duration are packed into a fastjson object and sent as a JSON
 * request body, and the raw String reply comes back as an RxJava Observable. Both publishMoment
 * overloads post to the same submitDynamic endpoint and differ only in the extra keys. Each call
 * builds its own Retrofit client, so no state is shared.
 */
package com.daltedor.yixiuge.appdata.repository;

import android.app.Application;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.daltedor.yixiuge.appdata.DataService.JsonCommonService;
import com.daltedor.yixiuge.appdomain.repository.PublishRepository;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import rx.Observable;

public class PublishDataRepository implements PublishRepository {

    private Application application;

    @Inject
    public PublishDataRepository(Application application) {
        this.application = application;
    }

    /**
     * For example, content "done", pictures [a, b] and homeWorkId 9 give content "done", homework
     * 9 and pictures ["a","b"]. An empty list still sends pictures as an empty array, while a null
     * list throws NullPointerException in the loop before any request is built.
     */
    @Override
    public Observable<String> publishHomeWork(String content, List<String> pictures, long homeWorkId, String loginToken) {

        JSONObject object = new JSONObject();
        JSONArray array = new JSONArray();
        // Copies each picture string into the JSONArray in list order, duplicates included.
        for (String key : pictures) {
            array.add(key);
        }
        object.put("content", content);
        object.put("homework", homeWorkId);
        object.put("pictures", array);
        // With no charset in the media type, OkHttp encodes the JSON text as UTF-8.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());

        String url = "http://www.app-server.example:9527/appServer/";
        // Scalars precedes Gson so the String reply stays raw text, and the upload only starts
        // when the Observable is subscribed.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);

        return jsonCommonService.publishWork(loginToken, requestBody);

    }

    /**
     * Same body as the homework variant but without a homework key.
     */
    @Override
    public Observable<String> publishMoment(String content, List<String> pictures, String loginToken) {
        JSONObject object = new JSONObject();
        JSONArray array = new JSONArray();
        for (String key : pictures) {
            array.add(key);
        }
        object.put("content", content);
        object.put("pictures", array);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());

        String url = "http://www.app-server.example:9527/appServer/";
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);

        return jsonCommonService.submitDynamic(loginToken, requestBody);
    }

    /**
     * audio and duration are always added: a duration of 0 is written as 0 rather than omitted,
     * unlike the reply id checks in the other repositories.
     */
    @Override
    public Observable<String> publishMoment(String content, List<String> pictures, String loginToken, String audio, int duration) {
        JSONObject object = new JSONObject();
        JSONArray array = new JSONArray();
        for (String key : pictures) {
            array.add(key);
        }
        object.put("content", content);
        object.put("pictures", array);
        object.put("audio", audio);
        object.put("duration",duration);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());

        String url = "http://www.app-server.example:9527/appServer/";
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);

        return jsonCommonService.submitDynamic(loginToken, requestBody);
    }
}
