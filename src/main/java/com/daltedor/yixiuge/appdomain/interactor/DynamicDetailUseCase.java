/*
 * Each public method asks the injected repository for an Observable of the raw String reply and
 * passes it, with the caller's subscriber, to the inherited execute, which subscribes on the
 * thread executor and delivers results on the post-execution scheduler. The repository field is
 * the only state and is set once by the constructor, so the methods need no call order and each
 * call starts a separate subscription. Arguments are forwarded in the order they arrive, and
 * turning the String into data is the subscriber's job.
 */
package com.daltedor.yixiuge.appdomain.interactor;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.repository.DynamicDetailRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

/**
 * Dynamic detail screen: detail, comments, praises, related list, deletes and gold reward.
 * getDynamicDetailInfo, getCommentList and deleteDynamicDetailInfo change name on the way down.
 */
public class DynamicDetailUseCase extends UseCase {
    /**
     * Set only in the constructor; every request method below reads it and nothing else.
     */
    private DynamicDetailRepository mRepository;

    @Inject
    public DynamicDetailUseCase(DynamicDetailRepository repository, ThreadExecutor threadExecutor,
                                PostExecutionThread postExecutionThread) {
        // The base class keeps both executors so that execute can schedule every request below.
        super(threadExecutor, postExecutionThread);
        this.mRepository = repository;
    }

    public void getDynamicRelatedList(Subscriber subscriber, String token, long dynamicId, float relatedValue, int pageSize) {
        Observable<String> observable = mRepository.getDynamicRelatedList(token, dynamicId, relatedValue, pageSize);
        // execute returns nothing, so to stop a request the caller unsubscribes the subscriber it
        // passed in.
        execute(subscriber, observable);
    }

    public void getDynamicDetailInfo(Subscriber subscriber, long dynamicId, String token) {
        Observable<String> observable = mRepository.getDynamicDetailData(dynamicId, token);
        execute(subscriber, observable);
    }

    public void sendCommentContent(Subscriber subscriber, int type, int duration, String content,
                                   long dynamicId, long replyUserId, String token) {
        Observable<String> observable = mRepository.sendCommentContent(type, duration, content, dynamicId, replyUserId, token);
        execute(subscriber, observable);
    }

    public void sendPraise(Subscriber subscriber, long targetId, int targetType, String token) {
        Observable<String> observable = mRepository.sendPraise(targetId, targetType, token);
        execute(subscriber, observable);
    }

    /**
     * borderId is an Integer, so null can travel to the repository unchanged; the int pageSize
     * cannot be null.
     */
    public void getCommentList(Subscriber subscriber, Integer borderId, int pageSize, long dynamicId, String token) {
        Observable<String> observable = mRepository.getDynamicCommentList(borderId, pageSize, dynamicId, token);
        execute(subscriber, observable);
    }

    /**
     * The repository reads its fourth argument as the type ("dynamic" or a work) and the last as
     * the token.
     */
    public void getDynamicPraiseList(Subscriber subscriber, Integer borderId, int pageSize, long id, String type, String token) {
        Observable<String> observable = mRepository.getDynamicPraiseList(borderId, pageSize, id, type, token);
        execute(subscriber, observable);
    }

    public void deleteDynamicDetailInfo(Subscriber subscriber, long dynamicId, String token) {
        Observable<String> observable = mRepository.deleteDynamicDetailData(dynamicId, token);
        execute(subscriber, observable);
    }

    /**
     * commentId is an int here, while the ids taken by the other methods in this class are long.
     */
    public void deleteDynamicCommnet(Subscriber subscriber, int commentId, String token) {
        Observable<String> observable = mRepository.deleteDynamicCommnet(commentId, token);
        execute(subscriber, observable);
    }

    public void getGolds(Subscriber subscriber, String token, int type) {
        Observable<String> observable = mRepository.getGolds(token, type);
        execute(subscriber, observable);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return null;
    }
}
