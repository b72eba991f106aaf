/*
 * Declares profile, earnings, cash-out, drafts, PK, share, password and message operations, each
 * returned as an rx.Observable<String>.
 */
package com.daltedor.yixiuge.appdomain.repository;

import rx.Observable;

public interface UserInfoRepository {
    Observable<String> getTypeList(String token);

    Observable<String> updateUserInfo(String token, long id, String name, int sex, String city, String circle, String prisence,String sig);

    Observable<String> getUserMoneypresenter(String token);

    /**
     * shouru is a float, so fractional amounts pass through as given.
     */
    Observable<String> getTixian(String token, float shouru,String ssaccout);

    Observable<String> getCashRecord(String s, int page, boolean clear);

    Observable<String> getEarnsDescription(String token);

    Observable<String> updateUserHeadPic(String token, String filePath,long userId);

    Observable<String> getMyDrafts(String s, long id);

    Observable<String> getMyDraftsDelete(String token, long id);

    Observable<String> updateUserPhone(String token, String phone, String yanZheng, String password);

    Observable<String> getShare(String token, long type, String content);

    /**
     * pkGetList is overloaded on page. An int argument selects this version, while a float
     * argument such as 1f selects the one below. A long argument also selects the float version,
     * because long widens to float but not to int.
     */
    Observable<String> pkGetList(String token, int page, int pageSize, long courseId, boolean isAsc);

    Observable<String> pkGetList(String token, float page, int pageSize, long courseId, boolean isAsc);

    Observable<String> getList(String token, long statues);

    /**
     * getSharesPkDescription is overloaded by arity: two arguments pick this form, three pick the
     * one taking a type.
     */
    Observable<String> getSharesPkDescription(String token, int courseId);

    /**
     * courseId is a String here, unlike the numeric course ids elsewhere.
     */
    Observable<String> pkUpLoad(String authorization, String courseId, String answer);

    Observable<String> getSharesPkDescription(String authorization, int courseId, int type);


    Observable<String> giveVote(String authorization, long courseId, long idlist, String s);

    Observable<String> getToPkOthers(String authorization, long courseId);




    /**
     * Takes the old password and the new one twice, as three separate Strings.
     */
    Observable<String> changePasward(String s, String oldpassword, String newpassword, String recipatepassword);



    Observable<String> getShareMyWorkList(String authorization, int courseId);

    Observable<String> getChangePhoneShortMsg(String sss);

    Observable<String> getMessageList(String token, long id, int page);

    Observable<String> getNotifyMessage(String authorization);

    /**
     * Takes no arguments, so it needs no token.
     */
    Observable<String> activityList();
}
