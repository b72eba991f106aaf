/*
 * Checks whether a phone number is already registered, requests an SMS validation code and submits
 * the sign-up, each as a separate HTTP request through a newly built Retrofit service. Only
 * sendRegister sends a JSON body; the other two send the phone number alone. Each reply comes back
 * as raw String text in a cold Observable, and with the plain RxJava adapter the request runs on
 * whichever thread subscribes.
 */
package com.daltedor.yixiuge.appdata.repository;

import android.app.Application;

import com.daltedor.yixiuge.appdata.DataService.JsonCommonService;
import com.daltedor.yixiuge.appdomain.repository.RegisterRepository;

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
 * Registration: registered check, SMS code and sign-up. RegisterUseCase passes sendRegister's
 * arguments as (code, phone, password), whatever the interface calls them.
 */
public class RegisterDataRepository implements RegisterRepository {
    private Application application;

    @Inject
    public RegisterDataRepository(Application application) {
        this.application = application;
    }

    @Override
    public Observable<String> sendRegister(String code, String phone, String password) {
        // If a put fails, the trace is printed and the body is still sent with the keys put before
        // it; a null value leaves its key out, since JSONObject.put removes the mapping for null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phone);
            jsonObject.put("password", password);
            jsonObject.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // With no charset in the media type, OkHttp encodes the text as UTF-8 and adds
        // charset=utf-8 to the Content-Type header.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.sendRegister(body);
    }

    @Override
    public Observable<String> getRegisterShortMsg(String phone) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.getValidateCode(phone);
    }

    /**
     * Sends the phone number without a token, as getRegisterShortMsg does; the reply text is
     * returned unparsed.
     */
    @Override
    public Observable<String> isRegister(String phone) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.validateRegister(phone);
    }
}
