/*
 * Runs registration requests through RegisterRepository. Each method gets an Observable of String
 * from the repository and passes it with the subscriber to the execute method inherited from
 * UseCase. The three requests keep no state between them, so they can be called in any order.
 */
package com.daltedor.yixiuge.appdomain.interactor;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.repository.RegisterRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class RegisterUseCase extends UseCase {
    private RegisterRepository mRepository;

    @Inject
    public RegisterUseCase(RegisterRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mRepository = repository;
    }

    public void getLoginShortMsg(Subscriber subscriber, String paramsQ) {
        // Forwards paramsQ unchanged to the repository's getRegisterShortMsg.
        Observable<String> observable = mRepository.getRegisterShortMsg(paramsQ);
        execute(subscriber, observable);
    }

    public void isRegister(Subscriber subscriber, String paramsQ) {
        Observable<String> observable = mRepository.isRegister(paramsQ);
        execute(subscriber, observable);
    }

    public void sendRegister(Subscriber subscriber, String code, String phoneNum, String password) {
        // code, phoneNum and password go to the repository in that order.
        Observable<String> observable = mRepository.sendRegister(code, phoneNum, password);
        execute(subscriber, observable);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return null;
    }
}
