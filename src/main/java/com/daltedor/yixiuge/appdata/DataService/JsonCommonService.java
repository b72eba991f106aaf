/*
 * Declares the app's server calls as one Retrofit interface: each method turns its arguments into
 * an HTTP request and returns an RxJava Observable that emits the response body as a String, which
 * the subscriber then parses. Nothing is sent until the Observable is subscribed, so callers
 * choose the threads and handle errors there. Relative paths resolve under the base URL's path,
 * and many of them carry the session in a "token" header. Paths that start with "/" resolve from
 * the host root and pass credentials as query or form fields such as "user.token". Null Integer or
 * String arguments are left out of the request.
 */
package com.daltedor.yixiuge.appdata.DataService;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

//Json接口
public interface JsonCommonService {
    /**
     * 弹框界面获取卡片id
     */
    @POST("activity/card")
    Observable<String> actvityCard(@Header("token") String token);

    /**
     * 活动页面抽取主活动卡片送给好友
     */
    @POST("activity/giveCard")
    Observable<String> actvitygiveCard(@Header("token") String token, @Query("card") long card);
    /**
     * 抽卡活动获取抽卡id
     */
    @POST("activity/getCard")
    Observable<String> getCard(@Header("token") String token);

    /**
     * 活动页面弹框是否需要energy 集齐
     */
    @POST("activity/alert")
    Observable<String> collectCardActy();

    /**
     * 绑定手机号
     */
    @POST("user/bindPhone")
    Observable<String> bindPhone(@Header("token") String token, @Body okhttp3.RequestBody params);

    /**
     * 活动详情
     */
    @POST("activity/detail")
    Observable<String> actvityDetail(@Query("activity") long activity);
    /**
     * 活动列表
     */
    @POST("activity/list")
    Observable<String> activityList();
    /**
     * 分享收集卡详情
     */
    @POST("share/share")
    Observable<String> getCardShare(@Query("model") String model, @Query("id")long id);
    /**
     * 分享收集卡
     */
    @POST("share/share")
    Observable<String> shareData(@Header("token") String token, @Query("id") long id, @Query("model") String model);
    /**
     * 分享pk比赛描述
     */
    @POST("activity/pk/share")
    Observable<String> getSharePkDescription(@Header("token") String token, @Query("type") int type);
    /**
     * 分享pk比赛参赛信息
     */
    @POST("activity/pk/shareNew")
    Observable<String> getSharePkDescription(@Header("token") String token, @Query("id") long id, @Query("type") int type);

    /**
     * 我要参赛
     */
    @POST("activity/pk/pk")
    Observable<String> getToPkOthers(@Header("token") String token, @Query("dynamic") long dynamic);
    /**
     * 获取pk列表
     */
    @POST("activity/pk/getList")
    Observable<String> pkGetList(@Header("token") String token,@Query("type") int type, @Query("activity") long activity);
    /**
     * 获取pk列表
     */
    @POST("activity/pk/getList")
    Observable<String> pkGetList(@Header("token") String token,@Query("border") int border, @Query("type") int type, @Query("activity") long activity);
    /**
     * 获取pk列表 分页
     */
    @POST("activity/pk/getList")
    Observable<String> pkGetList(@Header("token") String token, @Query("borderId") float borderId, @Query("type") int type, @Query("activity") long activity);
    /**
     * 分享pk比赛描述
     */
    @POST("activity/pk/share")
    Observable<String> pkRankShare(@Header("token") String token, @Query("type") int flag);
    /**
     * 获取pk比赛排行榜数据
     */
    @POST("activity/pk/rankList")
    Observable<String> getRankListData(@Header("token") String token, @Query("mine") boolean mine);
    /**
     * 获取分页排行榜
     */
    @POST("activity/pk/rankList")
    Observable<String> getRankListData(@Header("token") String token, @Query("borderId") long borderId, @Query("mine") boolean mine);
    /**
     * 获取pk比赛排行榜投票
     */
    @POST("activity/pk/vote")
    Observable<String> getRankPkVote(@Header("token") String token, @Query("dynamic") long dynamic);
    /**
     * pk排行榜投票
     */
    @POST("activity/pk/vote")
    Observable<String> givePkRankVote(@Header("token") String token, @Query("dynamic") long dynamic, @Query("activity") long activity, @Query("model") String model);
    /**
     * 作业投票
     */
    @POST("activity/pk/vote")
    Observable<String> giveVote(@Header("token") String token, @Query("homework") long homework, @Query("model") String model);
    /**
     * 获取我的参赛作品列表
     */
    @POST("activity/pk/getMyList")
    Observable<String> getShareMyWorkList(@Header("token") String token, @Query("type") int type);
    /**
     * 获取我的参赛作品列表
     */
    @POST("activity/pk/getMyList")
    Observable<String> getShareMyWorkList(@Header("token") String token, @Query("type") int type, @Query("movie") Long movie);
    /**
     * pk作品上传
     */
    @Headers({"Content-Type: application/json;charset=UTF-8", "User-Agent: Retrofit-your-App"})
    @POST("activity/pk/upload")
    Observable<String> pkUpLoad(@Header("token") String token, @Body RequestBody params);

    /**
     * todo获取用户作品列表
     */
    @POST("user/studentWorks")
    Observable<String> getUserPageWorkList(@Header("token") String token, @Query("user") long user, @Query("borderId") Integer boardId, @Query("number") int number);

    /**
     * todo 分类页 首页数据
     */
    @POST("course/homepage")
    Observable<String> getClassifyFragData();

    /**
     * todo 分类页 复数课程请求
     */
    @FormUrlEncoded
    @POST("course/listByCategory")
    Observable<String> getMyClassData(@Field("category") int category, @Field("subCategory") int subCategory);

    /**
     * todo  第一次进入分类页面复数课程获取
     */
    @FormUrlEncoded
    @POST("course/list")
    Observable<String> getMyDetailData(@Field("category") int category, @Field("subCategory") int subCategory,
                                       @Field("age") int age, @Field("purpose") int purpose, @Field("difficulty") int difficulty,
                                       @Field("price")int priceType, @Field("number") int number);

    /**
     * todo 资讯页面数据加载
     */
    @POST("homepage/infoList")
    Observable<String> getCourseTextFragData(@Query("borderId") Integer boarder, @Query("number") int number);

    /**
     * todo 资讯页面 详情数据加载
     */
    @POST("homepage/infoDetail")
    Observable<String> getInformationDetail(@Query("info") long info);

    /**
     * todo 资讯页面 评论点赞获取
     */
    @POST("info/comment/praise")
    Observable<String> priseForInforDetail(@Header("token") String token, @Query("comment") long comment);

    /**
     * todo 资讯页面 提交资讯评论
     */
    @Headers({"Content-Type: application/json;charset=UTF-8", "User-Agent: Retrofit-your-App"})
    @POST("info/submitComment")
    Observable<String> priseResquest(@Header("token") String token, @Body okhttp3.RequestBody params);

    /**
     * 删除自己的资讯评论
     */
    @POST("info/deleteComment")
    Observable<String> deleteOneselfComment(@Header("token") String token, @Query("comment") long comment);

    /**
     * todo 资讯页面 获取资讯点赞详情
     */
    @POST("info/praise")
    Observable<String> getPriseInformationDetail(@Header("token") String token, @Query("info") long info);

    /**
     * todo 课程说明引导页
     */
    @POST("course/coursePerDay")
    Observable<String> coursePerDay();
    /**
     * todo 复数课程购买 有优惠券
     */
    @POST("course/joinNew")
    Observable<String> buyCourse(@Header("token") String token, @Query("course") long course,
                                 @Query("type") int type, @Query("userCoupon") long userCoupon);
    /**
     * todo 复数课程购买 无优惠券
     */
    @POST("course/joinNew")
    Observable<String> buyCourseNocoupon(@Header("token") String token, @Query("course") long course,
                                         @Query("type") int type);
    /**
     * todo 复数课程购买 折扣码
     */
    @POST("course/joinNew")
    Observable<String> buyCourseNocoupon(@Header("token") String token, @Query("course") long course,
                                         @Query("type") int type, @Query("discountCode") String discountCode);
    /**
     * 折扣码信息
     */
    @POST("course/discountInfo")
    Observable<String> getDiscountInfo(@Header("token") String token, @Query("discountCode") String discountCode);
    /**
     * 获取可用优惠券
     */
    @POST("coupon/list")
    Observable<String> getCanUseCoupton(@Header("token") String token, @Query("enable") int enable, @Query("courseDegree") int courseDegree);
    /**
     * 获取全部优惠券
     */
    @POST("coupon/list")
    Observable<String> getCanUseCouptonAll(@Header("token") String token, @Query("enable") int enable);
    /**
     * todo 复数课程评价列表加载
     */
    @POST("course/getCourseComment")
    Observable<String> getCourseAppraiseData(@Header("token") String token, @Query("course") long course, @Query("borderId") Integer borderId);

    /**
     * todo 通用GET请求 带排序参数
     */
    @GET("{url}")
    Observable<String> sendGetRequest(@Path(value = "url", encoded = true) String url, @Query(value = "sort", encoded = false) String sort);

    /**
     * todo 个人主页点赞
     */
    @GET("/api/praise/ajax/add.do")
    Observable<String> sendPraise(@Query("praise.targetId") long targetId, @Query("praise.type") int praiseType,
                                  @Query("userId") long userId, @Query("token") String token);

    /**
     * todo 作品详情
     */
    @POST("homework/studentWorkDetail")
    Observable<String> getProductionDetailInfo(@Header("token") String token, @Query("studentWork") long studentWork);
    /**
     * 作品点赞
     */
    @POST("homework/studentWorkPraise")
    Observable<String> praiseProduction(@Header("token") String token, @Query("studentWork") long studentWork);
    /**
     * 作品点赞列表
     */
    @POST("homework/studentWorkPraiseList")
    Observable<String> getProducitonPraiseList(@Header("token") String token, @Query("studentWork") long studentWork,
                                               @Query("borderId") Integer borderId, @Query("number") int number);
    /**
     * 删除作品
     */
    @POST("homework/deleteStudentWork")
    Observable<String> deleteProduction(@Header("token") String token, @Query("studentWork") long studentWork);
    /**
     * 作品评论
     */
    @POST("homework/studentWorkComment")
    Observable<String> productionComment(@Header("token") String token, @Body RequestBody params);
    /**
     * 作品评论点赞
     */
    @POST("homework/studentWorkComment/praise")
    Observable<String> praiseProductionComment(@Header("token") String token, @Query("comment") long comment);
    /**
     * 删除作品评论
     */
    @POST("homework/deleteStudentWorkComment")
    Observable<String> deletestudentWorkComment(@Header("token") String token, @Query("studentWorkComment") long studentWorkComment);
    /**
     * 作品详情评论列表
     */
    @POST("homework/studentWorkDetail/comments")
    Observable<String> getHomeWorkCommentList(@Header("token") String token, @Query("borderId") Integer borderId, @Query("number") int number);
    /**
     * 提交作品
     */
    @POST("homework/submitStudentWork")
    Observable<String> publishWork(@Header("token") String token, @Body RequestBody params);
    /**
     * 课程作品列表
     */
    @POST("homework/getStudentWorksByCourse")
    Observable<String> getCourseWorksList(@Header("token") String token, @Query("course") long course,
                                          @Query("borderId") Integer borderId, @Query("number") int number);
    /**
     * 作品排行榜
     */
    @POST("homework/getRankList")
    Observable<String> getStudentWorkRankListData(@Header("token") String token, @Query("movie") long movie);
    /**
     * 作品排行榜 分页
     */
    @POST("homework/getRankList")
    Observable<String> getStudentWorkRankListData(@Header("token") String token, @Query("movie") long movie, @Query("borderId") float borderId);
    /**
     * todo 万能不带参数传
     */
    @POST("{url}")
    Observable<String> sendGetRequestWithOutParam(@Path(value = "url", encoded = true) String url);

    /**
     * todo 第一次获取作业列表
     */
    @POST("homework/getHomeworkList")
    Observable<String> getHomeWorkList(@Header("token") String token, @Query("borderId") Integer boardId);

    /**
     * todo 首页更多界面
     */
    @POST("homepage/infoList")
    Observable<String> getHomeLoadMore(@Query("borderId") Integer boderId);
    /**
     * todo 首页或更多详情页面H5字符串获取
     */
    @POST("homepage/infoDetail")
    Observable<String> getHomeH5(@Query("info") long id);

    /**
     * todo 获取最新版本
     */
    @POST("version/latestVersion")
    Observable<String> updateVersion();

    /**
     * todo 复数作业详情请求 默认list 带笔刷
     */
    @POST("homework/getStudentWorks")
    Observable<String> getStudentWorksList(@Header("token") String token, @Query("homework") long id,
                                           @Query("borderId") Integer boardId, @Query("number") int number);

    /**
     *  * todo 复数作业详情请求 默认list
     */
    @POST("homework/getStudentWorks")
    Observable<String> getStudentWorksList(@Header("token") String token, @Query("homework") long id, @Query("number") int number);
    /**
     * todo 通用POST请求
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("{url}")
    Observable<String> sendPostRequest(@Path(value = "url", encoded = true) String url, @Body okhttp3.RequestBody params);
    /**
     * todo 获取验证码
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("sms/send")
    Observable<String> getValidateCode(@Query("phone") String phone);
    /**
     * todo 获取用户积分周榜信息
     */
    @POST("user/profitList")
    Observable<String> getEarnsDescription(@Header("token") String token);
    /**
     * todo 查询当前手机号是否被注册
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("user/isRegist")
    Observable<String> validateRegister(@Query("phone") String phone);

    /**
     * todo 用户注册post调用
     */
    @Headers({"Content-Type: application/json;charset=UTF-8", "User-Agent: Retrofit-your-App"})
    @POST("user/regist")
    Observable<String> sendRegister(@Body okhttp3.RequestBody params);

    /**
     * todo 用户登录 post调用
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("user/login")
    Observable<String> sendLogin(@Body okhttp3.RequestBody params);

    /**
     * todo 图片上传
     */
    @Multipart
    @POST("/image/gok4")
    Observable<String> upLoadFile(@Query("fileType") String fileType, @Query("param") String param, @Query("token") String token,
                                  @Part MultipartBody.Part uploadfile);

    /**
     * todo 更换用户头像
     */
    @GET("/mobile/api/updateUserImg")
    Observable<String> updateUserHeadPic(@Query("user.token") String loginToken, @Query("user.picImg") String pic, @Query("user.userId") long userId);

    /**
     * todo 退出登录
     */
    @POST("user/logout")
    Observable<String> exitLogin(@Header("token") String token);

    /**
     * todo 修改密码
     */
    @Headers({"Content-Type: application/json;charset=UTF-8", "User-Agent: Retrofit-your-App"})
    @POST("user/password")
    Observable<String> changePasward(@Header("token") String token, @Body okhttp3.RequestBody requestBody);
    /**
     * todo 用户编辑个人信息
     */
    @Headers({"Content-Type: application/json;charset=UTF-8", "User-Agent: Retrofit-your-App"})
    @POST("user/submitUserInfo")
    Observable<String> updateUserInfo(@Header("token") String token, @Body okhttp3.RequestBody requestBody);
    /**
     * 修改绑定手机号
     */
    @Headers({"Content-Type: application/json;charset=UTF-8", "User-Agent: Retrofit-your-App"})
    @POST("user/bindPhone")
    Observable<String> updateUserMobile(@Header("token") String token, @Body RequestBody requestBody);
    /**
     * todo 提交意见反馈
     */
    @Headers({"Content-Type: application/json;charset=UTF-8", "User-Agent: Retrofit-your-App"})
    @POST("user/feedback")
    Observable<String> submitAdvice(@Header("token") String token, @Body okhttp3.RequestBody requestBody);



    /**
     * todo 获取用户关注
     */
    @POST("user/concernedList")
    Observable<String> getConcernedList(@Header("token") String token, @Query("user") long user, @Query("keyword") String keyword,
                                        @Query("borderId") Integer borderId, @Query("number") int number);

    /**
     * todo 首页搜索
     */
    @POST("homepage/search")
    Observable<String> getSearchResult(@Header("token") String token, @Query("borderId") Integer borderId, @Query("keyword") String keyword);

    /**
     * todo 课程搜索
     */
    @FormUrlEncoded
    @POST("course/search")
    Observable<String> getCourseSearchResult(@Header("token") String token, @Field("borderId") Integer borderId, @Field("keyword") String keyword);
    /**
     * todo 获取用户关注的动态信息
     */
    @POST("dynamic/getList")
    Observable<String> getDynamicList(@Header("token") String token, @Query("borderId") Integer borderId, @Query("number") int number,  @Query("user") long user, @Query("type") int type);
    /**
     * todo 获取用户关注的动态信息
     */
    @POST("dynamic/getList")
    Observable<String> getDynamicListed(@Header("token") String token, @Query("user") long user);

    /**
     * todo 获取动态详情
     */
    @POST("dynamic/detail")
    Observable<String> getDynamicDetail(@Header("token") String token, @Query("dynamic") long dynamic);
    /**
     * todo 获取动态详情相关作品
     */
    @POST("dynamic/detail/relatedList")
    Observable<String> getDynamicRelatedList(@Header("token") String token, @Query("dynamic") long dynamic, @Query("number") int number, @Query("relatedValue")float relatedVule);
    /**
     * todo 获取点赞列表信息
     */
    @POST("dynamic/praiseList")
    Observable<String> getDynamicPraiseList(@Header("token") String token, @Query("dynamic") long dynamic, @Query("borderId") Integer borderId, @Query("number") int number);
    /**
     * todo 获取动态详情评论
     */
    @POST("dynamic/detail/commentList")
    Observable<String> getDynamicComment(@Header("token") String token, @Query("dynamic") long dynamic, @Query("borderId") Integer borderId, @Query("number") int number);
    /**
     * todo 提交动态详情评论 json格式
     */
    @POST("dynamic/dynamicComment")
    Observable<String> dynamicComment(@Header("token") String token, @Body okhttp3.RequestBody params);
    /**
     * 动态评论点赞
     */
    @POST("dynamic/comment/praise")
    Observable<String> dynamicCommentPraise(@Header("token") String token, @Query("comment") long comment);
    /**
     * 删除动态评论
     */
    @POST("dynamic/deleteDynamicComment")
    Observable<String> deleteDynamicComment(@Header("token") String token, @Query("comment") int comment);
    /**
     * 动态点赞
     */
    @POST("dynamic/praise")
    Observable<String> dynamicPraise(@Header("token") String token, @Query("dynamic") long dynamic);
    /**
     * 取消点赞
     */
    @POST("dynamic/praise")
    Observable<String> cancelPraise(@Query("isPraise") boolean isPraise, @Query("postPraise.targetId") int targetId,
                                    @Query("user.token") String userToken, @Query("user.userId") long userId);
    /**
     * 删除动态
     */
    @POST("dynamic/deleteDynamic")
    Observable<String> deleteDynamic(@Header("token") String token, @Query("dynamic") long dynamic);
    /**
     * todo 开启课程
     */
    @POST("course/join")
    Observable<String> courseJoin(@Header("token") String token, @Query("course") long course);
    /**
     * todo 取消收藏
     */
    @POST("course/unCollect")
    Observable<String> cancleCourseCollect(@Header("token") String token, @Query("course") long course);
    /**
     * todo 获取我的课程列表
     */
    @POST("user/myCourses")
    Observable<String> getMyCoursesList(@Header("token") String token, @Query("borderId") Integer borderId, @Query("number") int number);
    /**
     * 删除我的课程
     */
    @POST("user/deleteMyCourse")
    Observable<String> deleteMyCourse(@Header("token") String token, @Query("course") long course);
    /**
     * todo 获取我的草稿
     */
    @POST("user/myDrafts")
    Observable<String> getMyDrafts(@Header("token") String token);
    /**
     * todo 获取我的草稿
     */
    @POST("user/myDrafts")
    Observable<String> getMyDrafts(@Header("token") String token, @Query("borderId") long borderId);
    /**
     * todo 删除草稿
     */
    @POST("course/movie/delete")
    Observable<String> getMyDraftsDelete(@Header("token") String token, @Query("movie") long movie);
    /**
     * todo 上传视频文件
     */
    @POST("liveCourse/upload")
    Observable<String> getiveCourseUpload(@Header("token") String token, @Query("content") String content,  @Query("course") long course, @Query("type") int type, @Query("duration") int duration);
    /**
     * todo 文章视频文件
     */
    @POST("course/movie/upload")
    Observable<String> movieUpload(@Header("token") String token, @Body okhttp3.RequestBody params);
    /**
     * todo 结束直播课程
     */
    @POST("liveCourse/finish")
    Observable<String> liveCourseFinish(@Header("token") String token, @Query("course") long course);
    /**
     * todo 上传视频文件
     */
    @Headers({"Content-Type: application/json;charset=UTF-8", "User-Agent: Retrofit-your-App"})
    @POST("liveCourse/upload")
    Observable<String> getiveCourseUpload(@Header("token") String token, @Body okhttp3.RequestBody params);
    /**
     * todo 上传草稿视频文件
     */
    @POST("liveCourse/upload")
    Observable<String> getiveCourseUploadno(@Header("token") String token, @Query("content") String content,  @Query("course") long course, @Query("type") int type);
    /**
     * todo 获取视频列表
     */
    @POST("liveCourse/content")
    Observable<String> getLiveCourseContent(@Header("token") String token, @Query("course") long course);
    /**
     * 删除直播课程内容
     */
    @POST("liveCourse/deleteContent")
    Observable<String> deleteLiveCourse(@Header("token") String token, @Query("content") long content);
    /**
     * 直播课程详情
     */
    @POST("liveCourse/detail")
    Observable<String> getLiveCourseDetail(@Header("token") String token, @Query("course") long course);
    /**
     * 直播课程列表
     */
    @POST("liveCourse/list")
    Observable<String> getLiveCourseList(@Header("token") String token);
    /**
     * 直播课程已读
     */
    @POST("liveCourse/read")
    Observable<String> getLiveCourseRead(@Header("token") String token, @Query("course") long course, @Query("content") long content);
    /**
     * 直播课程分享
     */
    @POST("liveCourse/share")
    Observable<String> getLiveCourseShare(@Header("token") String token, @Query("course") long course);
    /**
     * 邀请弹框数据
     */
    @POST("liveCourse/share")
    Observable<String> getInvatationDialogData(@Header("token") String token, @Query("course") long course);
    /**
     * 加入直播课程
     */
    @POST("liveCourse/join")
    Observable<String> liveCoursePay(@Header("token") String token, @Query("course") long course, @Query("type") int type);
    /**
     * 打赏金额
     */
    @POST("liveCourse/tip")
    Observable<String> getPrisePrice();
    /**
     * 打赏支付
     */
    @POST("liveCourse/tipPay")
    Observable<String> tipPay(@Header("token") String token, @Query("course") long course, @Query("price") double price);
    /**
     * 打赏支付 带支付方式
     */
    @POST("liveCourse/tipPay")
    Observable<String> getTipPayed(@Header("token") String token, @Query("course") long course, @Query("price") double price, @Query("type") int type);
    /**
     * 文章评论详情
     */
    @POST("course/movie/detail")
    Observable<String> getCourseInformationDetail(@Header("token") String token, @Query("movie") long movie);
    /**
     * 文章评论列表
     */
    @POST("course/movie/detail/commentList")
    Observable<String> getCourseInformationDetailList(@Header("token") String token, @Query("movie") long movie, @Query("borderId") int boder);
    /**
     * 文章评论列表
     */
    @POST("course/movie/detail/commentList")
    Observable<String> getCourseInformationDetailNullList(@Header("token") String token, @Query("movie") long movie);
    /**
     * 文章评论点赞列表
     */
    @POST("course/movie/praise")
    Observable<String> getCoursePriseInformationDetail(@Header("token") String token, @Query("movie") long movie);
    /**
     * 删除文章多评论
     */
    @POST("course/movie/deleteComment")
    Observable<String> courseDeleteCommentPicText(@Header("token") String token, @Query("comment") long comment);
    /**
     * 发送文章评论
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("course/movie/submitComment")
    Observable<String> courseCommentPicText(@Header("token") String token, @Body okhttp3.RequestBody params);
    /**
     * 发表文章多评论点赞
     */
    @POST("course/movie/comment/praise")
    Observable<String> coursePrisePicText(@Header("token") String token, @Query("comment") long comment);
    /**
     * 文章分享
     */
    @POST("course/movie/share")
    Observable<String> shareCoursePublish(@Header("token") String token, @Query("movie") long movie);
    /**
     * todo 获取用户动态页面列表
     */
    @POST("user/homepage")
    Observable<String> getUserPageinfo(@Header("token") String token, @Query("user") long user, @Query("idMine") boolean idMine);
    /**
     * todo 获取用户动态页面详情列表的点赞列表
     */
    @POST("dynamic/praiseList")
    Observable<String> getDynamicpraiseList(@Header("token") String token, @Query("borderId") int boder,@Query("number") int numbor, @Query("dynamic")int did);
    /**
     * todo 发送信息
     */
    @Headers({"Content-Type: application/json;charset=UTF-8", "User-Agent: Retrofit-your-App"})
    @POST("course/submitComment")
    Observable<String> courseSendMessage(@Header("token") String token, @Body okhttp3.RequestBody params);

    /**
     * todo 提交动态
     */
    @POST("dynamic/submitDynamic")
    Observable<String> submitDynamic(@Header("token") String token, @Body okhttp3.RequestBody params);
    /**
     * todo 关注
     */
    @POST("user/concern")
    Observable<String> doFollowFrind(@Header("token") String token, @Query("user") long userId);
    /**
     * 关注
     */
    @POST("user/concern")
    Observable<String> addConcer(@Header("token") String token, @Query("user") long userId);
    /**
     * todo 取消关注
     */
    @POST("user/cancelConcern")
    Observable<String> cancelFollowFrind(@Header("token") String token, @Query("user") long userId);
    /**
     * 收藏分享
     */
    @POST("user/collectionShare")
    Observable<String> collectionShare(@Header("token") String token, @Query("userId") long userId, @Query("type") int type);
    /**
     * todo 获取收藏的课程列表
     */
    @POST("user/myCollectCourses")
    Observable<String> getMyCollectCourses(@Header("token") String token, @Query("borderId") Integer boardId, @Query("number") int number);
    /**
     * todo 获取我的粉丝列表
     */
    @POST("user/fanList")
    Observable<String> getFansList(@Header("token") String token, @Query("user") long user, @Query("keyword") String keyword,
                                   @Query("borderId") Integer borderId, @Query("number") int number);
    /**
     * 用户余额
     */
    @POST("user/myBalance")
    Observable<String> getUserMoneypresenter(@Header("token") String token);
    /**
     * 提现
     */
    @POST("user/getCash")
    Observable<String> getTixian(@Header("token") String token, @Query("count") float count, @Query("username") String username);
    /**
     * 提现记录
     */
    @POST("user/getCashRecord")
    Observable<String> getCashRecord(@Header("token") String token);
    /**
     * 提现记录 分页
     */
    @POST("user/getCashRecord")
    Observable<String> getCashRecord(@Header("token") String token, @Query("borderId") int borderId);
    /**
     * 购买会员
     */
    @POST("user/buyVip")
    Observable<String> getVipPayInfo(@Header("token") String token, @Query("vipBuy") int vipBuy, @Query("type") int type);
    /**
     * 每日金币列表
     */
    @POST("gold/getDailyList")
    Observable<String> getGoldMoneyDailyList(@Header("token") String token);
    /**
     * 领取金币
     */
    @POST("gold/getGolds")
    Observable<String> getGolds(@Header("token") String token, @Query("type") int type);
    /**
     * 金币收支明细
     */
    @POST("gold/getDetail")
    Observable<String> getPayInCome(@Header("token") String token, @Query("type") int type);
    /**
     * 金币收支明细 分页
     */
    @POST("gold/getDetail")
    Observable<String> getPayInCome(@Header("token") String token, @Query("type") int type, @Query("borderId") int borderId);
    /**
     * 商城列表
     */
    @POST("mall/getList")
    Observable<String> getShopList(@Header("token") String token);
    /**
     * 商城列表 分页
     */
    @POST("mall/getList")
    Observable<String> getShopList(@Header("token") String token, @Query("borderId") int borderId);
    /**
     * 商城兑换
     */
    @POST("mall/exchange")
    Observable<String> exchangeShop(@Header("token") String token, @Query("goods") int goods, @Query("address") long address);
    /**
     * 兑换记录
     */
    @POST("mall/getRecord")
    Observable<String> getRecord(@Header("token") String token);
    /**
     * 兑换记录 分页
     */
    @POST("mall/getRecord")
    Observable<String> getRecord(@Header("token") String token, @Query("borderId") int borderId);
    /**
     * 首页消息
     */
    @POST("message/homepageList")
    Observable<String> getNotifyMessage(@Header("token") String token);
    /**
     * 消息类型列表
     */
    @POST("message/typeList")
    Observable<String> getTypeList(@Header("token") String token);
    /**
     * 消息列表
     */
    @POST("message/list")
    Observable<String> getMessageList(@Header("token") String token, @Query("messageType") long messageType, @Query("borderId") long borderId);
    /**
     * 消息列表 无borderId
     */
    @POST("message/list")
    Observable<String> getMessageListNull(@Header("token") String token, @Query("messageType") long messageType);
    /**
     * todo 获取支付信息
     */
    @POST("order/result")
    Observable<String> getPayStatues(@Query("orderCode") String orderCode);
    /**
     * todo 获取收货地址列表
     */
    @POST("delivery/getAddressList")
    Observable<String> getReceiverAddressList(@Header("token") String token);
    /**
     * todo 删除地址
     */
    @POST("delivery/deleteAddress")
    Observable<String> deleteAddress(@Header("token") String token, @Query("addressId") long addressId);
    /**
     * todo 编辑地址
     */
    @Headers({"Content-Type: application/json;charset=UTF-8", "User-Agent: Retrofit-your-App"})
    @POST("delivery/editAddress")
    Observable<String> editAddress(@Header("token") String token, @Body okhttp3.RequestBody params);
    /**
     * todo 添加新地址
     */
    @Headers({"Content-Type: application/json;charset=UTF-8", "User-Agent: Retrofit-your-App"})
    @POST("delivery/addAddress")
    Observable<String> saveReceiverAddress(@Header("token") String token, @Body okhttp3.RequestBody params);
    /**
     * todo 获取支付宝异步通知结果
     */
    @Headers({"Content-Type: application/json;charset=UTF-8", "User-Agent: Retrofit-your-App"})
    @POST("alipayResult/app")
    Observable<String> getAliPayStatuesDetail(@Body okhttp3.RequestBody params);
    /**
     * todo 课程收藏
     */
    @POST("course/collect")
    Observable<String> getCourseCollect(@Header("token") String token, @Query("course") long course);

    /**
     * todo 课程取消收藏
     */
    @POST("course/unCollect")
    Observable<String> getCourseUnCollect(@Header("token") String token, @Query("course") long course);
    /**
     * todo 复数课程列表
     */
    @POST("{url}")
    Observable<String> getCourseList(@Path(value = "url",  encoded = true) String pathUrl, @Query("category") int category,
                                     @Query("subCategory") int subCategory,@Query("age") int age, @Query("purpose") int purpose,
                                     @Query("difficulty") int difficulty,@Query("price")int priceType, @Query("borderId") Integer boarderId,
                                     @Query("number")int number);
    /**
     * todo 复数课程详情
     */
    @POST("course/getCourseDetail")
    Observable<String> getCourseDetailInfo(@Header("token") String token, @Query("course") long course);
    /**
     * 课程分享卡片
     */
    @POST("course/shareCard")
    Observable<String> getCourseIsShareData(@Header("token") String token, @Query("course") long course, @Query("app") boolean app);
    /**
     * 课程支付详情
     */
    @POST("course/payDetail")
    Observable<String> getpayDetail(@Header("token") String token, @Query("course") long course);
    /**
     * 视频列表
     */
    @POST("course/getVideoList")
    Observable<String> getVideoListData(@Header("token") String token, @Query("course") long course, @Query("asc") boolean asc);
    /**
     * 视频列表
     */
    @POST("course/getVideoList")
    Observable<String> getVideoListTur(@Header("token") String token, @Query("course") long course);
    /**
     * 绘本详情
     */
    @POST("course/book/getDetail")
    Observable<String> getSaleBookDetail(@Header("token") String token, @Query("course") long course);
    /**
     * 绘本详情 分页
     */
    @POST("course/book/getDetail")
    Observable<String> getSaleBookDetail(@Header("token") String token, @Query("course") long course, @Query("borderId") int borderId);
    /**
     * 绘本详情
     */
    @POST("course/book/getDetailNew")
    Observable<String> getSaleBookDetailTwo(@Header("token") String token, @Query("course") long course);
    /**
     * 绘本目录
     */
    @POST("course/book/getCatalog")
    Observable<String> getSaleBookCatalog(@Query("course") long course);
    /**
     * 绘本视频详情
     */
    @POST("course/book/getVideoDetail")
    Observable<String> getSaleBookVideoDetail(@Header("token") String token, @Query("movie") long movie, @Query("type") int type);
    /**
     * 绘本提交评论
     */
    @POST("course/book/submitComment")
    Observable<String> getSaleBookSubmitComment(@Header("token") String token, @Body RequestBody params);
    /**
     * 绘本删除评论
     */
    @POST("course/book/deleteComment")
    Observable<String> deleteBookPaintComment(@Header("token") String token, @Query("id") long id);
    /**
     * 绘本分享
     */
    @POST("course/book/share")
    Observable<String> bookShare(@Header("token") String token, @Query("course") long course);
    /**
     * 绘本视频分享
     */
    @POST("course/book/shareVideo")
    Observable<String> bookVideoShare(@Header("token") String token, @Query("movie") long movie);
    /**
     * 兑换码加入
     */
    @POST("course/book/codeJoin")
    Observable<String> getCodeJoinData(@Header("token") String token, @Query("course") long course, @Query("code") String code);
    /**
     * todo 订单信息获取
     */
    @POST("course/orderMessage")
    Observable<String> getOrderMessage(@Header("token") String token, @Query("course") long course);
    /**
     * todo 余额支付
     */
    @Headers({"Content-Type: application/json;charset=UTF-8", "User-Agent: Retrofit-your-App"})
    @POST("order/address")
    Observable<String> getOrderAdress(@Header("token") String token, @Body okhttp3.RequestBody body);
    /**
     * todo 取消关注
     */
    @POST("user/cancelConcern")
    Observable<String> getOrderCode(@Header("token") String token, @Query("user") int user);
    /**
     * todo 判断是否加入免费课程
     */
    @POST("liveCourse/freeJoin")
    Observable<String> getIsJoinCourseDetail(@Header("token") String token, @Query("course") long course);
    /**
     * todo 点赞加载
     */
    @GET("/moments/doPostPraise")
    Observable<String> sendPraise(@Query(value = "isPraise", encoded = false) boolean isPraise, @Query("postPraise.targetId") int targetId, @Query("postPraise.type") int type, @Query("postPraise.userShowName")  String userShowName, @Query("user.token") String userToken, @Query("user.userId") long userId);
    /**
     * todo 评论加载
     */
    @FormUrlEncoded
    @POST("/moments/sendPostComment")
    Observable<String> sendPostComment(@Field("postComment.content") String content, @Field("postComment.postId") int postId, @Field("postComment.toUserId") long toUserId, @Field("postComment.toUserShowName") String toUserShowName, @Field("postComment.type") int type, @Field("user.userId") long userId, @Field("user.token") String userToken);

    /**
     * todo 动态页面回复详情加载
     */
    @GET("/moments/getPost")
    Observable<String> getMomentsDetailInfo(@Query("post.id") long id, @Query("user.token") String token);                      //动态页单个详情
    /**
     * todo 微信登录
     */
    @POST("user/wechatLogin")
    Observable<String> wechatLogin(@Body okhttp3.RequestBody params);
    /**
     * todo 此段是微信基础操作
     */
    @GET("/sns/oauth2/access_token")
    Observable<String> fetchWeChatData(@Query(value = "appid", encoded = false) String appId, @Query(value = "secret", encoded = false) String secret, @Query(value = "code", encoded = false) String code, @Query(value = "grant_type", encoded = false) String grantType);//todo 获取微信登陆信息

    @FormUrlEncoded
    @POST("/sns/userinfo")
    Observable<String> getWeChatUserInfo(@Field("access_token") String access_token, @Field("openid") String openId);
    /**
     * todo 此段是qq登录操作
     */
    @Headers({"Content-Type: application/json;charset=UTF-8", "User-Agent: Retrofit-your-App"})
    @POST("qq/login")
    Observable<String> qqLogin(@Body okhttp3.RequestBody body);

    /**
     * Posts a form whose keys all carry the "user." prefix. The two int arguments, account type
     * and sex, are always written, because primitives cannot be null. Each String field is dropped
     * from the body when its argument is null. Form encoding escapes non-ASCII and reserved
     * characters, so a show name containing spaces or CJK text is percent-encoded by Retrofit and
     * callers must not pre-encode it, or it would be encoded twice. There is no token header,
     * because the credentials travel inside the third_access_token, third_extinfo and
     * third_open_id fields.
     */
    @FormUrlEncoded
    @POST("/mobile/api/openlogin")
    Observable<String> thirdPartyLogin(@Field("user.account_type") int account_type,@Field("user.picImg") String picImg,
                                       @Field("user.sex") int sex,@Field("user.showName") String showName,
                                       @Field("user.third_access_token") String third_access_token,@Field("user.third_extinfo") String third_extinfo,
                                       @Field("user.third_open_id") String third_open_id);
    /**
     * todo 自动登录操作
     */
    @GET("/mobile/api/autologin")
    Observable<String> userAutoLogin(@Query(value = "token", encoded = false) String token);

    /**
     * Pages by page number and page size rather than by the borderId cursor used by the relative
     * endpoints. For example, arguments 2, 10, 7 and a token produce
     * "?page.currentPage=2&page.pageSize=10&user.userId=7&user.token=…". The user id is a boxed
     * Long, so passing null omits user.userId entirely, while the two int paging values are always
     * sent. encoded=false is Retrofit's default, so the values are percent-encoded on the way out,
     * and the dotted names go through as written.
     */
    @GET("/moments/listPost")
    Observable<String> fetchNewsFragData(@Query(value = "page.currentPage", encoded = false) int currentPage, @Query(value = "page.pageSize", encoded = false) int pageSize,
                                         @Query(value = "user.userId", encoded = false) Long userId, @Query(value = "user.token", encoded = false) String userToken);//todo 获取数据，接收当前页以及每页显示条数

    /**
     * The whole relative path comes from the caller through the {url} placeholder, and
     * encoded=true inserts it verbatim. A value such as "api/worktopic/list.do" therefore keeps
     * its slashes instead of having them turned into %2F. If the caller's string begins with "/",
     * the request resolves from the host root like the fixed "/…" paths below. Otherwise it
     * resolves under the base URL's path. Only page.currentPage is appended, so any other query
     * the endpoint needs has to already be inside the path string.
     */
    @GET("{url}")
    Observable<String> getHomeWorkPageInfo(@Path(value = "url", encoded = true) String urlInfo, @Query(value = "page.currentPage", encoded = false) int currentPge);

    /**
     * The single long argument is sent as the query parameter "id". For example, 42 produces GET
     * "/api/worktopic/show.do?id=42" against the host root of the base URL. The argument is a
     * primitive long, so the parameter is always present, and there is no way to call this
     * endpoint without an id.
     */
    @GET("/api/worktopic/show.do")
    Observable<String> getHomeWorkDetailPageInfo(@Query(value = "id", encoded = false) long url);

    /**
     * Deletes through a form POST with three fields whose key styles differ. The id goes under
     * "questionsComment.id", the token under "user.token", and the user id under a bare "userId".
     * The keys must match exactly what the server reads, so copying the key names from a
     * neighbouring endpoint would silently send the wrong field. Both ids are primitive longs and
     * always appear in the body, and only a null token is omitted.
     */
    @FormUrlEncoded
    @POST("/api/workpost/del.do")
    Observable<String> deleteWorkItem(@Field("questionsComment.id") long id, @Field("user.token") String token, @Field("userId") long userId);

    /**
     * Lists the user's posted work one page at a time using page.currentPage. Unlike
     * deleteWorkItem, the token here goes under the plain key "token" and the user id under
     * "user.userId", so each endpoint's key spelling has to be kept as written. The page number
     * and user id are primitives that are always sent. A null token is dropped from the form body
     * by Retrofit.
     */
    @FormUrlEncoded
    @POST("/api/workpost/mylist.do")
    Observable<String> getMyProductList(@Field("page.currentPage") int currentPage, @Field("token") String token, @Field("user.userId") long userId);

    /**
     * The first argument is written under "questionsComment.commentId", not "questionsComment.id"
     * as in deleteWorkItem. The comment text is form-encoded by Retrofit, so callers pass it raw,
     * including newlines and non-ASCII characters. If the text is null, the content field
     * disappears from the body instead of being sent as an empty string. The user id and token use
     * the bare keys "userId" and "token".
     */
    @FormUrlEncoded
    @POST("/api/workpost/comment/add.do")
    Observable<String> sendCommentContent(@Field("questionsComment.commentId") long id, @Field("questionsComment.content") String commentString, @Field("userId") long userId, @Field("token") String token);

    /**
     * Takes two user ids of the same type, and their order decides their roles. The second
     * parameter becomes "targetUser.userId" and the third becomes "user.userId". Swapping them at
     * a call site still compiles but sends the roles reversed. The token is a form field here, not
     * a header, and the path starts with "/", so it resolves from the host root.
     */
    @FormUrlEncoded
    @POST("/api/social/homepage")
    Observable<String> getUserHomePage(@Field("token") String token, @Field("targetUser.userId") long userId, @Field("user.userId") long currentUserId);
    /**
     * The post id is an int, while most other ids in this interface are long. A caller holding a
     * long id must narrow it before calling, and any value above Integer.MAX_VALUE would wrap on
     * that cast. The user id and token are written as "user.userId" and "user.token" form fields.
     */
    @FormUrlEncoded
    @POST("/moments/delPost")
    Observable<String> deleteMomentPost(@Field("post.id") int postId, @Field("user.userId") long userId, @Field("user.token") String token);

    @POST("version/latestVersion")
    Observable<String> fetchVersionUpdateInfo();//todo 获取版本信息
    /**
     * Sends the query key "borId" as spelled, not "borderId" as the paging endpoints use. The
     * argument is a boxed Integer: null leaves the parameter out, so the request is a bare POST to
     * "homepage/homepage", while 5 sends "?borId=5". As with the other body-less POSTs, Retrofit
     * attaches an empty request body.
     */
    @POST("homepage/homepage")
    Observable<String> VersionUpdateInfo(@Query("borId") Integer borId);//todo 首页信息

}
