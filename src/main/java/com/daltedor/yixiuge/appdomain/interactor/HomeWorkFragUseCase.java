/*
 * Fetches one page of the homework list by passing the token and borderId to the injected
 * repository in the same order. It then subscribes the caller's subscriber through the inherited
 * execute, so the request runs on the thread executor and the String reply comes back on the
 * post-execution scheduler.
 */
package com.daltedor.yixiuge.appdomain.interactor;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.repository.HomeWorkFragRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

/**
 * Homework list page. getHomeFragInfo calls getHomeWorkFragData; a null borderId asks for the
 * first page.
 */
public class HomeWorkFragUseCase extends UseCase {
    private HomeWorkFragRepository mRepository;

    @Inject
    public HomeWorkFragUseCase(HomeWorkFragRepository repository, ThreadExecutor threadExecutor,
                               PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.mRepository = repository;
    }

    public void getHomeFragInfo(Subscriber subscriber, String token, Integer borderId) {
        Observable<String> observable = mRepository.getHomeWorkFragData(token, borderId);
        execute(subscriber, observable);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return null;
    }
}
