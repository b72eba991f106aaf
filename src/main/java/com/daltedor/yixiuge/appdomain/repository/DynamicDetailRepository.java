/*
 * Declares the dynamic-detail operations: detail, comment, praise and related lists, posting
 * comments and praise, deletions and coins. Each returns an rx.Observable<String>.
 */
package com.daltedor.yixiuge.appdomain.repository;

import rx.Observable;

public interface DynamicDetailRepository {

    Observable<String> getDynamicDetailData(long id,String token);

    /**
     * page is a boxed Integer and may be null, while pageSize is a primitive int.
     */
    Observable<String> getDynamicCommentList(Integer page,int pageSize,long commentId,String token);

    Observable<String> getDynamicList(String token, Integer position, int pageSize, Long userId,int type);

    Observable<String> sendCommentContent(int id,int type,String commnetContents,long dynamicId,long userId,String token);

    Observable<String> sendPraise(long userId,int type,String token);

    Observable<String> getDynamicPraiseList(Integer page,int pageSize,long commentId,String token,String s);

    /**
     * pageSize is a float, so int values widen to it at the call.
     */
    Observable<String> getDynamicRelatedList(String token, long id, float pageSize, int i);

    Observable<String> deleteDynamicDetailData(long commentId,String token);

    Observable<String> deleteDynamicCommnet(int id,String token);

    Observable<String> getGolds(String token,int type);
}
