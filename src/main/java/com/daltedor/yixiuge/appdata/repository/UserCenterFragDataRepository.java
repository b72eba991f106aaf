/*
 * Sends UserCenterPresenter's requests to the server: the user's page and profile, books and book
 * videos, comments, praise and sharing, live-course content, uploads and finishing, discount
 * codes, purchases, tips, and the pay-status and address steps after a payment. Each method builds
 * a fresh Retrofit service whose scalars converter, added before Gson, hands back each reply as
 * raw String text. It returns a cold Observable that sends nothing until subscribed, and a non-2xx
 * status reaches onError as an HttpException instead of text. Methods that post data either
 * assemble a JSON object with org.json or take ready-made text, and wrap it as an application/json
 * RequestBody. The others hand their arguments to the service, mostly with the token moved to the
 * front.
 */
package com.daltedor.yixiuge.appdata.repository;

import android.app.Application;

import com.daltedor.yixiuge.appdata.DataService.JsonCommonService;
import com.daltedor.yixiuge.appdomain.repository.UserCenterFragRepository;

import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import rx.Observable;

/**
 * Calls of UserCenterPresenter: user page, books, book videos, live courses, orders and payments.
 * Parameter names follow what UserCenterFragUseCase passes; several differ from the interface's.
 */
public class UserCenterFragDataRepository implements UserCenterFragRepository {
    private Application application;

    @Inject
    public UserCenterFragDataRepository(Application application) {
        this.application = application;
    }

    /**
     * UserCenterPresenter reads the reply as the logged-in user's own page (it copies the avatar
     * into the cached user), so idMine is sent as true.
     */
    @Override
    public Observable<String> getUserHomePage(String token, long userId) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        // Because the flag is a constant, callers of this method have no way to send false; userId
        // is still sent alongside it.
        return service.getUserPageinfo(token, userId, true);
    }

    /**
     * Arrives in UserCenterPresenter's order. An empty nickName is left out so the name stays.
     */
    @Override
    public Observable<String> updateUserInfo(String token, long birthday, String avatar, int sex, String nickName, String introduce, String province, String city) {
        // Each key except nickName is written on every call. A null avatar, province, introduce or
        // city leaves that key out, because JSONObject.put removes the mapping for null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("avatar", avatar);
            // The literal is on the left so a null nickName cannot throw. Null fails the equals
            // test, reaches put and is dropped there, so both null and "" end with no nickName
            // key, while any non-empty value is sent as given.
            if (!"".equals(nickName)) {
                jsonObject.put("nickName", nickName);
            }
            jsonObject.put("sex", sex);
            // birthday is a long and is written as a JSON number, not as a date string; sex
            // likewise goes in as a number.
            jsonObject.put("birthday", birthday);
            jsonObject.put("province", province);
            jsonObject.put("introduce", introduce);
            jsonObject.put("city", city);
        } catch (JSONException e) {
            // A failure here only prints the trace; the request still goes out with the keys put
            // before the failing one.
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
        return service.updateUserInfo(token, body);
    }

    @Override
    public Observable<String> bookShare(String token, long courseId) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        // bookShare and bookVideoShare differ in the id they send: a course id here, a movie id in
        // bookVideoShare.
        return service.bookShare(token, courseId);
    }

    /**
     * sendProductionPraise and praiseProduction both reach the service's praiseProduction(token,
     * workId) and differ only in parameter order. Because one takes (long, String) and the other
     * (String, long), a swapped call fails to compile.
     */
    @Override
    public Observable<String> sendProductionPraise(long workId, String token) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.praiseProduction(token, workId);
    }

    @Override
    public Observable<String> bookVideoShare(String token, long movieId) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.bookVideoShare(token, movieId);
    }

    @Override
    public Observable<String> tipPay(String token, long courseId, double price) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        // price is handed on as the double it is, with no rounding or conversion to smaller units
        // here.
        return service.tipPay(token, courseId, price);
    }

    @Override
    public Observable<String> getSaleBookSubmitComment(String token, String content, List<String> pictures, long courseId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The course goes under the key "course", not "courseId", the same key
            // sendJoinCourseData uses. The pictures are wrapped in a JSONArray, so two paths
            // serialize as a JSON array of two strings rather than as one joined string.
            jsonObject.put("course", courseId);
            jsonObject.put("content", content);
            // An empty pictures list still writes the key, as an empty array [], rather than
            // leaving it out.
            jsonObject.put("pictures", new JSONArray(pictures));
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
        return service.getSaleBookSubmitComment(token, body);
    }

    /**
     * Praises a dynamic, the kind of item getProductionList returns, as opposed to
     * praiseProduction, which takes a work id.
     */
    @Override
    public Observable<String> dynamicPraise(String token, long dynamicId) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.dynamicPraise(token, dynamicId);
    }

    @Override
    public Observable<String> praiseProduction(String token, long workId) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.praiseProduction(token, workId);
    }

    @Override
    public Observable<String> getCodeJoinData(String token, long courseId, String code) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        // The code string is sent with the course id exactly as the caller passes it; no trimming
        // or case change happens here.
        return service.getCodeJoinData(token, courseId, code);
    }

    @Override
    public Observable<String> getSaleBookCatalog(String token, long courseId) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.getSaleBookCatalog(courseId);
    }

    /**
     * The user's dynamics; UserProductionPageSubscriber reads data.dynamics.
     */
    @Override
    public Observable<String> getProductionList(String token, long userId) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.getDynamicListed(token, userId);
    }

    @Override
    public Observable<String> getDiscountInfo(String token, String discountCode) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        // discountCode is sent as given; it is the same kind of string that getPayInforDetail
        // later takes.
        return service.getDiscountInfo(token, discountCode);
    }

    @Override
    public Observable<String> getOrderMessage(String token, long courseId) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.getOrderMessage(token, courseId);
    }

    @Override
    public Observable<String> getPayStatues(String orderCode) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        // Only the order code is sent, with no token; SearchDataRepository.getOrderCode makes the
        // same service call.
        return service.getPayStatues(orderCode);
    }

    /**
     * Type 1 pays by WeChat, 2 by Alipay. A null discountCode is left out of the query.
     */
    @Override
    public Observable<String> getPayInforDetail(String token, long courseId, int type, String discountCode) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        // A discount code does not change which call is made: buyCourseNocoupon is used either
        // way, with the code as one more argument.
        return service.buyCourseNocoupon(token, courseId, type, discountCode);
    }

    /**
     * Arrives in UserCenterPresenter's order: contact, phone, region, detail address, WeChat id,
     * the WeChat order code and the Alipay raw result (JSON), whichever payment was used.
     */
    @Override
    public Observable<String> getOrderAddress(String token, String name, String phone, String district, String address, String wechat, String orderCode, String result) {
        // If the caller passes null for the payment field it did not use, put removes that key. A
        // WeChat order then sends orderCode without result, and an Alipay order does the reverse;
        // an empty string, by contrast, would be sent as an empty value.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", name);
            jsonObject.put("phone", phone);
            jsonObject.put("district", district);
            jsonObject.put("address", address);
            jsonObject.put("wechat", wechat);
            jsonObject.put("orderCode", orderCode);
            jsonObject.put("result", result);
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
        // The contact details and payment fields travel in the body, while the token goes as a
        // separate service argument.
        return service.getOrderAdress(token, body);
    }

    @Override
    public Observable<String> getCourseAppraiseData(long courseId, Integer borderId, String token) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        // Arguments are reordered to (token, courseId, borderId); borderId is an Integer, so it
        // may be null where an int could not be.
        return service.getCourseAppraiseData(token, courseId, borderId);
    }

    /**
     * aliPayResult is the Alipay SDK's raw result as JSON; it is sent as the body.
     */
    @Override
    public Observable<String> getAliPayStatues(String aliPayResult) {
        // The text is neither parsed nor checked, and no token is sent; whatever string arrives,
        // valid JSON or not, becomes the body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), aliPayResult);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.getAliPayStatuesDetail(body);
    }

    @Override
    public Observable<String> deleteProduction(String token, long studentWorkId) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.deleteProduction(token, studentWorkId);
    }

    /**
     * Type 1 is a voice message and carries its duration; text and pictures are sent without one.
     */
    @Override
    public Observable<String> getiveCourseUpload(String token, String content, long courseId, int type, int duration) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        // For example, type 1 with duration 12 calls getiveCourseUpload with all five values,
        // while type 2 calls getiveCourseUploadno and the 12 is dropped. Any type other than 1,
        // including 0 or a negative value, takes the second branch.
        if (type == 1) {
            return service.getiveCourseUpload(token, content, courseId, type, duration);
        }
        return service.getiveCourseUploadno(token, content, courseId, type);
    }

    @Override
    public Observable<String> getGoldsMoney(String token, int type) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        // type is passed through as an int; this method gives it no meaning of its own.
        return service.getGolds(token, type);
    }

    @Override
    public Observable<String> sendJoinCourseData(long courseId, String token, String content) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Uses the same "course" and "content" keys as getSaleBookSubmitComment but sends no
            // pictures key, and posts to courseSendMessage.
            jsonObject.put("course", courseId);
            jsonObject.put("content", content);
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
        return service.courseSendMessage(token, body);
    }

    @Override
    public Observable<String> getLiveCourseRead(String token, long courseId, long contentId) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        // courseId and contentId are both sent, so an item is named within its course;
        // deleteLiveCourse, by contrast, sends the contentId alone.
        return service.getLiveCourseRead(token, courseId, contentId);
    }

    @Override
    public Observable<String> getLiveCourseContent(String token, long courseId) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.getLiveCourseContent(token, courseId);
    }

    /**
     * json is the finished request body built by the publish screens.
     */
    @Override
    public Observable<String> movieUpload(String token, String json) {
        // No JSON is built or validated here; the caller's text becomes the body as is, encoded as
        // UTF-8 by OkHttp.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.movieUpload(token, body);
    }

    @Override
    public Observable<String> liveCourseFinish(String token, long courseId) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.liveCourseFinish(token, courseId);
    }

    @Override
    public Observable<String> shareCoursePublish(String token, long movieId) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        // Takes a movie id, like bookVideoShare, rather than a course id.
        return service.shareCoursePublish(token, movieId);
    }

    @Override
    public Observable<String> deleteLiveCourse(String token, long contentId) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.deleteLiveCourse(token, contentId);
    }

    /**
     * course/book/getDetail takes only the course; every caller passes type 0 and isAsc false.
     */
    @Override
    public Observable<String> getSaleBookDetail(long courseId, String token, int type, boolean isAsc) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.getSaleBookDetail(token, courseId);
    }

    @Override
    public Observable<String> getPrisePrice() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        // The only method in this class whose service call takes no arguments at all, neither
        // token nor id.
        return service.getPrisePrice();
    }

    @Override
    public Observable<String> deleteBookPaintComment(String token, long commentId) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        return service.deleteBookPaintComment(token, commentId);
    }

    @Override
    public Observable<String> getSaleBookDetailTwo(long courseId, String token) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        // A separate service call from getSaleBookDetail, though both send only (token, courseId).
        return service.getSaleBookDetailTwo(token, courseId);
    }

    @Override
    public Observable<String> getSaleBookVideoDetail(String token, long movieId, int type) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        // Unlike getSaleBookDetail, this call does forward its type argument to the service, next
        // to the movie id.
        return service.getSaleBookVideoDetail(token, movieId, type);
    }

    /**
     * Type 1 is the WeChat payment, whose fields TipPaySubscriber reads.
     */
    @Override
    public Observable<String> getTipPayed(String token, long courseId, double price) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        // tipPay sends the same three values with no type, while this call adds type 1, and the
        // price goes on unrounded in both.
        return service.getTipPayed(token, courseId, price, 1);
    }

    @Override
    public Observable<String> getLiveCourseShare(String token, long courseId) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        // Sends (token, courseId) to getLiveCourseShare; sharing a book goes through bookShare
        // instead.
        return service.getLiveCourseShare(token, courseId);
    }

    @Override
    public Observable<String> getSaleBookIsShareData(String token, long courseId, boolean isShare) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        // Goes to getCourseIsShareData with isShare as a plain boolean; the value is set by the
        // caller, not toggled here.
        return service.getCourseIsShareData(token, courseId, isShare);
    }

    @Override
    public Observable<String> getShareData(String token, long id, String model) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        JsonCommonService service = retrofit.create(JsonCommonService.class);
        // id and model pass through untouched, and this method does not check what model contains.
        return service.shareData(token, id, model);
    }
}
