/*
 * Hands a follow or unfollow request for one user id to the injected repository and passes the
 * resulting Observable of the String reply, with the caller's subscriber, to the inherited
 * execute. execute schedules the call on the thread executor and delivers the reply on the
 * post-execution scheduler. The repository is the only state, and each call subscribes on its own.
 */
package com.daltedor.yixiuge.appdomain.interactor;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.repository.FollowRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

/**
 * Follow and unfollow of one user, forwarded to the repository.
 */
public class FollowUseCase extends UseCase {
    private FollowRepository mRepository;

    @Inject
    public FollowUseCase(FollowRepository repository, ThreadExecutor threadExecutor,
                         PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.mRepository = repository;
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
