/*
 * Handles requests around a single production: loading it, paging its comments, posting and
 * praising comments, praising it, and deleting a comment or the production. Each method passes its
 * arguments to a ProductionDetailRepository method and hands the returned Observable<String>, with
 * the caller's raw Subscriber, to the inherited execute. Several repository methods carry
 * different names from their callers here: getProductionData and getHomeWorkCommentList. The
 * repository field is set once in the constructor.
 */
package com.daltedor.yixiuge.appdomain.interactor;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.repository.ProductionDetailRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class ProductionDetailUseCase extends UseCase {
    /**
     * Assigned only in the constructor and read by all seven request methods.
     */
    private ProductionDetailRepository mRepository;

    @Inject
    public ProductionDetailUseCase(ProductionDetailRepository repository, ThreadExecutor threadExecutor,
                                   PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.mRepository = repository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return null;
    }

    /**
     * 作品详情
     *
     * @param subscriber
     * @param token
     * @param questionId 作品id
     */
    public void getProductionDetailDetailInfo(Subscriber subscriber, String token, long questionId) {
        // Delegates to getProductionData; the id keeps the name questionId all the way through.
        Observable<String> observable = mRepository.getProductionData(token, questionId);
        execute(subscriber, observable);
    }

    /**
     * 作品评论
     */
    public void getCommentList(Subscriber subscriber, Integer borderId, int pageSize, long postId, String token) {
        // Comments come from getHomeWorkCommentList, with borderId and pageSize first and the post
        // id after them.
        Observable<String> observable = mRepository.getHomeWorkCommentList(borderId, pageSize, postId, token);
        execute(subscriber, observable);
    }

    /**
     * 发送评论内容
     */
    public void sendCommentContent(Subscriber subscriber, int type, int duration, String content, long dynamicId, long replyUserId, String token) {
        // type and duration are plain ints forwarded ahead of the content; this class gives them
        // no meaning of its own.
        Observable<String> observable = mRepository.sendCommentContent(type, duration, content, dynamicId, replyUserId, token);
        execute(subscriber, observable);
    }

    /**
     * 点赞评论
     */
    public void sendCommentPraise(Subscriber subscriber, long targetId, String token) {
        // Takes the same arguments as sendProductionPraise and differs only in the repository
        // method. Swapping the two at a call site still compiles but reaches the other repository
        // method.
        Observable<String> observable = mRepository.sendCommentPraise(targetId, token);
        execute(subscriber, observable);
    }

    /**
     * 作品点赞
     */
    public void sendProductionPraise(Subscriber subscriber, long targetId, String token) {
        // Same signature as sendCommentPraise; only the repository method differs.
        Observable<String> observable = mRepository.sendProductionPraise(targetId, token);
        execute(subscriber, observable);
    }

    /**
     * 删除评论
     * @param subscriber
     * @param targetId
     * @param token
     */
    public void delteteComment(Subscriber subscriber, long targetId, String token) {
        // The repository method keeps the spelling delteteComment, so a rename must change both
        // sides together.
        Observable<String> observable = mRepository.delteteComment(targetId,token);
        execute(subscriber, observable);
    }

    /**
     * 删除作品
     * @param subscriber
     * @param targetId
     * @param token
     */
    public void delteteProduction(Subscriber subscriber, long targetId, String token) {
        // Likewise calls delteteProduction by that exact spelling.
        Observable<String> observable = mRepository.delteteProduction(targetId,token);
        execute(subscriber, observable);
    }
}
