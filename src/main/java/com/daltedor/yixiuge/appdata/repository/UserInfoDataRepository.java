/*
 * Implements the user-info repository by turning each call into one HTTP request to the app server
 * and returning the reply body as an RxJava Observable<String>. Every method builds its own
 * Retrofit client with the same base URL, scalar and Gson converters and the RxJava call adapter.
 * It creates a JsonCommonService proxy from that client and forwards its arguments to one service
 * method. Profile, phone, password and PK-upload calls first serialize their fields into a JSON
 * request body. Paged calls choose between service overloads, leaving out the page or time
 * argument on a first load. No request is sent until the returned Observable is subscribed, and no
 * state is kept between calls.
 */
package com.daltedor.yixiuge.appdata.repository;

import android.app.Application;

import com.alibaba.fastjson.JSONArray;
import com.daltedor.yixiuge.appdata.DataService.JsonCommonService;
import com.daltedor.yixiuge.appdomain.repository.UserInfoRepository;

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

public class UserInfoDataRepository implements UserInfoRepository {
    private Application application;

    /**
     * Constructor injection: the UserInfoDataRepository_Factory below passes in the Application it
     * gets from its provider.
     */
    @Inject
    public UserInfoDataRepository(Application application) {
        this.application = application;
    }

    /**
     * Sends the profile as one JSON object. An empty showName leaves the nickName key out of the
     * body instead of sending an empty name. For example, showName "" gives six keys: avatar, sex,
     * birthday, province, introduce and city. showName "Li" gives the same six plus nickName "Li".
     */
    @Override
    public Observable<String> updateUserInfo(String token, long birthday, String picImg, int sex, String showName, String intro, String region,String city) {

        JSONObject jsonObject = new JSONObject();
        try{
            // "".equals(showName) does not throw on null. A null showName goes to the else branch,
            // where org.json's put with a null value removes the key, so nickName is absent then
            // as well.
            if("".equals(showName)){
                jsonObject.put("avatar", picImg);
                jsonObject.put("sex", sex);
                jsonObject.put("birthday",birthday);
                // The region parameter is sent under the key province, and intro is sent under
                // introduce, in both branches.
                jsonObject.put("province",region);
                jsonObject.put("introduce",intro);
                jsonObject.put("city",city);
            }else {
                jsonObject.put("avatar", picImg);
                jsonObject.put("nickName", showName);
                jsonObject.put("sex", sex);
                jsonObject.put("birthday",birthday);
                jsonObject.put("province",region);
                jsonObject.put("introduce",intro);
                jsonObject.put("city",city);
            }
        }catch (JSONException e){
            // If a put throws, the stack trace is printed and the request still goes out with
            // whatever keys were added before the failure.
            e.printStackTrace();
        }
        // The media type carries no charset, so OkHttp encodes the string as UTF-8 and appends
        // charset=utf-8 to the Content-Type header.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        // Scalars is registered before Gson. Retrofit uses the first converter that accepts a
        // type, so String responses come back as the raw body text rather than being parsed by
        // Gson.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        // Retrofit returns a proxy implementing the interface; the interface's declarations decide
        // the HTTP method, the path, and where the token and body go.
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        // No network I/O happens here; the request is made when the caller subscribes to the
        // returned Observable.
        return service.updateUserInfo(token,body);
    }

    /**
     * Requests a validation code for newPhone; only the number is passed, with no token.
     */
    @Override
    public Observable<String> getChangePhoneShortMsg(String newPhone) {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.getValidateCode(newPhone);
    }

    @Override
    public Observable<String> getTypeList(String token) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.getTypeList(token);
    }

    @Override
    public Observable<String> getToPkOthers(String token, long pkServerType) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.getToPkOthers(token,pkServerType);
    }

    @Override
    public Observable<String> getTixian(String token, float money, String applyMobile) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.getTixian(token,money,applyMobile);
    }

    /**
     * Each overload of getSharesPkDescription maps onto the service overload with the same arity.
     * The three-argument form passes s through unchanged.
     */
    @Override
    public Observable<String> getSharesPkDescription(String token, int  applyType) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.getSharePkDescription(token,applyType);
    }

    @Override
    public Observable<String> getSharesPkDescription(String token, int applyType,int s) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.getSharePkDescription(token,applyType,s);
    }

    @Override
    public Observable<String> getEarnsDescription(String token) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.getEarnsDescription(token);
    }

    @Override
    public Observable<String> getShare(String token, long productionId,String shateType) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.shareData(token,productionId,shateType);
    }

    /**
     * tmpTime selects the service overload. A non-zero tmpTime is always sent, while a zero
     * tmpTime is sent only when isLoadMore is true. For example, (0, false) calls pkGetList(token,
     * page, activityId) with no time. (0, true) sends time 0, and (3.5, false) still sends 3.5.
     */
    @Override
    public Observable<String> pkGetList(String token, float tmpTime,int page, long activityId,boolean isLoadMore) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        // Exact float comparison: only 0.0f and -0.0f take this branch; any other value, however
        // small, is forwarded.
        if(tmpTime == 0){
            if(isLoadMore){
                return service.pkGetList(token,tmpTime,page,activityId);
            }else {
                return service.pkGetList(token,page,activityId);
            }

        }else {
            return service.pkGetList(token,tmpTime,page,activityId);
        }
    }

    /**
     * Same selection rule as the float overload, but with an int time. Java picks this overload
     * when the caller passes an int, so the two bodies mirror each other apart from the type.
     */
    @Override
    public Observable<String> pkGetList(String token, int tmpTime,int page, long activityId,boolean isLoadMore) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        if(tmpTime == 0){
            if(isLoadMore){
                return service.pkGetList(token,tmpTime,page,activityId);
            }else {
                return service.pkGetList(token,page,activityId);
            }
        }else {
            return service.pkGetList(token,tmpTime,page,activityId);
        }

    }

    /**
     * Posts one entry whose body is {"content": titleString, "pictures": [url]}, so the pictures
     * array holds exactly this single URL.
     */
    @Override
    public Observable<String> pkUpLoad(String token, String url,String titleString) {
        // fastjson's JSONObject is written fully qualified because the imported JSONObject is
        // org.json's, which the other methods use.
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        JSONArray jsonArray = new JSONArray();
        jsonArray.add(url);

        jsonObject.put("content", titleString);
        jsonObject.put("pictures", jsonArray);

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.pkUpLoad(token,body);
    }

    @Override
    public Observable<String> getNotifyMessage(String token) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.getNotifyMessage(token);
    }

    @Override
    public Observable<String> activityList() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.activityList();
    }

    /**
     * Page 0 calls getMessageListNull, which takes no page argument, so the first load leaves page
     * out of the request. Any other value, negatives included, is sent as given.
     */
    @Override
    public Observable<String> getMessageList(String token, long boardId,int page) {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        if(page == 0){
            return service.getMessageListNull(token,boardId);
        }else {
            return service.getMessageList(token,boardId,page);
        }

    }

    /**
     * Always uses the page-less getMessageListNull, the same call getMessageList makes when page
     * is 0.
     */
    @Override
    public Observable<String> getList(String token, long boardId) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.getMessageListNull(token,boardId);
    }

    /**
     * A page of 0 selects the one-argument service call without a page; any other long value is
     * forwarded as the page.
     */
    @Override
    public Observable<String> getMyDrafts(String token,long page) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        if(page == 0){
            return service.getMyDrafts(token);
        }else {
            return service.getMyDrafts(token,page);
        }
    }

    /**
     * Forwards publicId unchanged to the service's delete call, with the token first.
     */
    @Override
    public Observable<String> getMyDraftsDelete(String token,long publicId) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.getMyDraftsDelete(token,publicId);
    }

    @Override
    public Observable<String> getUserMoneypresenter(String token) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.getUserMoneypresenter(token);
    }

    /**
     * Builds the body {phone, password, code}, the same shape changePasward builds. The two differ
     * only in the endpoint, which here is updateUserMobile.
     */
    @Override
    public Observable<String> updateUserPhone(String phone, String passward, String validCode,String token) {
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("phone", phone);
            jsonObject.put("password", passward);
            jsonObject.put("code", validCode);
        }catch (JSONException e){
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
        return service.updateUserMobile(token,body);
    }

    /**
     * newPasward is sent under the key password, next to phone and the validation code.
     */
    @Override
    public Observable<String> changePasward(String phone, String newPasward, String validCode, String token) {
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("phone", phone);
            jsonObject.put("password", newPasward);
            jsonObject.put("code", validCode);
        }catch (JSONException e){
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
        return service.changePasward(token,body);
    }

    /**
     * Unlike updateUserInfo, this sends imgUrl and userId as separate service arguments rather
     * than as a JSON body.
     */
    @Override
    public Observable<String> updateUserHeadPic(String token, String imgUrl, long userId) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.updateUserHeadPic(token,imgUrl,userId);
    }

    /**
     * Forwards to givePkRankVote with token, userId, actId and type in the same order.
     */
    @Override
    public Observable<String> giveVote(String token, long userId, long actId,String type) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.givePkRankVote(token,userId,actId,type);
    }

    /**
     * curPage is always sent, 0 included. There is no page-less branch here, unlike the other
     * paged methods.
     */
    @Override
    public Observable<String> getShareMyWorkList(String token, int curPage ) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.getShareMyWorkList(token,curPage);
    }

    /**
     * Follows pkGetList's rule: a curPage of 0 is left out unless isLoad is true. For example, (0,
     * false) calls getCashRecord(token), (0, true) sends page 0, and (2, either flag) sends 2.
     */
    @Override
    public Observable<String> getCashRecord(String token, int curPage,boolean isLoad) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        if(curPage == 0){
            if(isLoad){
                return service.getCashRecord(token,curPage);
            }else {
                return service.getCashRecord(token);
            }
        }else {
            return service.getCashRecord(token,curPage);
        }

    }

}
