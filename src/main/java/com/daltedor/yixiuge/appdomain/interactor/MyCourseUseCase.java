/*
 * Forwards four course requests to MyCourseRepository: two paged lists and two order actions keyed
 * by one id. Each resulting Observable<String> runs through the inherited execute with the
 * caller's subscriber. Its methods take Subscriber<String> rather than a raw Subscriber, so the
 * item type is checked at compile time.
 */
package com.daltedor.yixiuge.appdomain.interactor;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.repository.MyCourseRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class MyCourseUseCase extends UseCase{

    /**
     * Held from construction on; each of the four request methods reads it once per call.
     */
    private MyCourseRepository mRepository;

    @Inject
    public MyCourseUseCase(MyCourseRepository repository, ThreadExecutor threadExecutor,
                           PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.mRepository = repository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return null;
    }

    //获取我的课程列表
    public void getMyCourseList(Subscriber<String> subscriber, Integer borderId, int pageSize,String token) {
        // Both list methods share the borderId, pageSize and token parameters and differ only in
        // which repository method they call; borderId stays a boxed Integer on the way through.
        Observable<String> observable = mRepository.getMyCourseList(borderId,pageSize,token);
        execute(subscriber, observable);
    }

    //获取我的收藏课程列表
    public void getMyCollectCourses(Subscriber<String> subscriber, Integer borderId, int pageSize,String token) {
        Observable<String> observable = mRepository.getMyCollectCourses(borderId,pageSize,token);
        execute(subscriber, observable);
    }

    //删除我的课程订单
    public void deleteMyCourse(Subscriber<String> subscriber, long questionId,String token) {
        // The parameter named questionId is the only id sent; delete and cancel take identical
        // arguments and differ only in the repository call.
        Observable<String> observable = mRepository.deleteMyCourse(questionId,token);
        execute(subscriber, observable);
    }

    //取消我的课程订单
    public void cancelMyCourse(Subscriber<String> subscriber, long questionId,String token) {
        Observable<String> observable = mRepository.cancelMyCourse(questionId,token);
        execute(subscriber, observable);
    }
}
