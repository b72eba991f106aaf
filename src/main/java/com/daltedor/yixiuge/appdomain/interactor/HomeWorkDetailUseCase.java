/*
 * Wraps the homework detail, work-list and praise requests. Each method takes an Observable of the
 * String reply from the injected repository and passes it, with the caller's subscriber, to the
 * inherited execute, which subscribes on the thread executor and observes on the post-execution
 * scheduler. The repository, set once in the constructor, is the only shared state.
 */
package com.daltedor.yixiuge.appdomain.interactor;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.repository.HomeWorkDetailRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

/**
 * Homework detail, its list of works and praise. getHomeWorkDetailInfo calls getHomeWorkDetailData
 * and getProductionListInfo calls getProductionListData.
 */
public class HomeWorkDetailUseCase extends UseCase {
    private HomeWorkDetailRepository mRepository;

    @Inject
    public HomeWorkDetailUseCase(HomeWorkDetailRepository repository, ThreadExecutor threadExecutor,
                                 PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.mRepository = repository;
    }

    public void getHomeWorkDetailInfo(Subscriber subscriber, long id) {
        Observable<String> observable = mRepository.getHomeWorkDetailData(id);
        execute(subscriber, observable);
    }

    /**
     * Paged by page number rather than by a borderId, and the three ints go through in the same
     * order they arrive.
     */
    public void getProductionListInfo(Subscriber subscriber, int page, int pageSize, long questionId) {
        Observable<String> observable = mRepository.getProductionListData(page, pageSize, questionId);
        execute(subscriber, observable);
    }

    /**
     * Passed in the interface's order: target id, praise type, user id, token.
     */
    public void sendPraise(Subscriber subscriber, long id, int type, long userId, String token) {
        Observable<String> observable = mRepository.sendPraise(id, type, userId, token);
        execute(subscriber, observable);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return null;
    }
}
