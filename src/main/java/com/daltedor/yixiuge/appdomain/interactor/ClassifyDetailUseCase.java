/*
 * Thin interactor over ClassifyDetailRepository: each public request method forwards its arguments
 * unchanged, and in the same order, to the same-named repository method. It then passes the
 * returned Observable, with the caller's Subscriber, to the inherited execute. No method
 * transforms, checks or caches anything, so filtering rules and defaults sit in the repository and
 * result handling sits in the subscriber. The executor and post-execution thread go straight to
 * the superclass constructor.
 */
package com.daltedor.yixiuge.appdomain.interactor;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.repository.ClassifyDetailRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class ClassifyDetailUseCase extends UseCase{

    /**
     * Set once in the constructor and read by every request method to obtain its Observable.
     */
    private ClassifyDetailRepository mRepository;

    @Inject
    public ClassifyDetailUseCase(ClassifyDetailRepository repository, ThreadExecutor threadExecutor,
                           PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.mRepository = repository;
    }

    /**
     * boradId is a boxed Integer, so a caller may pass null and it reaches the repository
     * unchanged. The six int filters before it share one type, so swapping two of them still
     * compiles but sends the wrong values.
     */
    public void getClassifyDetailData(Subscriber UseCaseSubscriber,int categoryId, int degree, int mode, int minAge, int maxAge, int tradeName, Integer boradId, int pageSize) {
        Observable observable = mRepository.getClassifyDetailData(categoryId, degree, mode, minAge,maxAge,tradeName, boradId, pageSize);
        this.execute(UseCaseSubscriber,observable);
    }

    public void getMymessage(Subscriber UseCaseSubscriber,int boradId,int pageSize) {
        Observable observable = mRepository.getMymessage(boradId, pageSize);
        this.execute(UseCaseSubscriber,observable);
    }

    /**
     * replyId is the only key; unlike the course variants below, no token is sent.
     */
    public void getInformationDetail(Subscriber UseCaseSubscriber,long replyId) {
        Observable observable = mRepository.getInformationDetail(replyId);
        this.execute(UseCaseSubscriber,observable);
    }
    public void getCourseInformationDetail(Subscriber UseCaseSubscriber,long replyId,String token) {
        Observable observable = mRepository.getCourseInformationDetail(replyId,token);
        this.execute(UseCaseSubscriber,observable);
    }
    public void getPriseInformationDetail(Subscriber UseCaseSubscriber,long trendsId,String token) {
        Observable observable = mRepository.getPriseInformationDetail(trendsId,token);
        this.execute(UseCaseSubscriber,observable);
    }
    public void getCoursePriseInformationDetail(Subscriber UseCaseSubscriber,long trendsId,String token) {
        Observable observable = mRepository.getCoursePriseInformationDetail(trendsId,token);
        this.execute(UseCaseSubscriber,observable);
    }


    /**
     * Here boardId is a primitive int, so unlike boradId in getClassifyDetailData it cannot be
     * null.
     */
    public void getCourseInformationDetailList(Subscriber UseCaseSubscriber,long trendsId,String token,int boardId) {
        Observable observable = mRepository.getCourseInformationDetailList(trendsId,token,boardId);
        this.execute(UseCaseSubscriber,observable);
    }
    /**
     * Arguments keep the repository's order trendsId, content, token, replayId; content and token
     * are both Strings, so mixing them up is not caught at compile time.
     */
    public void priseResquest(Subscriber UseCaseSubscriber,long trendsId,String content,String token,long replayId) {
        Observable observable = mRepository.priseResquest(trendsId,content,token,replayId);
        this.execute(UseCaseSubscriber,observable);
    }
    public void priseForInforDetail(Subscriber UseCaseSubscriber,long trendsId,String token) {
        Observable observable = mRepository.priseForInforDetail(trendsId,token);
        this.execute(UseCaseSubscriber,observable);
    }
    public void deleteOneselfComment(Subscriber UseCaseSubscriber,long trendsId,String token) {
        Observable observable = mRepository.deleteOneselfComment(trendsId,token);
        this.execute(UseCaseSubscriber,observable);
    }
    public void courseCommentPicText(Subscriber UseCaseSubscriber,long trendsId,String content,String token,long replayId) {
        Observable observable = mRepository.courseCommentPicText(trendsId,content,token,replayId);
        this.execute(UseCaseSubscriber,observable);
    }
    public void coursePrisePicText(Subscriber UseCaseSubscriber,long replyId,String token) {
        Observable observable = mRepository.coursePrisePicText(replyId,token);
        this.execute(UseCaseSubscriber,observable);
    }
    public void courseDeleteCommentPicText(Subscriber UseCaseSubscriber,long replyId,String token) {
        Observable observable = mRepository.courseDeleteCommentPicText(replyId,token);
        this.execute(UseCaseSubscriber,observable);
    }
    /**
     * All seven values after the subscriber are ints passed in order, so the compiler cannot catch
     * a transposed pair.
     */
    public void getMyDetailData(Subscriber UseCaseSubscriber,int type, int letterId, int height, int passWord, int totalOrientation, int btId, int pageSize) {
        Observable observable = mRepository.getMyDetailData(type, letterId, height, passWord,totalOrientation,btId, pageSize);
        this.execute(UseCaseSubscriber,observable);
    }


    /**
     * Returns null; each request method here builds its own Observable and hands it to execute, so
     * none of them goes through this.
     */
    @Override
    protected Observable buildUseCaseObservable() {
        return null;
    }

}
