/*
 * Declares the course-detail operations: brief and catalog data, student works, rankings,
 * appraisal, sharing, voting, collecting, joining, buying, cards, activities, videos, coins,
 * coupons and payment status. Every method returns an rx.Observable<String>, so results reach
 * subscribers and failures reach them through onError.
 */
package com.daltedor.yixiuge.appdomain.repository;

import java.util.Map;

import rx.Observable;

public interface CourseDetailRepository {

    Observable<String> getCourseDetailBriefData(String token, long id);

    Observable<String> getCourseDetailCataLogData(long id, String token);

    /**
     * getStudentWorksList has two overloads, told apart by parameter count: this one takes a boxed
     * classId and a page, the one below a grade and no page. A call with (int, long, String)
     * resolves to the three-argument form.
     */
    Observable<String> getStudentWorksList(Integer classId, int page, long courseId, String token);

    Observable<String> getStudentWorksList(int grade, long courseId, String token);

    Observable<String> getRankListData(String token, long id, boolean isAsc, boolean needMoreDatas);

    /**
     * pageSize is a float, so an int argument widens to it at the call. id is a boxed Long and may
     * be null.
     */
    Observable<String> getStudentWorkRankListData(String token, Long id, float pageSize, boolean needClear);

    /**
     * page is a boxed Integer and may be null.
     */
    Observable<String> getCourseAppraiseData(long params, Integer page, String s);

    Observable<String> getCourseIsShareData(String authorization, long itemId, boolean isShare);

    Observable<String> getShareMyWorkList(String authorization, int courseId, Long courseItem);

    Observable<String> giveVote(String authorization, long userId, String pkContent);

    Observable<String> getCourseCollect(String authorization, long itemId);

    Observable<String> getCourseUnCollect(String authorization, long itemId);

    Observable<String> getRankPkVote(String authorization, long courseId);

    Observable<String> sendJoinCourseData(long itemId, String token, String answer);

    Observable<String> sendPraise(long exerciseId, String token);

    Observable<String> deleteItem(long itemId, String token);

    Observable<String> buyCourse(String token, long id, int payType, long courseId);

    Observable<String> getCard(String token);

    Observable<String> actvityCard(String token);

    Observable<String> actvityDetail(long activityId);

    Observable<String> actvitygiveCard(String token, long activityId);

    Observable<String> weachetPay(String token,int payType,int total);

    Observable<String> getpayDetail(long courseId,String token);

    /**
     * Takes its inputs as a String-to-String map rather than as separate arguments, so the caller
     * decides the keys.
     */
    Observable<String> getAliPayStatuesDetail(Map<String,String> data);

    Observable<String> getVideoListData(long classId,String token);

    Observable<String> getCardShare(String token, long idlist);

    Observable<String> getGoldsMoney(String token, int type);

    Observable<String> getSharesPkDescription(String token, long examId, int vote);

    Observable<String> pkDescriptionShare(String token, long pkId, String s);

    /**
     * price is an int here and carries no fraction, unlike the double price taken by getPayStatues
     * below.
     */
    Observable<String> getCanUseCoupton(String s, int status,int price);

    Observable<String> getPayStatues(String token,double price);
}
