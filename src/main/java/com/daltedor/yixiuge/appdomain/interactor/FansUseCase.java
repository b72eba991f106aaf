/*
 * Forwards fan-list, followed-list, follow and unfollow requests to the injected repository and
 * subscribes the caller's subscriber through the inherited execute, which runs the call on the
 * thread executor and delivers on the post-execution scheduler. The repository field is the only
 * state and is set once at construction, so the four methods can be called in any order.
 */
package com.daltedor.yixiuge.appdomain.interactor;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.repository.FansRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

/**
 * Fan and followed-user lists plus follow / unfollow. The presenter passes the search keyword
 * before the user id and the token last; the repository takes the token third and the keyword
 * last.
 */
public class FansUseCase extends UseCase {
    private FansRepository mRepository;

    @Inject
    public FansUseCase(FansRepository repository, ThreadExecutor threadExecutor,
                       PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.mRepository = repository;
    }

    public void getFansListData(Subscriber subscriber, Integer borderId, int pageSize, String keyword, long userId, String token) {
        // Keyword and token swap places on the way down: a call with (null, 20, "kw", 7, tok)
        // reaches the repository as (null, 20, tok, 7, "kw").
        Observable<String> observable = mRepository.getFansListData(borderId, pageSize, token, userId, keyword);
        execute(subscriber, observable);
    }

    public void getCondListData(Subscriber subscriber, Integer borderId, int pageSize, String keyword, long userId, String token) {
        // Same reordering as getFansListData, so a change to either repository signature has to be
        // mirrored in both methods.
        Observable<String> observable = mRepository.getCondListData(borderId, pageSize, token, userId, keyword);
        execute(subscriber, observable);
    }

    public void doFollowFrindData(Subscriber subscriber, long userId, String token) {
        Observable<String> observable = mRepository.doFollowFrinds(userId, token);
        execute(subscriber, observable);
    }

    public void cancelFollowFrinds(Subscriber subscriber, long userId, String token) {
        Observable<String> observable = mRepository.cancelFollowFrinds(userId, token);
        execute(subscriber, observable);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return null;
    }
}
