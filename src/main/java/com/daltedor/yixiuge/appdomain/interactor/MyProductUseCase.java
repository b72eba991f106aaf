/*
 * Groups requests for a user's home page, two paged lists, a praise and a collection action. Each
 * method calls the matching MyProductRepository method with its arguments in the same order. It
 * then hands the Observable<String> and the subscriber to the inherited execute. Only
 * getUserhomepage uses a typed Subscriber<String>; the other four methods take a raw Subscriber.
 */
package com.daltedor.yixiuge.appdomain.interactor;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.repository.MyProductRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

/**
 * 老师 我的个人资料
 */
public class MyProductUseCase extends UseCase {

    /**
     * Set in the constructor and only read afterwards by the five request methods.
     */
    private MyProductRepository mRepository;

    @Inject
    public MyProductUseCase(MyProductRepository repository, ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.mRepository = repository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return null;
    }

    /**
     * 获取某个老师的个人的信息
     *
     * @param subscriber
     * @param token
     * @param userId
     * @param idMine
     */
    public void getUserhomepage(Subscriber<String> subscriber, String token, long userId, boolean idMine) {
        // Calls getUserHomePage, spelled differently from this method. The idMine flag is
        // forwarded as given, and this class does not compare userId with any current user to
        // derive it.
        Observable<String> observable = mRepository.getUserHomePage(token, userId, idMine);
        execute(subscriber, observable);
    }

    /**
     * 获取动态
     * @param subscriber
     * @param token
     * @param borderId
     * @param pageSize
     * @param userId
     * @param type
     */
    public void getDynaimcList(Subscriber subscriber, String token, Integer borderId, int pageSize, Long userId, int type) {
        // Shares the token, borderId, pageSize, userId order with getStudentWorksList and adds an
        // int type at the end, which is passed through unchanged.
        Observable<String> observable = mRepository.getDynaimcList(token, borderId, pageSize, userId, type);
        execute(subscriber, observable);
    }

    /**
     * 获取学生作品
     *
     * @param subscriber
     * @param token
     * @param borderId
     * @param pageSize
     * @param userId
     */
    public void getStudentWorksList(Subscriber subscriber, String token, Integer borderId, int pageSize, Long userId) {
        // Same paging inputs as the dynamic list but without a type argument.
        Observable<String> observable = mRepository.getStudentWorksList(token, borderId, pageSize, userId);
        execute(subscriber, observable);
    }

    /**
     * 点赞
     *
     * @param subscriber
     * @param targetId
     * @param token
     */
    public void sendProductionPraise(Subscriber subscriber, long targetId, String token) {
        // Only the target id and token are sent; there is no flag here for undoing a praise.
        Observable<String> observable = mRepository.sendProductionPraise(targetId, token);
        execute(subscriber, observable);
    }

    public void collectionShare(Subscriber subscriber, String token, long userId, int type) {
        // userId and type go through unchanged; this class does not interpret type.
        Observable<String> observable = mRepository.collectionShare(token, userId, type);
        execute(subscriber, observable);
    }

}
