/*
 * Turns each dynamic-detail request from the domain layer into a call on JsonCommonService and
 * returns the server's reply as an Observable of String. Every public method builds its own
 * Retrofit client with the same base address, a scalars converter ahead of a Gson converter, and
 * the RxJava call adapter. It then creates the service proxy and forwards its arguments to it. No
 * mutable state is shared between calls, so the methods can be called in any order.
 * sendCommentContent is the one method that assembles its own JSON request body, and sendPraise
 * and getDynamicPraiseList each pick one of two endpoints from an argument.
 */
package com.daltedor.yixiuge.appdata.repository;

import android.app.Application;

import com.daltedor.yixiuge.appdata.DataService.JsonCommonService;
import com.daltedor.yixiuge.appdomain.repository.DynamicDetailRepository;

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

public class DynamicDetailDataRepository implements DynamicDetailRepository {
  private Application application;

  /**
   * Dagger reaches this constructor through DynamicDetailDataRepository_Factory, which passes in
   * the Application from its provider.
   */
  @Inject public DynamicDetailDataRepository(Application app) {
    this.application = app;
  }

  @Override public Observable<String> getDynamicRelatedList(String token, long postId, float relatedValue, int pageSize) {
    // Retrofit tries converter factories in the order they are added, so the scalars converter
    // handles String bodies before Gson is consulted. Moving Gson first would change how String
    // results are read.
    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl("http://api.example:9527/appServer/")              //配置请求服务器地址
            .addConverterFactory(ScalarsConverterFactory.create())      //String类型解析
            .addConverterFactory(GsonConverterFactory.create())         //转成json数据
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())   //解决实现Rxjava,否则无法返回hObservable<String> 否则会返回一个call
            .build();
    // retrofit.create returns a proxy over the interface, and with the RxJava adapter the HTTP
    // request runs only when the returned Observable is subscribed.
    JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);
    // The argument order differs from this method's own: pageSize is passed before relatedValue,
    // matching the service signature.
    return jsonCommonService.getDynamicRelatedList(token,postId,pageSize,relatedValue);
  }

  @Override public Observable<String> getDynamicList(String userTicket, Integer currentPage, int pageSize, Long siteId, int type) {
    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl("http://api.example:9527/appServer/")              //配置请求服务器地址
            .addConverterFactory(ScalarsConverterFactory.create())      //String类型解析
            .addConverterFactory(GsonConverterFactory.create())         //转成json数据
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())   //解决实现Rxjava,否则无法返回hObservable<String> 否则会返回一个call
            .build();
    JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);
    // currentPage and siteId are boxed types, so a caller may pass null, and the value is
    // forwarded without a check.
    return jsonCommonService.getDynamicList(userTicket,currentPage,pageSize,siteId,type);
  }

  @Override public Observable<String> getDynamicDetailData(long dynamicId, String userTicket) {
    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl("http://api.example:9527/appServer/")              //配置请求服务器地址
            .addConverterFactory(ScalarsConverterFactory.create())      //String类型解析
            .addConverterFactory(GsonConverterFactory.create())         //转成json数据
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())   //解决实现Rxjava,否则无法返回hObservable<String> 否则会返回一个call
            .build();
    JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);
    // The service takes the ticket first and the id second, the reverse of this method's parameter
    // order.
    return jsonCommonService.getDynamicDetail(userTicket,dynamicId);
  }

  @Override
  public Observable<String> deleteDynamicDetailData(long dynamicId, String userTicket) {
    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl("http://api.example:9527/appServer/")              //配置请求服务器地址
            .addConverterFactory(ScalarsConverterFactory.create())      //String类型解析
            .addConverterFactory(GsonConverterFactory.create())         //转成json数据
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())   //解决实现Rxjava,否则无法返回hObservable<String> 否则会返回一个call
            .build();
    JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);
    // The ticket and the id are swapped here in the same way as in getDynamicDetailData.
    return jsonCommonService.deleteDynamic(userTicket,dynamicId);
  }

  @Override
  public Observable<String> deleteDynamicCommnet(int commentId, String userTicket) {
    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl("http://api.example:9527/appServer/")              //配置请求服务器地址
            .addConverterFactory(ScalarsConverterFactory.create())      //String类型解析
            .addConverterFactory(GsonConverterFactory.create())         //转成json数据
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())   //解决实现Rxjava,否则无法返回hObservable<String> 否则会返回一个call
            .build();
    JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);
    // commentId is an int here, while dynamic ids elsewhere in this class are long.
    return jsonCommonService.deleteDynamicComment(userTicket,commentId);
  }

  @Override
  public Observable<String> sendCommentContent(int type, int duration, String content,
                                               long dynamicId, long userId, String userTicket) {
    // The body is built by hand because the service method takes a raw RequestBody rather than an
    // object for Gson to serialise.
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("type",type);
      // duration is added only when type is 1. For example, type 0 with duration 12 sends just
      // type, content and dynamic, with no duration key.
      if (type == 1) {
        jsonObject.put("duration",duration);
      }
      jsonObject.put("content",content);
      jsonObject.put("dynamic",dynamicId);
      // Only a positive userId adds replyUserId, so a negative value is treated the same as 0.
      if (userId > 0) { //非0代表 回复别人
        jsonObject.put("replyUserId",userId);
      }
    } catch (JSONException e) {
      // A JSONException is only printed. Execution continues, and whatever keys were put before
      // the failure are still sent.
      e.printStackTrace();
    }
    // The body is declared as application/json, and jsonObject.toString() supplies the compact
    // JSON text as its content.
    MediaType jsonType=MediaType.parse("application/json");
    RequestBody body= RequestBody.create(jsonType,jsonObject.toString());

    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl("http://api.example:9527/appServer/")              //配置请求服务器地址
            .addConverterFactory(ScalarsConverterFactory.create())      //String类型解析
            .addConverterFactory(GsonConverterFactory.create())         //转成json数据
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())   //解决实现Rxjava,否则无法返回hObservable<String> 否则会返回一个call
            .build();
    JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);
    return jsonCommonService.dynamicComment(userTicket,body);
  }

  @Override
  public Observable<String> sendPraise(long targetId, int targetType, String userTicket) {
    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl("http://api.example:9527/appServer/")              //配置请求服务器地址
            .addConverterFactory(ScalarsConverterFactory.create())      //String类型解析
            .addConverterFactory(GsonConverterFactory.create())         //转成json数据
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())   //解决实现Rxjava,否则无法返回hObservable<String> 否则会返回一个call
            .build();
    JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);
    // Only targetType 1 praises the dynamic itself. Every other value, such as 0 or 2, sends
    // targetId to the comment-praise endpoint.
    if (targetType == 1) {
      return jsonCommonService.dynamicPraise(userTicket,targetId);
    }else{
      return jsonCommonService.dynamicCommentPraise(userTicket,targetId);
    }
  }

  @Override
  public Observable<String> getDynamicPraiseList(Integer currentPage, int pageSize, long dynamicId, String type, String userTicket) {
    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl("http://api.example:9527/appServer/")              //配置请求服务器地址
            .addConverterFactory(ScalarsConverterFactory.create())      //String类型解析
            .addConverterFactory(GsonConverterFactory.create())         //转成json数据
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())   //解决实现Rxjava,否则无法返回hObservable<String> 否则会返回一个call
            .build();
    JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);
    // type must not be null, or equals throws NullPointerException. Only the exact, case-sensitive
    // string "dynamic" selects the dynamic list; anything else, such as "Dynamic", goes to
    // getProducitonPraiseList.
    if (type.equals("dynamic")) {
      return jsonCommonService.getDynamicPraiseList(userTicket,dynamicId,currentPage,pageSize);
    }else{
      return jsonCommonService.getProducitonPraiseList(userTicket, dynamicId, currentPage, pageSize);
    }
  }

  @Override
  public Observable<String> getGolds(String userTicket, int dynamicId) {
    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl("http://api.example:9527/appServer/")              //配置请求服务器地址
            .addConverterFactory(ScalarsConverterFactory.create())      //String类型解析
            .addConverterFactory(GsonConverterFactory.create())         //转成json数据
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())   //解决实现Rxjava,否则无法返回hObservable<String> 否则会返回一个call
            .build();
    JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);
    // dynamicId is an int here, unlike the long ids used by the other methods, and is passed after
    // the ticket.
    return jsonCommonService.getGolds(userTicket,dynamicId);
  }

  @Override public Observable<String> getDynamicCommentList(Integer currentPage, int pageSize,
      long siteId, String userTicket) {
    Retrofit retrofit = new Retrofit.Builder()
        .baseUrl("http://api.example:9527/appServer/")              //配置请求服务器地址
        .addConverterFactory(ScalarsConverterFactory.create())      //String类型解析
        .addConverterFactory(GsonConverterFactory.create())         //转成json数据
        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())   //解决实现Rxjava,否则无法返回hObservable<String> 否则会返回一个call
        .build();
    JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);
    // siteId is passed in the id position, with the ticket first and the paging values last.
    return jsonCommonService.getDynamicComment(userTicket,siteId,currentPage,pageSize);
  }
}
