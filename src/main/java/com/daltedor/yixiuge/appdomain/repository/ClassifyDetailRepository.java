/*
 * Declares the reads and actions behind classify detail, personal messages, information details
 * and course comments. Every method returns an rx.Observable<String>, so callers subscribe to get
 * the String result and receive failures through onError.
 */
package com.daltedor.yixiuge.appdomain.repository;

import rx.Observable;

public interface ClassifyDetailRepository {

    /**
     * userId is a boxed Integer, so unlike the int parameters around it a caller may pass null
     * here.
     */
    Observable<String> getClassifyDetailData(int id,int page,int pageSize,int type,int grade,int claStatus,Integer userId,int isTeacher);

    /**
     * Takes the same parameters as getClassifyDetailData except userId.
     */
    Observable<String> getMyDetailData(int id,int page,int pageSize,int type,int grade,int claStatus,int isTeacher);

    Observable<String> getInformationDetail(long workId);

    Observable<String> getMymessage(int page, int pageSize);

    Observable<String> deleteOneselfComment(long commentId,String token);

    Observable<String> priseResquest(long iscomment, String token, String content,long userId);

    Observable<String> priseForInforDetail(long workId, String token);

    Observable<String> getCourseInformationDetail(long courseId,String token);

    /**
     * Takes the same courseId and token as getCourseInformationDetail, plus a page number.
     */
    Observable<String> getCourseInformationDetailList(long courseId,String token,int page);

    Observable<String> getPriseInformationDetail(long commentId,String token);

    Observable<String> getCoursePriseInformationDetail(long commentId,String token);

    Observable<String> courseDeleteCommentPicText(long commentId,String token);

    Observable<String> coursePrisePicText(long commentId,String token);

    /**
     * Takes both the courseId and a commentId alongside the content.
     */
    Observable<String> courseCommentPicText(long courseId,String token,String content,long commentId);
}
