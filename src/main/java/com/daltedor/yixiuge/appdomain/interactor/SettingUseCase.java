/*
 * Sends account setting changes through SettingRepository: logout, phone binding and WeChat
 * binding. Each method gets an Observable of String from the repository and hands it with the
 * subscriber to the inherited execute method.
 */
package com.daltedor.yixiuge.appdomain.interactor;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.repository.SettingRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class SettingUseCase extends UseCase {
    private SettingRepository mRepository;

    @Inject
    public SettingUseCase(SettingRepository repository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        mRepository = repository;
    }

    public void userLogOut(Subscriber subscriber, String paramsQ) {
        Observable<String> observable = mRepository.userLogOut(paramsQ);
        execute(subscriber, observable);
    }
    public void bindPhone(Subscriber subscriber, String mobile,String passward,String validCode,String token) {
        // bindPhone calls the repository's updateUserPhone, passing mobile, password, validation
        // code and token in that order.
        Observable<String> observable = mRepository.updateUserPhone(mobile, passward,validCode,token);
        execute(subscriber, observable);
    }
    public void bindWeiChat(Subscriber subscriber, String wechatId,String wechatName,String token) {
        // bindWeiChat calls updateUserweichat with the WeChat id, the WeChat name and the token.
        Observable<String> observable = mRepository.updateUserweichat(wechatId, wechatName,token);
        execute(subscriber, observable);
    }


    @Override
    protected Observable buildUseCaseObservable() {
        return null;
    }
}
