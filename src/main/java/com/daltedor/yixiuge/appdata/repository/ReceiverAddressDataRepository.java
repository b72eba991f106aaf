/*
 * Implements the receiver-address repository along with gold, income, shop, exchange, record and
 * advice calls, each as a thin wrapper over JsonCommonService. Each method builds its own Retrofit
 * client against one fixed base URL, creates the service proxy and returns that service's
 * Observable<String> unchanged. The only state the methods share is the injected Application. The
 * save, edit and advice methods first pack their arguments into a JSONObject and send it as an
 * application/json request body, with the token passed as a separate argument.
 */
package com.daltedor.yixiuge.appdata.repository;

import android.app.Application;

import com.daltedor.yixiuge.appdata.DataService.JsonCommonService;
import com.daltedor.yixiuge.appdomain.repository.ReceiverAddressRepository;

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

public class ReceiverAddressDataRepository implements ReceiverAddressRepository {
    /**
     * Application supplied by the injected constructor and held for the life of this repository.
     */
    private Application application;

    /**
     * Injected constructor whose only dependency is the Application, which is exactly what
     * ReceiverAddressDataRepository_Factory passes in.
     */
    @Inject
    public ReceiverAddressDataRepository(Application application) {
        this.application = application;
    }

    @Override
    public Observable<String> getReceiverAddress(String token) {
        // The same base URL literal is repeated in every method of this class, so pointing at
        // another server means changing each copy.
        String baseUrl = "http://api.example:9527/appServer/";
        // Retrofit asks converters in the order they were added, so the scalars converter comes
        // first and String bodies are read as raw text rather than parsed by Gson. The RxJava
        // adapter is created without a scheduler, so the request runs on whichever thread
        // subscribes.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        // The returned Observable is lazy: no request is sent until the caller subscribes to it.
        return service.getReceiverAddressList(token);
    }

    /**
     * 保存地址数据
     */
    @Override
    public Observable<String> saveReceiverAddress(String token,String user_name,String user_phone,String user_wechat,String user_district,String user_detail_address,boolean def) {
        // The keys name, phone, wechat, district, address and def make up the body. With Android's
        // org.json, putting a null string removes the key instead of storing it, so a null
        // argument simply drops that field.
        JSONObject addressObj = new JSONObject();
        try {
            addressObj.put("name",user_name);
            addressObj.put("phone",user_phone);
            addressObj.put("wechat",user_wechat);
            addressObj.put("district",user_district);
            addressObj.put("address",user_detail_address);
            addressObj.put("def",def);

        } catch (JSONException e) {
            // A failed put is only logged. The request still goes out with whatever keys were
            // added before the failure.
            e.printStackTrace();
        }
        // The media type has no charset, so OkHttp encodes the string as UTF-8 and adds a utf-8
        // charset. Retrofit sends a RequestBody argument as it is, without running it through
        // Gson.
        RequestBody addressstr = RequestBody.create(MediaType.parse("application/json"), addressObj.toString());

        String baseUrl = "http://api.example:9527/appServer/";
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        // The token travels as its own service argument; only the address fields are inside the
        // JSON body.
        return service.saveReceiverAddress(token,addressstr);
    }

    @Override
    public Observable<String> deleteAddress(String token, long addressId) {
        String baseUrl = "http://api.example:9527/appServer/";
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        // No body is built here; the token and the long addressId are handed straight to the
        // service method.
        return service.deleteAddress(token,addressId);
    }

    @Override
    public Observable<String> getGoldMoneyDailyList(String token) {
        String baseUrl = "http://api.example:9527/appServer/";
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        // The token is the only input, and the reply string is returned without parsing.
        return service.getGoldMoneyDailyList(token);
    }

    @Override
    public Observable<String> getGolds(String token, int type) {
        String baseUrl = "http://api.example:9527/appServer/";
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        // type is forwarded as it is; nothing here checks its value or range.
        return service.getGolds(token,type);
    }

    @Override
    public Observable<String> getPayInCome(String token, int type,int borderId,boolean isLoadMore) {
        String baseUrl = "http://api.example:9527/appServer/";
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        // isLoadMore picks the overload. When true, borderId is sent as well; when false, the
        // two-argument overload runs and borderId is ignored. For example, getPayInCome(t, 1, 50,
        // false) sends only t and 1.
        if(isLoadMore){
            return service.getPayInCome(token,type,borderId);
        }else{
            return service.getPayInCome(token,type);
        }

    }

    /**
     * 兑换商品列表
     */
    @Override
    public Observable<String> getShopList(String token,int borderId,boolean isLoadMore) {
        String baseUrl = "http://api.example:9527/appServer/";
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        // Same overload choice as getPayInCome: getShopList(t, 20, true) sends t and 20, while
        // getShopList(t, 20, false) sends only t.
        if(isLoadMore){
            return service.getShopList(token,borderId);
        }else{
            return service.getShopList(token);
        }

    }

    /**
     * 兑换
     */
    @Override
    public Observable<String> exchangeShop(String token,int user_shop_id,long user_shop_address_id) {
        String baseUrl = "http://api.example:9527/appServer/";
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        // The shop id (int) and the address id (long) are forwarded with the token. The address id
        // has the same long type that deleteAddress and editAddress take.
        return service.exchangeShop(token,user_shop_id,user_shop_address_id);
    }

    @Override
    public Observable<String> getRecord(String token, int borderId ,boolean isLoadMore) {
        String baseUrl = "http://api.example:9527/appServer/";
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);

        // borderId reaches the server only when isLoadMore is true; otherwise the token-only
        // overload is called.
        if(isLoadMore){
            return service.getRecord(token,borderId);
        }else{
            return service.getRecord(token);
        }
    }

    @Override
    public Observable<String> editAddress(String token, String user_name, String user_phone, String user_wechat, String user_district, String user_detail_address, boolean def, long addressId) {
        // These are the same keys as saveReceiverAddress plus addressId, so the body differs from
        // a save only by that one extra key.
        JSONObject addressObj = new JSONObject();
        try {
            addressObj.put("name",user_name);
            addressObj.put("phone",user_phone);
            addressObj.put("wechat",user_wechat);
            addressObj.put("district",user_district);
            addressObj.put("address",user_detail_address);
            addressObj.put("def",def);
            addressObj.put("addressId",addressId);


        } catch (JSONException e) {
            // As in saveReceiverAddress, a failure is logged and the partially filled object is
            // still sent.
            e.printStackTrace();
        }
        RequestBody addressstr = RequestBody.create(MediaType.parse("application/json"), addressObj.toString());

        String baseUrl = "http://api.example:9527/appServer/";
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        // The edit is sent through editAddress with the same JSON media type that a save uses.
        return service.editAddress(token,addressstr);
    }

    @Override
    public Observable<String> submitAdvice(String token, String user_content) {
        // Only a content key is sent. A null user_content leaves the object empty, so the body
        // becomes {}.
        JSONObject addressObj = new JSONObject();
        try {
            addressObj.put("content",user_content);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody addressstr = RequestBody.create(MediaType.parse("application/json"), addressObj.toString());

        String baseUrl = "http://api.example:9527/appServer/";
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        // The advice body and token go to submitAdvice, and the raw reply string is returned.
        return service.submitAdvice(token,addressstr);
    }

}
