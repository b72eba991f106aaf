/*
 * Declares the user-center operations: home page and profile update, book and video sharing,
 * tipping, book comments and catalogs, discounts, orders and payment status, live-course upload,
 * reading, finishing and deletion, and coins. Every method returns an rx.Observable<String>, so
 * results and failures reach callers only through subscription.
 */
package com.daltedor.yixiuge.appdomain.repository;

import java.util.List;

import rx.Observable;

public interface UserCenterFragRepository {
    Observable<String> getUserHomePage(String token, long nowPosition);

    /**
     * name, city, circle, prisence and signature are separate Strings, with sex as an int.
     */
    Observable<String> updateUserInfo(String token, long id, String name, int sex, String city, String circle, String prisence,String signature);


    Observable<String> bookShare(String authorization, long courseId);


    Observable<String> sendProductionPraise(long itemId, String token);

    Observable<String> bookVideoShare(String authorization, long id);


    /**
     * count is a double, as is amount in getTipPayed, whereas getOrderMessage takes its price as a
     * long with no fraction.
     */
    Observable<String> tipPay(String authorization, long id, double count);


    /**
     * Takes both an authorization and an accessToken, plus a List of Strings and the book id.
     */
    Observable<String> getSaleBookSubmitComment(String authorization, String accessToken, List<String> array, long bookId);

    Observable<String> dynamicPraise(String authorization, long bookId);

    Observable<String> praiseProduction(String authorization, long workId);

    Observable<String> getCodeJoinData(String authorization, long courseId, String code);

    Observable<String> getSaleBookCatalog(String authorization, long longId);

    Observable<String> getProductionList(String authorization, long longId);

    Observable<String> getDiscountInfo(String authorization, String couponCode);

    Observable<String> getOrderMessage(String token, long price);

    Observable<String> getPayStatues(String code);

    /**
     * userId is a String here, while checkId is an int.
     */
    Observable<String> getPayInforDetail(String token, long courseId, int checkId, String userId);

    /**
     * The address parts are passed as separate Strings, in the order province, city, consignee,
     * mobile, postcode, area, and a last free-text field.
     */
    Observable<String> getOrderAddress(String token, String provinceE, String cityS, String consigneeK, String mobile, String postcode, String areaStyle, String dizi);

    /**
     * position is a boxed Integer and may be null.
     */
    Observable<String> getCourseAppraiseData(long itemId, Integer position, String token);

    Observable<String> getAliPayStatues(String token);

    Observable<String> deleteProduction(String s, long drafId);

    /**
     * width and height travel as ints alongside the id.
     */
    Observable<String> getiveCourseUpload(String token, String accessToken, long id, int width, int height);

    Observable<String> getGoldsMoney(String authorization, int type);

    Observable<String> sendJoinCourseData(long intValue, String token, String content);

    /**
     * Takes two long values after the authorization.
     */
    Observable<String> getLiveCourseRead(String authorization, long id,long c);

    Observable<String> getLiveCourseContent(String authorization, long id);

    /**
     * Takes a file path String rather than file contents.
     */
    Observable<String> movieUpload(String authorization, String filePath);

    Observable<String> liveCourseFinish(String authorization, long courseId);

    Observable<String> shareCoursePublish(String authorization, long courseId);

    Observable<String> deleteLiveCourse(String authorization, long courseId);

    /**
     * isAsc is a boolean flag next to the int type.
     */
    Observable<String> getSaleBookDetail(long itemId, String token, int type,boolean isAsc);

    /**
     * Takes no arguments, so it needs no token.
     */
    Observable<String> getPrisePrice();

    Observable<String> deleteBookPaintComment(String token, long id);

    Observable<String> getSaleBookDetailTwo(long id,String token);

    /**
     * pageNum is a primitive int and cannot be null.
     */
    Observable<String> getSaleBookVideoDetail(String token,long id,int pageNum);

    Observable<String> getTipPayed(String s, long id, double amount);


    Observable<String> getLiveCourseShare(String authorization, long courseId);

    Observable<String> getSaleBookIsShareData(String authorization, long itemId, boolean isShare);

    Observable<String> getShareData(String s, long isSom, String s1);
}
