package com.daltedor.yixiuge.appdomain.interactor;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.repository.ShareRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

/**
 * Fetches the share content (title, text, url, poster) of one item.
 */
public class ShareDataCase extends UseCase {
    private ShareRepository mRepository;

    @Inject
    public ShareDataCase(ShareRepository repository, ThreadExecutor threadExecutor,
                         PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.mRepository = repository;
    }

    /**
     * ShareRepository names its parameters (id, token, type), but ShareDataRepository reads the
     * second as the model and the third as the token, so the model goes second.
     */
    public void getShareData(Subscriber subscriber, long id, String model, String token) {
        Observable<String> observable = mRepository.getShareData(id, model, token);
        execute(subscriber, observable);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return null;
    }
}
