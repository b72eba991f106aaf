/*
 * Declares production-detail reads, comment listing, commenting, praising and deletion of comments
 * or productions, each as an rx.Observable<String>.
 */
package com.daltedor.yixiuge.appdomain.repository;

import rx.Observable;

public interface ProductionDetailRepository {

    Observable<String> sendProductionPraise(long workId, String token);

    Observable<String> getProductionData(String token, long workId);

    /**
     * page is a boxed Integer and may be null.
     */
    Observable<String> getHomeWorkCommentList(Integer page,int pageSize,long workId,String token);

    /**
     * commentId is an int here, although the other comment ids in this interface are longs.
     */
    Observable<String> sendCommentContent(int commentId,int type,String commnetContents,long worksId,long userId,String token);

    Observable<String> sendCommentPraise(long commentId,String token);

    Observable<String> delteteComment(long commentId,String token);

    Observable<String> delteteProduction(long workId,String token);


}
