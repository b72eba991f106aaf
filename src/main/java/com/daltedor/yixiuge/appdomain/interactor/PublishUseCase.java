/*
 * Sends publish requests through PublishRepository. Each public method asks the repository for an
 * Observable of String built from its arguments, then passes it with the caller's subscriber to
 * the execute method inherited from UseCase, whose constructor received the two executors. The
 * repository reference is the only state.
 */
package com.daltedor.yixiuge.appdomain.interactor;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.repository.PublishRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class PublishUseCase extends UseCase {
    private PublishRepository mRepository;

    @Inject
    public PublishUseCase(PublishRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mRepository = repository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return null;
    }


    /**
     *
     *小作业提交 ,答疑方
     */
    public void publishHomeWork(Subscriber<String>  subscriber, String content, List<String> pics, long questionId, String token){
        // Homework submission is the only publish call that also forwards questionId, after
        // content and pictures and before the token.
        Observable<String> observable = this.mRepository.publishHomeWork(content,pics,questionId,token);
        execute(subscriber,observable);
    }

    /**
     * 小作业评论、讲师圈
     *
     */
    public void publishMoments(Subscriber<String>  subscriber, String content, List<String> pics, String token){
        Observable<String> observable = this.mRepository.publishMoment(content, pics, token);
        execute(subscriber,observable);
    }
    /**
     * Overload that also forwards audioLink and audioTime, after the text, pictures and token that
     * the shorter form sends.
     */
    public void publishMoments(Subscriber<String>  subscriber,String content, List<String> pics, String token,String audioLink,int audioTime){
        Observable<String> observable = this.mRepository.publishMoment(content, pics, token,audioLink,audioTime);
        execute(subscriber,observable);
    }





}
