/*
 * Turns login requests into repository observables and runs each one for a subscriber the caller
 * supplies. The requests are account login, WeChat and QQ sign-in, a generic third-party login,
 * and two WeChat info fetches. Each public method calls the LoginRepository method of the same
 * name, with the same arguments in the same order. It then passes the resulting Observable<String>
 * and the subscriber to the inherited execute. The two executors go to the UseCase constructor and
 * are not kept here, so the repository is the only state this class holds.
 */
package com.daltedor.yixiuge.appdomain.interactor;

import com.daltedor.yixiuge.appdomain.executor.PostExecutionThread;
import com.daltedor.yixiuge.appdomain.executor.ThreadExecutor;
import com.daltedor.yixiuge.appdomain.repository.LoginRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

public class LoginUseCase extends UseCase {
    /**
     * Set once by the constructor and only read afterwards; every request method in this class
     * goes through it.
     */
    private LoginRepository mRepository;

    @Inject
    public LoginUseCase(LoginRepository repository, ThreadExecutor threadExecutor,
                        PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.mRepository = repository;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return null;
    }

    /**
     * 普通帐号登录
     */
    public void userLogin(Subscriber subscriber, String count, int account_type, String password) {
        // The subscriber is a raw type, so nothing checks at compile time that it accepts the
        // String items this observable is declared to emit.
        Observable<String> observable = mRepository.userLogin(count, account_type, password);
        execute(subscriber, observable);
    }

    /**
     * 微信登录的时候获取到的用户信息
     */
    public void wechatLogin(Subscriber subscriber, String userName, String userId, String userIcon, String sex, String unionId) {
        // userId, userIcon, sex and unionId are all strings here and are forwarded untouched; no
        // conversion happens in this class.
        Observable<String> observable = mRepository.wechatLogin(userName, userId, userIcon, sex, unionId);
        execute(subscriber, observable);
    }

    /**
     * 获取appAuthor Token以及其他信息
     * @param appid
     * @param secret
     * @param code
     * @param grant_type
     */
    public void fetchWeChatInfo(Subscriber subscriber, String appid, String secret, String code, String grant_type) {
        // appid, secret, code and grant_type come from the caller and are passed straight through;
        // this class holds no such values of its own.
        Observable<String> observable = mRepository.fetchWeChatInfo(appid, secret, code, grant_type);
        execute(subscriber, observable);
    }

    /**
     * 获取微信的用户信息
     * @param access_token
     * @param openid
     */
    public void fetchWeChatUserInfo(Subscriber subscriber, String access_token, String openid) {
        // Nothing here links this call to fetchWeChatInfo, so the caller must supply access_token
        // and openid itself.
        Observable<String> observable = mRepository.fetchWeChatUserInfo(access_token, openid);
        execute(subscriber, observable);
    }

    public void thirdPartyLogin(Subscriber subscriber, int account_type, String picImg, int gender, String showName, String third_access_token, String third_extinfo, String third_open_id) {
        // Seven values are forwarded by position, with account_type and gender as ints and the
        // rest as strings, so a change to the repository's parameter order needs the same change
        // here.
        Observable<String> observable = mRepository.thirdPartyLogin(account_type, picImg, gender, showName, third_access_token, third_extinfo, third_open_id);
        execute(subscriber, observable);
    }

    public void qqLogin(Subscriber subscriber, String qq_userId, String qq_unionid, String qq_userName, String qq_userIcon, int qq_userSex, String province, String city) {
        // qq_userSex is an int while the WeChat path takes sex as a String, so values cannot be
        // passed between the two logins without converting.
        Observable<String> observable = mRepository.qqLogin(qq_userId, qq_unionid, qq_userName, qq_userIcon, qq_userSex, province, city);
        execute(subscriber, observable);
    }
}
