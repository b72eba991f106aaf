/*
 * Serves the moment detail screen: loading a moment, paging its comments, posting a comment and
 * sending a praise. Each method calls ProductionDetailRepository2 and passes the resulting
 * Observable<String>, with the caller's raw Subscriber, to the inherited execute. The repository
 * is held from construction and is the only state.
 */
package com.daltedor.yixiuge.appdomain.interactor;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.repository.ProductionDetailRepository2;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class ProductionDetailUseCase2 extends UseCase {
    /**
     * Set in the constructor and read by the four request methods.
     */
    private ProductionDetailRepository2 mRepository;

    @Inject
    public ProductionDetailUseCase2(ProductionDetailRepository2 repository, ThreadExecutor threadExecutor,
                                    PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.mRepository = repository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return null;
    }

    /**
     * 动态详情
     *
     * @param subscriber
     * @param postId     动态id
     * @param token
     */
    public void getMomentsDetailInfo(Subscriber subscriber, int postId, String token) {
        // postId is an int here, whereas ProductionDetailUseCase works with long ids.
        Observable<String> observable = mRepository.getMomentsDetailData(postId, token);
        execute(subscriber, observable);
    }

    /**
     * 动态评论
     */
    public void getCommentList(Subscriber subscriber, int currentPage, int pageSize, int postId, String token, int type) {
        // Reorders arguments: the repository takes postId first, then currentPage, pageSize, token
        // and type, so a signature change on either side must keep this mapping.
        Observable<String> observable = mRepository.getMomentsCommentList(postId,currentPage,pageSize,token,type);
        execute(subscriber, observable);
    }

    /**
     * 发送评论内容
     */
    public void sendCommentContent(Subscriber subscriber, long commentId, String content, long userId, String replyShowName) {
        // No token is passed on this path; the request carries only commentId, content, userId and
        // replyShowName.
        Observable<String> observable = mRepository.sendCommentContent(commentId, content, userId, replyShowName);
        execute(subscriber, observable);
    }

    /**
     * 点赞
     */
    public void sendPraise(Subscriber subscriber,long targetId,int praiseType,long userId,String token) {
        // praiseType is forwarded between targetId and userId; this class does not branch on it.
        Observable<String> observable = mRepository.sendPraise(targetId,praiseType,userId,token);
        execute(subscriber, observable);
    }
}
