/*
 * Covers the dynamic feed: paged fetch, delete, praise, praise cancel and comment. Each method
 * maps to a NewsFragRepository call and runs the resulting Observable<String> through the
 * inherited execute with the caller's raw Subscriber. Two methods call repository methods with
 * different names: deleteDynamicDetailData and postComment. The repository, set once in the
 * constructor, is the only state.
 */
package com.daltedor.yixiuge.appdomain.interactor;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.repository.NewsFragRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class NewsFragUseCase extends UseCase {
    /**
     * Read by all five request methods; assigned only in the constructor.
     */
    private NewsFragRepository mRepository;

    @Inject
    public NewsFragUseCase(NewsFragRepository repository, ThreadExecutor threadExecutor,
                           PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.mRepository = repository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return null;
    }

    /**
     * 删除某个动态数据
     */
    public void deleteDynamicDetailInfo(Subscriber subscriber, long postId, String token) {
        // Delegates to deleteDynamicDetailData, so a search for the repository side must use that
        // name rather than this method's.
        Observable<String> observable = mRepository.deleteDynamicDetailData(postId, token);
        execute(subscriber, observable);
    }

    /**
     * 获取动态数据
     */
    public void fetchNewsFragData(Subscriber subscriber, String token, Integer borderId, int pageSize, Long userId, int type) {
        // Same argument order (token, borderId, pageSize, userId, type) as
        // MyProductUseCase.getDynaimcList, forwarded unchanged.
        Observable<String> observable = mRepository.fetchNewsFragData(token, borderId, pageSize, userId, type);
        execute(subscriber, observable);
    }

    public void sendPraise(Subscriber subscriber, boolean isPraise, long targetId, String token) {
        // isPraise is forwarded as is; this class does not flip it, so the caller decides which
        // state is sent.
        Observable<String> observable = mRepository.sendPraise(isPraise, targetId, token);
        execute(subscriber, observable);
    }

    public void cancelPraise(Subscriber subscriber, boolean isPraise, int targetId, String token, long userId) {
        // Here targetId is an int, unlike sendPraise, and a userId is required as well; all values
        // go through in the order shown.
        Observable<String> observable = mRepository.cancelPraise(isPraise, targetId, token, userId);
        execute(subscriber, observable);
    }

    public void sendComment(Subscriber subscriber, String content, long dynamicId, long replyUserId, String token) {
        // Forwards to postComment with content first and token last; dynamicId and replyUserId are
        // passed as given.
        Observable<String> observable = mRepository.postComment(content, dynamicId, replyUserId, token);
        execute(subscriber, observable);
    }
}
