/*
 * Each start-up call takes an Observable of the String reply from the injected repository and
 * hands it, with the caller's subscriber, to the inherited execute. The request then runs on the
 * thread executor and the subscriber hears back on the post-execution scheduler. The methods share
 * only the repository, so they may be issued together or in any order, each with its own
 * subscription.
 */
package com.daltedor.yixiuge.appdomain.interactor;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.repository.SplashRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

/**
 * Start-up calls: version check, study-card activity, auto login and gold reward, each forwarded
 * to the repository.
 */
public class SplashUseCase extends UseCase {
    private SplashRepository mRepository;

    @Inject
    public SplashUseCase(SplashRepository repository, ThreadExecutor threadExecutor,
                         PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.mRepository = repository;
    }

    /**
     * checkVersionUpdate and collectCardActy take no token; the other two methods pass the token
     * first.
     */
    public void checkVersionUpdate(Subscriber subscriber) {
        Observable<String> observable = mRepository.checkVersionUpdate();
        execute(subscriber, observable);
    }

    public void collectCardActy(Subscriber subscriber) {
        Observable<String> observable = mRepository.collectCardActy();
        execute(subscriber, observable);
    }

    public void userAutoLogin(Subscriber subscriber, String token) {
        Observable<String> observable = mRepository.userAutoLogin(token);
        execute(subscriber, observable);
    }

    public void getGoldsMoney(Subscriber subscriber, String token, int type) {
        Observable<String> observable = mRepository.getGoldsMoney(token, type);
        execute(subscriber, observable);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return null;
    }
}
