/*
 * Declares the news feed fetch, commenting, praise, un-praise and deletion, each as an
 * rx.Observable<String>.
 */
package com.daltedor.yixiuge.appdomain.repository;

import rx.Observable;

public interface NewsFragRepository {


    Observable<String> fetchNewsFragData(String token, Integer realPage,int pageSize,Long userId,int type);

    Observable<String> postComment(String token, long dynamicId,long userId,String content);


    /**
     * type is a long here, whereas cancelPraise below takes typeId as an int and adds otherId.
     */
    Observable<String> sendPraise(boolean isDynamic,long type,String s);

    Observable<String> deleteDynamicDetailData(long commentId,String token);

    Observable<String> cancelPraise(boolean isDynamic,int typeId,String s,long otherId);
}
