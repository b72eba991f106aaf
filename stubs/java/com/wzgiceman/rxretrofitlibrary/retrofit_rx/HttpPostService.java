// Re-creation of the app-modified RxRetrofitLibrary's HttpPostService (library module not in the tree), written from this app's callers.
package com.wzgiceman.rxretrofitlibrary.retrofit_rx;

import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseResultEntity;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * VIP and payment calls, on the app's server (the same paths as JsonCommonService's VIP and
 * payment calls; the VIP package list has no counterpart there). Needs a Retrofit with a Gson
 * converter and the RxJava adapter.
 */
public interface HttpPostService {
    /**
     * The VIP packages and the VIP details pictures.
     */
    @POST("user/vipPackage")
    Observable<BaseResultEntity<VipInfoBean>> getVipPackage(@Header("token") String token);

    /**
     * Buys a VIP package: type 2 is Alipay (data is the order string), otherwise WeChat (data is
     * the JSON of the WeChat pay parameters).
     */
    @POST("user/buyVip")
    Observable<BaseResultEntity<String>> getVipPayInfo(@Header("token") String token, @Query("vipBuy") int vipId, @Query("type") int type);

    /**
     * Hands the Alipay result back to the server.
     */
    @Headers({"Content-Type: application/json;charset=UTF-8"})
    @POST("alipayResult/app")
    Observable<BaseResultEntity<String>> getAliPayStatues(@Body RequestBody jsonBody);

    /**
     * Status of an order.
     */
    @POST("order/result")
    Observable<BaseResultEntity<String>> getWechatPayStatues(@Query("orderCode") String orderNo);
}
