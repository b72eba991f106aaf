/*
 * Builds the login requests and returns each as an Observable<String> that is sent on
 * subscription. Phone, QQ and WeChat login post a JSON body built here with org.json. The two
 * WeChat OAuth fetches and thirdPartyLogin pass their values as separate service arguments. Every
 * call gets a new Retrofit whose scalars converter yields the raw response text.
 */
package com.daltedor.yixiuge.appdata.repository;

import android.app.Application;

import com.daltedor.yixiuge.appdata.DataService.JsonCommonService;
import com.daltedor.yixiuge.appdomain.repository.LoginRepository;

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
 * Phone, WeChat and QQ login. The WeChat OAuth calls use absolute /sns/... paths, so they get a
 * base URL without /appServer/. Arguments arrive in LoginUseCase's order, which is what the
 * parameter names here follow.
 */
public class LoginDataRepository implements LoginRepository {
    private Application application;

    @Inject
    public LoginDataRepository(Application application) {
        this.application = application;
    }

    @Override
    public Observable<String> userLogin(String phone, int type, String password) {
        // The body holds "phone", "password" and "type", with type as a JSON number. For phone
        // "p", password "x" and type 1 this gives {"phone":"p","password":"x","type":1}. A null
        // phone or password drops that key, since org.json removes keys put with null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phone);
            jsonObject.put("password", password);
            jsonObject.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // OkHttp encodes the body as UTF-8 because the media type names no charset.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.sendLogin(body);
    }

    @Override
    public Observable<String> qqLogin(String openId, String unionId, String nickName, String avatar, int sex, String province, String city) {
        // Seven fields go into the body, with sex as a JSON number. Any null String argument, such
        // as a missing unionId, is left out of the body rather than sent as null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("openId", openId);
            jsonObject.put("unionId", unionId);
            jsonObject.put("nickName", nickName);
            jsonObject.put("avatar", avatar);
            jsonObject.put("sex", sex);
            jsonObject.put("province", province);
            jsonObject.put("city", city);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.qqLogin(body);
    }

    @Override
    public Observable<String> fetchWeChatInfo(String appId, String appSecret, String code, String grantType) {
        // No JSON body here: the four values go to the service as separate arguments, and the
        // returned text is left unparsed for the caller.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.fetchWeChatData(appId, appSecret, code, grantType);
    }

    @Override
    public Observable<String> fetchWeChatUserInfo(String accessToken, String openId) {
        // Passes the access token and openId to the service as separate arguments in that order;
        // the response stays raw text.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.getWeChatUserInfo(accessToken, openId);
    }

    @Override
    public Observable<String> wechatLogin(String nickName, String openId, String avatar, String sex, String unionId) {
        // sex arrives as a String and is stored as a JSON string, e.g. "1" rather than 1, unlike
        // qqLogin's int sex. Null values again drop their keys.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("nickName", nickName);
            jsonObject.put("openId", openId);
            jsonObject.put("avatar", avatar);
            jsonObject.put("sex", sex);
            jsonObject.put("unionId", unionId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.wechatLogin(body);
    }

    @Override
    public Observable<String> thirdPartyLogin(int accountType, String picImg, int sex, String showName, String accessToken, String extInfo, String openId) {
        // No body is built. All seven values, accountType and sex as ints, go straight to the
        // service in the order received, under the /appServer/ base URL.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.thirdPartyLogin(accountType, picImg, sex, showName, accessToken, extInfo, openId);
    }
}
