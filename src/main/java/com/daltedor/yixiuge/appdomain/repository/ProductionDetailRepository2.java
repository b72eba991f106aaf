/*
 * Declares the moments detail fetch, its comment list, commenting and praise, each as an
 * rx.Observable<String>.
 */
package com.daltedor.yixiuge.appdomain.repository;

import rx.Observable;

public interface ProductionDetailRepository2 {
    Observable<String> getMomentsDetailData(int id,String token);

    Observable<String> getMomentsCommentList(int i,int type,long id,String token,int types);

    /**
     * Takes the moment id and the commentId as longs, with the comment text between them.
     */
    Observable<String> sendCommentContent(long id,String commnet,long commentId,String token);

    Observable<String> sendPraise(long moneyId,int type,long id,String s);
}
