/*
 * Builds each home-page request from the injected repository and subscribes the caller's
 * subscriber through the inherited execute, so the work runs on the thread executor and results
 * arrive on the post-execution scheduler. None of the three methods here passes a token.
 */
package com.daltedor.yixiuge.appdomain.interactor;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.repository.HomeFragRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

/**
 * Home page data, its load-more page and the H5 detail. getHomeFragInfo calls getHomeFragData.
 */
public class HomeFragUseCase extends UseCase {
    private HomeFragRepository mRepository;

    @Inject
    public HomeFragUseCase(HomeFragRepository repository, ThreadExecutor threadExecutor,
                           PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.mRepository = repository;
    }

    /**
     * borderId is an Integer, so null is forwarded as it is; both page methods take the same
     * borderId argument but call different repository methods.
     */
    public void getHomeFragInfo(Subscriber subscriber, Integer borderId) {
        Observable<String> observable = mRepository.getHomeFragData(borderId);
        execute(subscriber, observable);
    }

    public void getHomeLoadMore(Subscriber subscriber, Integer borderId) {
        Observable<String> observable = mRepository.getHomeLoadMore(borderId);
        execute(subscriber, observable);
    }

    public void getHomeH5(Subscriber subscriber, long id) {
        Observable<String> observable = mRepository.getHomeH5(id);
        execute(subscriber, observable);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return null;
    }
}
