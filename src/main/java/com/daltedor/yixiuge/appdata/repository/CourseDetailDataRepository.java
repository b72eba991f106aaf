/*
 * Implements the course-detail repository by turning each call into a Retrofit HTTP request
 * against one fixed base URL and returning the response body as an RxJava Observable of raw text.
 * Each overriding method builds its own Retrofit instance and JsonCommonService proxy, so no
 * client or service object is kept in fields or shared between calls. Most methods forward their
 * arguments, sometimes reordered or to a differently named service method, while a few pick
 * between service overloads based on sentinel values such as 0 or 3. Two methods first assemble a
 * JSON request body. Nothing goes over the network until the caller subscribes to the returned
 * Observable.
 */
package com.daltedor.yixiuge.appdata.repository;

import android.app.Application;

import com.google.gson.Gson;
import com.daltedor.yixiuge.appdata.DataService.JsonCommonService;
import com.daltedor.yixiuge.appdomain.repository.CourseDetailRepository;

import java.util.Map;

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
 * Exposes every result as an Observable<String>, so callers receive the body text and any JSON
 * parsing happens outside this class.
 */
public class CourseDetailDataRepository implements CourseDetailRepository {
    /**
     * The Application passed in by the injector, held for the lifetime of this repository object.
     */
    private Application application;

    /**
     * Dagger builds this through CourseDetailDataRepository_Factory, which supplies the
     * Application; the constructor only stores it.
     */
    @Inject
    public CourseDetailDataRepository(Application application) {
        this.application = application;
    }


    /**
     * @param paramsQ  参数
     * @param Request  uri
     */
    private Observable<String> getCourseDetailInfoFromApi(String Request, int paramsQ) {
        // The base URL ends with a slash, which Retrofit requires; relative paths declared on
        // JsonCommonService are resolved against it.
        String baseUrl = "http://server.example:9527/appServer/";
        // Converter order matters: Retrofit asks factories in the order they were added, so
        // ScalarsConverterFactory claims the String return type and yields the raw body text, and
        // Gson only handles types that Scalars does not.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())//解析结果
                .addConverterFactory(GsonConverterFactory.create())//解析方法
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//支持RxJava变换操作符（CallAdapter可以忽略。但是如果想让 Retrofit 支持 RxJava ，你必须添加 RxJava call adapter）
                .build();
        // create returns a proxy whose methods build HTTP calls from JsonCommonService's
        // annotations; with the RxJava adapter each method returns a cold Observable that starts
        // its request on subscribe.
        JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);
        Request.substring(baseUrl.length());
        // Forwards Request and paramsQ to getCourseDetailInfo unchanged.
        return jsonCommonService.getCourseDetailInfo(Request, paramsQ);
    }

    @Override
    public Observable<String> getCourseDetailBriefData(String params, long params1) {
        // Each public method repeats this builder, so a change of host, port or converters has to
        // be made in every copy; a new Retrofit and a new service proxy are created on every call.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://server.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())//解析结果
                .addConverterFactory(GsonConverterFactory.create())//解析方法
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//支持RxJava变换操作符（CallAdapter可以忽略。但是如果想让 Retrofit 支持 RxJava ，你必须添加 RxJava call adapter）
                .build();
        JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);
        // Returns the service Observable directly; connection or HTTP failures reach the
        // subscriber through onError rather than being thrown from this method.
        return jsonCommonService.getCourseDetailInfo(params, params1);
    }

    @Override
    public Observable<String> getCourseIsShareData(String token, long mCourseId, boolean isShare) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://server.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())//解析结果
                .addConverterFactory(GsonConverterFactory.create())//解析方法
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//支持RxJava变换操作符（CallAdapter可以忽略。但是如果想让 Retrofit 支持 RxJava ，你必须添加 RxJava call adapter）
                .build();
        JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);
        // Forwards token, course id and the share flag in the order they arrive.
        return jsonCommonService.getCourseIsShareData(token, mCourseId, isShare);
    }

    @Override
    public Observable<String> getRankListData(String token, long id, boolean porder, boolean isLoadMore) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://server.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())//解析结果
                .addConverterFactory(GsonConverterFactory.create())//解析方法
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//支持RxJava变换操作符（CallAdapter可以忽略。但是如果想让 Retrofit 支持 RxJava ，你必须添加 RxJava call adapter）
                .build();
        JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);
        // Picks an overload from id and isLoadMore: only id == 0 with isLoadMore false uses the
        // request without an id, and every other case sends the id. Example: id 0 with isLoadMore
        // true sends id 0; id 57 with isLoadMore false sends 57.
        if (id == 0) {
            if (isLoadMore) {
                return jsonCommonService.getRankListData(token, id, porder);
            } else {
                return jsonCommonService.getRankListData(token, porder);
            }
        } else {
            return jsonCommonService.getRankListData(token, id, porder);
        }

    }

    @Override
    public Observable<String> getRankPkVote(String token, long id) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://server.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())//解析结果
                .addConverterFactory(GsonConverterFactory.create())//解析方法
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//支持RxJava变换操作符（CallAdapter可以忽略。但是如果想让 Retrofit 支持 RxJava ，你必须添加 RxJava call adapter）
                .build();
        JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);
        // Forwards token and id for the PK vote request.
        return jsonCommonService.getRankPkVote(token, id);
    }

    @Override
    public Observable<String> getCard(String token) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://server.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())//解析结果
                .addConverterFactory(GsonConverterFactory.create())//解析方法
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//支持RxJava变换操作符（CallAdapter可以忽略。但是如果想让 Retrofit 支持 RxJava ，你必须添加 RxJava call adapter）
                .build();
        JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);
        // Only the token is sent; there is no id or paging argument for this request.
        return jsonCommonService.getCard(token);
    }

    @Override
    public Observable<String> actvityCard(String token) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://server.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())//解析结果
                .addConverterFactory(GsonConverterFactory.create())//解析方法
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//支持RxJava变换操作符（CallAdapter可以忽略。但是如果想让 Retrofit 支持 RxJava ，你必须添加 RxJava call adapter）
                .build();
        JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);
        // Same single-token request shape as getCard, routed to actvityCard.
        return jsonCommonService.actvityCard(token);
    }

    @Override
    public Observable<String> actvitygiveCard(String token, long id) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://server.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())//解析结果
                .addConverterFactory(GsonConverterFactory.create())//解析方法
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//支持RxJava变换操作符（CallAdapter可以忽略。但是如果想让 Retrofit 支持 RxJava ，你必须添加 RxJava call adapter）
                .build();
        JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);
        // Forwards token and id to actvitygiveCard in the same order.
        return jsonCommonService.actvitygiveCard(token, id);
    }

    @Override
    public Observable<String> actvityDetail(final long id) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://server.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())//解析结果
                .addConverterFactory(GsonConverterFactory.create())//解析方法
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//支持RxJava变换操作符（CallAdapter可以忽略。但是如果想让 Retrofit 支持 RxJava ，你必须添加 RxJava call adapter）
                .build();
        JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);
        // No token is passed, so this request is built from the activity id alone.
        return jsonCommonService.actvityDetail(id);
    }

    @Override
    public Observable<String> getPayStatues(String out_trade_no, double toDouble) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://server.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())//解析结果
                .addConverterFactory(GsonConverterFactory.create())//解析方法
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//支持RxJava变换操作符（CallAdapter可以忽略。但是如果想让 Retrofit 支持 RxJava ，你必须添加 RxJava call adapter）
                .build();
        JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);
        // Looks up payment status through getPayStatues using out_trade_no.
        return jsonCommonService.getPayStatues(out_trade_no);
    }

    @Override
    public Observable<String> getCanUseCoupton(String params, int params1, int params2) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://server.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())//解析结果
                .addConverterFactory(GsonConverterFactory.create())//解析方法
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//支持RxJava变换操作符（CallAdapter可以忽略。但是如果想让 Retrofit 支持 RxJava ，你必须添加 RxJava call adapter）
                .build();
        JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);
        // params2 == 3 selects getCanUseCouptonAll, which takes no third value; any other params2,
        // including 0 or negatives, is sent as given. Example: (t, 5, 3) calls
        // getCanUseCouptonAll(t, 5), while (t, 5, 1) calls getCanUseCoupton(t, 5, 1).
        if (params2 == 3) {
            return jsonCommonService.getCanUseCouptonAll(params, params1);
        } else {
            return jsonCommonService.getCanUseCoupton(params, params1, params2);

        }

    }

    @Override
    public Observable<String> getCardShare(String token, long mCourseId) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://server.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())//解析结果
                .addConverterFactory(GsonConverterFactory.create())//解析方法
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//支持RxJava变换操作符（CallAdapter可以忽略。但是如果想让 Retrofit 支持 RxJava ，你必须添加 RxJava call adapter）
                .build();
        JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);
        // The first argument sent is the constant "Activity", followed by mCourseId.
        return jsonCommonService.getCardShare("Activity", mCourseId);
    }

    @Override
    public Observable<String> weachetPay(String token, int mCourseId, int acronym) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://server.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())//解析结果
                .addConverterFactory(GsonConverterFactory.create())//解析方法
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//支持RxJava变换操作符（CallAdapter可以忽略。但是如果想让 Retrofit 支持 RxJava ，你必须添加 RxJava call adapter）
                .build();
        JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);
        // Routed to getVipPayInfo with token, mCourseId and acronym in their given order.
        return jsonCommonService.getVipPayInfo(token, mCourseId, acronym);
    }

    @Override
    public Observable<String> pkDescriptionShare(String token, long questionId, String shareToken) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://server.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())//解析结果
                .addConverterFactory(GsonConverterFactory.create())//解析方法
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//支持RxJava变换操作符（CallAdapter可以忽略。但是如果想让 Retrofit 支持 RxJava ，你必须添加 RxJava call adapter）
                .build();
        JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);
        // Calls pkRankShare with the token and a constant 0 as its second argument.
        return jsonCommonService.pkRankShare(token, 0);
    }

    @Override
    public Observable<String> buyCourse(String token, long params, int params1, long coupton) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://server.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())//解析结果
                .addConverterFactory(GsonConverterFactory.create())//解析方法
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//支持RxJava变换操作符（CallAdapter可以忽略。但是如果想让 Retrofit 支持 RxJava ，你必须添加 RxJava call adapter）
                .build();
        JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);
        // coupton == 0 means no coupon: that case uses buyCourseNocoupon and leaves out the coupon
        // argument, while any non-zero value, negative included, goes to buyCourse. Example:
        // coupton 0 gives buyCourseNocoupon(t, 8, 1); coupton 42 gives buyCourse(t, 8, 1, 42).
        if (coupton == 0) {
            return jsonCommonService.buyCourseNocoupon(token, params, params1);
        }
        return jsonCommonService.buyCourse(token, params, params1, coupton);
    }

    @Override
    public Observable<String> getCourseCollect(String token, long id) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://server.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())//解析结果
                .addConverterFactory(GsonConverterFactory.create())//解析方法
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//支持RxJava变换操作符（CallAdapter可以忽略。但是如果想让 Retrofit 支持 RxJava ，你必须添加 RxJava call adapter）
                .build();
        JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);
        // Collect and uncollect use separate service calls that take the same (token, id)
        // arguments.
        return jsonCommonService.getCourseCollect(token, id);
    }

    @Override
    public Observable<String> getCourseUnCollect(String token, long id) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://server.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())//解析结果
                .addConverterFactory(GsonConverterFactory.create())//解析方法
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//支持RxJava变换操作符（CallAdapter可以忽略。但是如果想让 Retrofit 支持 RxJava ，你必须添加 RxJava call adapter）
                .build();
        JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);
        // Counterpart to getCourseCollect, sent through getCourseUnCollect.
        return jsonCommonService.getCourseUnCollect(token, id);
    }

    @Override
    public Observable<String> getCourseDetailCataLogData(long id, String token) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://server.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())//解析结果
                .addConverterFactory(GsonConverterFactory.create())//解析方法
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//支持RxJava变换操作符（CallAdapter可以忽略。但是如果想让 Retrofit 支持 RxJava ，你必须添加 RxJava call adapter）
                .build();
        JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);
        // Catalog data comes from the courseJoin call, and the argument order flips to token
        // first, then id.
        return jsonCommonService.courseJoin(token, id);
    }

    @Override
    public Observable<String> getVideoListData(long id, String first) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://server.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())//解析结果
                .addConverterFactory(GsonConverterFactory.create())//解析方法
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//支持RxJava变换操作符（CallAdapter可以忽略。但是如果想让 Retrofit 支持 RxJava ，你必须添加 RxJava call adapter）
                .build();
        JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);
        // Passes first before id and adds a constant true as the third argument.
        return jsonCommonService.getVideoListData(first, id, true);
    }

    @Override
    public Observable<String> getpayDetail(long id, String token) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://server.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())//解析结果
                .addConverterFactory(GsonConverterFactory.create())//解析方法
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//支持RxJava变换操作符（CallAdapter可以忽略。但是如果想让 Retrofit 支持 RxJava ，你必须添加 RxJava call adapter）
                .build();
        JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);
        // Arguments are reordered to (token, id) for getpayDetail.
        return jsonCommonService.getpayDetail(token, id);
    }

    @Override
    public Observable<String> getAliPayStatuesDetail(Map<String, String> result) {
        // The result map is serialised with Gson into a JSON object of string pairs; for example,
        // a map holding k=v becomes the body {"k":"v"}, and an empty map sends {}.
        Gson gson = new Gson();
        String boad = gson.toJson(result);
        // Wrapped as an application/json RequestBody, so Retrofit sends the text as it is instead
        // of passing it through a converter.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), boad);
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://server.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())//解析结果
                .addConverterFactory(GsonConverterFactory.create())//解析方法
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//支持RxJava变换操作符（CallAdapter可以忽略。但是如果想让 Retrofit 支持 RxJava ，你必须添加 RxJava call adapter）
                .build();
        JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);
        return jsonCommonService.getAliPayStatuesDetail(body);
    }

    @Override
    public Observable<String> getCourseAppraiseData(long courseId, Integer pageNum, String token) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://server.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())//解析结果
                .addConverterFactory(GsonConverterFactory.create())//解析方法
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//支持RxJava变换操作符（CallAdapter可以忽略。但是如果想让 Retrofit 支持 RxJava ，你必须添加 RxJava call adapter）
                .build();
        JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);
        // Reordered to (token, courseId, pageNum); pageNum is a boxed Integer, so a null value is
        // passed on to the service call as it is.
        return jsonCommonService.getCourseAppraiseData(token, courseId, pageNum);
    }

    @Override
    public Observable<String> sendJoinCourseData(long id, String text, String token) {
        // Builds the body by hand, so id 12 with text "hi" gives a body such as
        // {"course":12,"content":"hi"}.
        JSONObject json = new JSONObject();
        try {
            json.put("course", id);
            json.put("content", text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://server.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())//解析结果
                .addConverterFactory(GsonConverterFactory.create())//解析方法
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//支持RxJava变换操作符（CallAdapter可以忽略。但是如果想让 Retrofit 支持 RxJava ，你必须添加 RxJava call adapter）
                .build();
        JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);
        // The token travels as its own argument, separate from the JSON body; courseSendMessage
        // receives both.
        return jsonCommonService.courseSendMessage(token, body);
    }

    @Override
    public Observable<String> getStudentWorksList(Integer mNextRequsetPage, int route, long lessonId, String token) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://server.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())//解析结果
                .addConverterFactory(GsonConverterFactory.create())//解析方法
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//支持RxJava变换操作符（CallAdapter可以忽略。但是如果想让 Retrofit 支持 RxJava ，你必须添加 RxJava call adapter）
                .build();
        JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);
        // Paged variant: arguments reach the service as (token, lessonId, page, route), which is a
        // different order from this method's parameters.
        return jsonCommonService.getStudentWorksList(token, lessonId, mNextRequsetPage, route);
    }

    @Override
    public Observable<String> getStudentWorksList(int route, long lessonId, String token) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://server.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())//解析结果
                .addConverterFactory(GsonConverterFactory.create())//解析方法
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//支持RxJava变换操作符（CallAdapter可以忽略。但是如果想让 Retrofit 支持 RxJava ，你必须添加 RxJava call adapter）
                .build();
        JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);
        // Same request as the paged overload but without a page argument.
        return jsonCommonService.getStudentWorksList(token, lessonId, route);
    }

    @Override
    public Observable<String> sendPraise(long production, String token) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://server.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())//解析结果
                .addConverterFactory(GsonConverterFactory.create())//解析方法
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//支持RxJava变换操作符（CallAdapter可以忽略。但是如果想让 Retrofit 支持 RxJava ，你必须添加 RxJava call adapter）
                .build();
        JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);
        // praiseProduction receives the token first, then the production id.
        return jsonCommonService.praiseProduction(token, production);
    }

    @Override
    public Observable<String> deleteItem(long production, String token) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://server.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())//解析结果
                .addConverterFactory(GsonConverterFactory.create())//解析方法
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//支持RxJava变换操作符（CallAdapter可以忽略。但是如果想让 Retrofit 支持 RxJava ，你必须添加 RxJava call adapter）
                .build();
        JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);
        // Deletes through deleteProduction with the same (token, production) order as the praise
        // call.
        return jsonCommonService.deleteProduction(token, production);
    }

    @Override
    public Observable<String> getStudentWorkRankListData(String token, Long questionId, float page, boolean isLoadMore) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://server.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())//解析结果
                .addConverterFactory(GsonConverterFactory.create())//解析方法
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//支持RxJava变换操作符（CallAdapter可以忽略。但是如果想让 Retrofit 支持 RxJava ，你必须添加 RxJava call adapter）
                .build();
        JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);
        // The page is sent only when isLoadMore is true and page is not 0; a refresh, or a
        // load-more at page 0, uses the two-argument request. Example: isLoadMore true with page
        // 2.0f sends page 2.0, while page 0f sends no page at all.
        if (isLoadMore) {
            if (page == 0) {
                return jsonCommonService.getStudentWorkRankListData(token, questionId);
            }
            return jsonCommonService.getStudentWorkRankListData(token, questionId, page);
        } else {
            return jsonCommonService.getStudentWorkRankListData(token, questionId);
        }

    }

    @Override
    public Observable<String> giveVote(String token, long courseid, String params2) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://server.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())//解析结果
                .addConverterFactory(GsonConverterFactory.create())//解析方法
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//支持RxJava变换操作符（CallAdapter可以忽略。但是如果想让 Retrofit 支持 RxJava ，你必须添加 RxJava call adapter）
                .build();
        JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);
        // Forwards token, courseid and params2 to giveVote unchanged.
        return jsonCommonService.giveVote(token, courseid, params2);
    }

    @Override
    public Observable<String> getShareMyWorkList(String token, int category, Long id) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://server.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())//解析结果
                .addConverterFactory(GsonConverterFactory.create())//解析方法
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//支持RxJava变换操作符（CallAdapter可以忽略。但是如果想让 Retrofit 支持 RxJava ，你必须添加 RxJava call adapter）
                .build();
        JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);
        // id is a boxed Long and is passed to getShareMyWorkList as given, including null.
        return jsonCommonService.getShareMyWorkList(token, category, id);
    }

    @Override
    public Observable<String> getSharesPkDescription(String token, long questionId, int category) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://server.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())//解析结果
                .addConverterFactory(GsonConverterFactory.create())//解析方法
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//支持RxJava变换操作符（CallAdapter可以忽略。但是如果想让 Retrofit 支持 RxJava ，你必须添加 RxJava call adapter）
                .build();
        JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);
        // Forwards to getSharePkDescription with token, questionId and category in order.
        return jsonCommonService.getSharePkDescription(token, questionId, category);

    }

    @Override
    public Observable<String> getGoldsMoney(String token, int position) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("http://server.example:9527/appServer/")
                .addConverterFactory(ScalarsConverterFactory.create())//解析结果
                .addConverterFactory(GsonConverterFactory.create())//解析方法
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())//支持RxJava变换操作符（CallAdapter可以忽略。但是如果想让 Retrofit 支持 RxJava ，你必须添加 RxJava call adapter）
                .build();
        JsonCommonService jsonCommonService = retrofit.create(JsonCommonService.class);
        // position is handed to getGolds unchanged as its second argument.
        return jsonCommonService.getGolds(token, position);
    }
}
