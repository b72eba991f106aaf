/*
 * Interactor over ClassifyFragRepository with two requests, each passing the repository's
 * Observable and the caller's Subscriber to the inherited execute without changing anything;
 * getClassifyFragInfo calls the repository's getClassifyFragData.
 */
package com.daltedor.yixiuge.appdomain.interactor;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.repository.ClassifyFragRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class ClassifyFragUseCase extends UseCase{

    private ClassifyFragRepository mRepository;

    @Inject
    public ClassifyFragUseCase(ClassifyFragRepository repository, ThreadExecutor threadExecutor,
                               PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.mRepository = repository;
    }

    public void getClassifyFragInfo(Subscriber UseCaseSubscriber,String param) {
        Observable observable = mRepository.getClassifyFragData(param);
        this.execute(UseCaseSubscriber,observable);
    }

    /**
     * boardId is a boxed Integer, so null is accepted and forwarded unchanged.
     */
    public void getCourseFragInfo(Subscriber UseCaseSubscriber,Integer boardId,int pageSize) {
        Observable observable = mRepository.getCourseFragInfo(boardId,pageSize);
        this.execute(UseCaseSubscriber,observable);
    }


    /**
     * Returns null; both request methods supply their own Observable to execute instead.
     */
    @Override
    protected Observable buildUseCaseObservable() {
        return null;
    }

}
