/*
 * Wraps the paged moment-list fetch and the moment delete as use cases. Each method asks
 * MomentListRepository for an Observable<String> and hands it, with the caller's subscriber, to
 * the inherited execute. The repository is the only state, set once in the constructor.
 */
package com.daltedor.yixiuge.appdomain.interactor;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.repository.MomentListRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class MomentListUseCase extends UseCase {
    /**
     * Assigned only in the constructor and read by both request methods.
     */
    private MomentListRepository mRepository;

    @Inject
    public MomentListUseCase(MomentListRepository repository, ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.mRepository = repository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return null;
    }

    /**
     * 获取动态数据
     */
    public void fetchMomentListData(Subscriber subscriber, int currentPage, int pageSize, Long userId, String token) {
        // Page number, page size, user id and token go to the repository unchanged; no paging
        // arithmetic happens here.
        Observable<String> observable = mRepository.fetchMomentListData(currentPage, pageSize, userId, token);
        execute(subscriber, observable);
    }

    /**
     * 删除我的动态
     */
    public void deleteMomentData(Subscriber subscriber, int postId, Long userId, String token) {
        // postId is an int here, and the delete takes the same userId and token pair as the fetch.
        Observable<String> observable = mRepository.deleteMomentData(postId, userId, token);
        execute(subscriber, observable);
    }
}
