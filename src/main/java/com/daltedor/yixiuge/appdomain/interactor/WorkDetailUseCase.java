/*
 * Offers work-detail operations (fetching details, listing student works, praising and deleting).
 * Each one takes an Observable from WorkDetailRepository and passes it with the caller's
 * Subscriber to the inherited execute.
 */
package com.daltedor.yixiuge.appdomain.interactor;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.repository.WorkDetailRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class WorkDetailUseCase extends UseCase{

    /**
     * Public and not final, so outside code can replace the repository after construction; every
     * later call then uses the replacement.
     */
    public WorkDetailRepository mRepository;

    @Inject
    public WorkDetailUseCase(WorkDetailRepository mRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.mRepository = mRepository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return null;
    }

    public void getWorkDetailInfo( Subscriber subscriber,long studentId){
        Observable observable = mRepository.getWorkDetailDataInfo(studentId);
        execute(subscriber,observable);
    }

    /**
     * border is a boxed Integer and is forwarded as is, so a null value reaches the repository
     * unchanged.
     */
    public void getStudentWorksList(Subscriber subscriber,Integer border, int pageSize, long questionId, String token){
        Observable observable = mRepository.getStudentWorksList(border,pageSize,questionId,token);
        execute(subscriber,observable);
    }

    public void sendPraise(Subscriber subscriber,long workId, String token){
        Observable observable = mRepository.sendPraise(workId,token);
        execute(subscriber,observable);
    }

    public void deleteItem(Subscriber subscriber,long studentId, String token){
        Observable observable = mRepository.deleteItem(studentId,token);
        execute(subscriber,observable);
    }

}
