/*
 * Turns each course, information and picture-text lesson request into a Retrofit call against the
 * app server and returns it as an Observable<String>, so nothing is sent until the caller
 * subscribes. Each method builds its own Retrofit and creates a JsonCommonService proxy from it.
 * Lookups pass their ids straight through. The two comment calls first pack their values into a
 * JSON request body. Every method that is given a token passes it to the service as the first
 * argument, ahead of ids and bodies.
 */
package com.daltedor.yixiuge.appdata.repository;

import android.app.Application;

import com.daltedor.yixiuge.appdata.DataService.JsonCommonService;
import com.daltedor.yixiuge.appdomain.repository.ClassifyDetailRepository;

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

/**
 * Course lists by filter, information (article) detail and picture-text lesson detail with their
 * comments and praises. The filter values of the two list calls go out in the order received.
 */
public class ClassifyDetailDataRepository implements ClassifyDetailRepository {
    private Application application;

    @Inject
    public ClassifyDetailDataRepository(Application application) {
        this.application = application;
    }

    /**
     * The endpoint path "course/list" is handed to the service as an argument rather than fixed in
     * it. The filter values follow in parameter order. borderId is an Integer, so a null is passed
     * on unchanged.
     */
    @Override
    public Observable<String> getClassifyDetailData(int category, int subCategory, int age, int purpose, int difficulty, int priceType, Integer borderId, int pageSize) {
        // A fresh Retrofit is built on every call. Converter order matters because Retrofit uses
        // the first factory that accepts a type. The scalars converter therefore, not Gson, turns
        // the response into the returned String of raw text.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.getCourseList("course/list", category, subCategory, age, purpose, difficulty, priceType, borderId, pageSize);
    }

    /**
     * Same six filters and pageSize as getClassifyDetailData, but with no borderId and a fixed
     * service method instead of a passed path.
     */
    @Override
    public Observable<String> getMyDetailData(int category, int subCategory, int age, int purpose, int difficulty, int priceType, int pageSize) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.getMyDetailData(category, subCategory, age, purpose, difficulty, priceType, pageSize);
    }

    /**
     * Fetches one information item by infoId; unlike the comment and praise calls, no token is
     * sent.
     */
    @Override
    public Observable<String> getInformationDetail(long infoId) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.getInformationDetail(infoId);
    }

    /**
     * Both category and subCategory are sent as given. ClassifyFragDataRepository reaches the same
     * service method with subCategory fixed at 0.
     */
    @Override
    public Observable<String> getMymessage(int category, int subCategory) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.getMyClassData(category, subCategory);
    }

    /**
     * Arguments are swapped on the way out: the service takes the token first and the comment id
     * second.
     */
    @Override
    public Observable<String> deleteOneselfComment(long commentId, String token) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.deleteOneselfComment(token, commentId);
    }

    /**
     * Comments on an information item. A non-zero replyUserId makes it a reply.
     */
    @Override
    public Observable<String> priseResquest(long infoId, String token, String content, long replyUserId) {
        // Builds {"info": infoId, "content": content} and adds replyUserId only when it is above
        // 0, so a negative id is left out as well. For infoId 12, content "hi" and replyUserId 0
        // the body is {"info":12,"content":"hi"}; replyUserId 7 adds "replyUserId":7.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("info", infoId);
            // org.json removes a key that is put with a null value, so a null content leaves
            // "content" out of the body rather than sending null.
            jsonObject.put("content", content);
            if (replyUserId > 0) {
                jsonObject.put("replyUserId", replyUserId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // No charset is named in the media type, so OkHttp encodes the string as UTF-8.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.priseResquest(token, body);
    }

    /**
     * Praise on one information comment, addressed by commentId; the service receives the token
     * before the id.
     */
    @Override
    public Observable<String> priseForInforDetail(long commentId, String token) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.priseForInforDetail(token, commentId);
    }

    /**
     * Loads one picture-text lesson by movieId, token first in the service call.
     */
    @Override
    public Observable<String> getCourseInformationDetail(long movieId, String token) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.getCourseInformationDetail(token, movieId);
    }

    /**
     * Comment page of a lesson. Here borderId is a plain int, so it cannot be null, unlike the
     * Integer of the course list.
     */
    @Override
    public Observable<String> getCourseInformationDetailList(long movieId, String token, int borderId) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.getCourseInformationDetailList(token, movieId, borderId);
    }

    /**
     * Praise request for a whole information item by infoId, token first.
     */
    @Override
    public Observable<String> getPriseInformationDetail(long infoId, String token) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.getPriseInformationDetail(token, infoId);
    }

    /**
     * Praise request for a whole lesson by movieId, token first.
     */
    @Override
    public Observable<String> getCoursePriseInformationDetail(long movieId, String token) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.getCoursePriseInformationDetail(token, movieId);
    }

    /**
     * Deletes one lesson comment by commentId; the service again takes the token first.
     */
    @Override
    public Observable<String> courseDeleteCommentPicText(long commentId, String token) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.courseDeleteCommentPicText(token, commentId);
    }

    /**
     * Praise on one lesson comment by commentId, token first.
     */
    @Override
    public Observable<String> coursePrisePicText(long commentId, String token) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.coursePrisePicText(token, commentId);
    }

    /**
     * Comments on a picture-text lesson. A non-zero replyUserId makes it a reply.
     */
    @Override
    public Observable<String> courseCommentPicText(long movieId, String token, String content, long replyUserId) {
        // Same body shape as priseResquest but keyed "movie" instead of "info". For movieId 5,
        // content "ok" and replyUserId 0 the body is {"movie":5,"content":"ok"}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("movie", movieId);
            jsonObject.put("content", content);
            if (replyUserId > 0) {
                jsonObject.put("replyUserId", replyUserId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sent as UTF-8 JSON together with the token, which goes first in the service call.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.courseCommentPicText(token, body);
    }
}
