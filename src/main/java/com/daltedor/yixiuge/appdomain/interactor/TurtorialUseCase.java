/*
 * Forwards tutorial-page requests to the injected repository and passes each resulting Observable
 * of the String reply, with the caller's subscriber, to the inherited execute. execute runs the
 * request on the thread executor and delivers the reply on the post-execution scheduler. The
 * repository is the only state.
 */
package com.daltedor.yixiuge.appdomain.interactor;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.repository.TurtorialRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

/**
 * Tutorial page: the course of the day, the live course list and a course's video list.
 */
public class TurtorialUseCase extends UseCase {
    private TurtorialRepository mRepository;

    @Inject
    public TurtorialUseCase(TurtorialRepository repository, ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.mRepository = repository;
    }

    /**
     * Takes no token, unlike the live-course and video-list calls, which pass the token first.
     */
    public void coursePerDay(Subscriber subscriber) {
        Observable<String> observable = mRepository.coursePerDay();
        execute(subscriber, observable);
    }

    public void getLiveCourseList(Subscriber subscriber, String token) {
        Observable<String> observable = mRepository.getLiveCourseList(token);
        execute(subscriber, observable);
    }

    /**
     * courseId follows the token here, in the same order the repository takes them.
     */
    public void getVideoList(Subscriber subscriber, String token, long courseId) {
        Observable<String> observable = mRepository.getVideoList(token, courseId);
        execute(subscriber, observable);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return null;
    }
}
