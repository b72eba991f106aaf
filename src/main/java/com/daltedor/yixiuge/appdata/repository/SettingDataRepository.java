/*
 * Logs the user out and changes the account's phone number through the server, each with a newly
 * built Retrofit service that returns the raw reply text in a cold Observable. The WeChat-binding
 * method makes no request.
 */
package com.daltedor.yixiuge.appdata.repository;

import android.app.Application;

import com.daltedor.yixiuge.appdata.DataService.JsonCommonService;
import com.daltedor.yixiuge.appdomain.repository.SettingRepository;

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
 * Logout, phone binding and WeChat binding. SettingUseCase passes updateUserPhone's arguments as
 * (phone, password, code, token) and updateUserweichat's as (openId, nickName, token).
 */
public class SettingDataRepository implements SettingRepository {
    private Application application;

    @Inject
    public SettingDataRepository(Application application) {
        this.application = application;
    }

    /**
     * Only the token is sent; this method clears no local session or cached user, so that work
     * stays with whoever handles the reply.
     */
    @Override
    public Observable<String> userLogOut(String token) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.exitLogin(token);
    }

    @Override
    public Observable<String> updateUserPhone(String phone, String password, String validCode, String token) {
        // validCode goes under the key "code", the same key sendRegister uses. A null value drops
        // its key, and a failed put only prints the trace, leaving the keys already put.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phone);
            jsonObject.put("password", password);
            jsonObject.put("code", validCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is complete before the Observable is returned, but nothing is sent until it is
        // subscribed.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        // The token travels as a separate service argument, not inside the JSON body.
        return service.updateUserMobile(token, body);
    }

    /**
     * JsonCommonService has no WeChat-binding call, and nothing calls bindWeiChat, so this
     * sends nothing and completes at once.
     */
    @Override
    public Observable<String> updateUserweichat(String openId, String nickName, String token) {
        return Observable.empty();
    }
}
