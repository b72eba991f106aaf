/*
 * Drives user sign-in for a LoginView through four routes: phone and password, WeChat, third-party
 * WeChat registration and QQ. Each public method creates a fresh inner subscriber and hands it to
 * LoginUseCase, and that subscriber's onNext parses the reply string with LoginDataMapper. On
 * status 200 the user is saved to shared preferences, a UserLoginMsg is posted on the default
 * EventBus and the view moves to the main screen. Any other status shows the server message as a
 * toast. setView must be called before any reply arrives, because the subscribers call
 * registerView directly.
 */
package com.daltedor.yixiuge.presenter;

import android.text.TextUtils;

import com.daltedor.yixiuge.appdata.utils.SharePreferenceManager;
import com.daltedor.yixiuge.appdomain.interactor.LoginUseCase;
import com.daltedor.yixiuge.bean.LoginDataBean;
import com.daltedor.yixiuge.bean.UserLoginMsg;
import com.daltedor.yixiuge.bean.WeChatAuthData;
import com.daltedor.yixiuge.mapper.LoginDataMapper;
import com.daltedor.yixiuge.mapper.XDefaultSubscriber;
import com.daltedor.yixiuge.view.activity.AppApplication;
import com.daltedor.yixiuge.view.modledata.LoginView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class LoginPresenter implements Presenter {

    /**
     * View that receives navigation and toast calls; it stays null until setView is called.
     */
    LoginView registerView;
    LoginUseCase mUseCase;
    LoginDataMapper mMapper;

    /**
     * Injected with the use case that performs the requests and the mapper that turns reply
     * strings into beans.
     */
    @Inject
    public LoginPresenter(LoginUseCase useCase, LoginDataMapper mapper) {
        mUseCase = useCase;
        mMapper = mapper;
    }

    public void userLogin(String phoneNum, String psw) {
        LoginUserSubscriber subscriber = new LoginUserSubscriber();
        // The phone number and password are sent with the fixed integer 1 between them, and
        // LoginUserSubscriber handles the reply.
        mUseCase.userLogin(subscriber, phoneNum, 1, psw);
    }

    public void wechatLogin(String userName, String userId, String userIcon, String sex, String unionid) {
        WeChatUserInfoSubscriber subscriber = new WeChatUserInfoSubscriber();
        mUseCase.wechatLogin(subscriber, userName, userId, userIcon, sex, unionid);
    }

    /**
     * First step of the WeChat flow: the authorization code is exchanged with grant type
     * "authorization_code". WeChatAccessTokenSubscriber then continues the flow by calling
     * getWeChatUserInfo.
     */
    public void getWeXinAccessToken(String code) {
        WeChatAccessTokenSubscriber subscriber = new WeChatAccessTokenSubscriber();
        mUseCase.fetchWeChatInfo(subscriber, "YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET", code, "authorization_code");
    }

    /**
     * 第三方微信注册
     */
    public void thirdPartyWeChatLogin(WeChatAuthData weChat, String picImg, int gender, String showName) {
        ThirdPartySubscriber subscriber = new ThirdPartySubscriber();
        // Token, scope and openid come from the WeChatAuthData the caller supplies, with a fixed 1
        // as the first value. The reply gets the same 200-or-toast handling as the other login
        // routes.
        mUseCase.thirdPartyLogin(subscriber, 1, picImg, gender, showName, weChat.access_token, weChat.scope, weChat.openid);
    }

    /**
     * 根据openId查询微信注册状态
     */
    private void getWeChatUserInfo(WeChatAuthData weChat) {
        // Second step of the WeChat flow. It is reached only from WeChatAccessTokenSubscriber,
        // after a non-empty token reply has been parsed.
        WeChatUserInfoSubscriber subscriber = new WeChatUserInfoSubscriber();
        subscriber.mWeChatData = weChat;
        mUseCase.fetchWeChatUserInfo(subscriber, weChat.access_token, weChat.openid);
    }


    public void qqLogin(String qq_userId, String qq_unionid, String qq_userName, String qq_userIcon, int qq_userSex, String province, String city) {
        QQUserInfoSubscriber subscriber = new QQUserInfoSubscriber();
        // The QQ profile values are passed through unchanged, and QQUserInfoSubscriber handles the
        // reply.
        mUseCase.qqLogin(subscriber, qq_userId, qq_unionid, qq_userName, qq_userIcon, qq_userSex, province, city);
    }

    public void setView(LoginView view) {
        registerView = view;
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {

    }

    /**
     * 登陆
     */
    class LoginUserSubscriber extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // Unlike the other subscribers in this class, this one also runs the base class
            // onError before printing the trace.
            super.onError(e);
            e.printStackTrace();
        }

        @Override
        public void onNext(String s) {
            LoginDataBean loginDataBean = mMapper.parseLoginInfo(s);
            // Status code 200 is the only success case. Any other code shows loginDataBean.message
            // and leaves the stored user and the current screen as they were.
            if (loginDataBean.statusCode == 200) {
                // The user is saved before the login event is posted and before navigation, so
                // both happen only after the save call has returned.
                SharePreferenceManager.saveUserInfos(AppApplication.getInstance(), loginDataBean.yiXiuUser);
                UserLoginMsg userLoginMsg = new UserLoginMsg();
                userLoginMsg.isUserLogin = true;
                EventBus.getDefault().post(userLoginMsg);
                registerView.skipToMainActivity();
            } else {
                registerView.showToast(loginDataBean.message);
            }
        }
    }

    /**
     * 微信授权特定数据
     */
    class WeChatAccessTokenSubscriber extends XDefaultSubscriber<String> {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onNext(String s) {
            // An empty reply is ignored, so the WeChat flow stops here without any view call.
            if (!TextUtils.isEmpty(s)) {
                // The raw token JSON is saved as received, before it is parsed into
                // WeChatAuthData.
                SharePreferenceManager.saveWeChatTokenData(AppApplication.getInstance(), s);
                WeChatAuthData mWeChatData = mMapper.parseAuthData(s);
                getWeChatUserInfo(mWeChatData);
            }
        }
    }

    /**
     * 微信用户信息
     */
    class WeChatUserInfoSubscriber extends XDefaultSubscriber<String> {

        public WeChatAuthData mWeChatData = null;

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onNext(String result) {
            // Applies the same success and failure handling as LoginUserSubscriber to the
            // registration lookup by openid.
            LoginDataBean loginDataBean = mMapper.parseLoginInfo(result);
            if (loginDataBean.statusCode == 200) {
                SharePreferenceManager.saveUserInfos(AppApplication.getInstance(), loginDataBean.yiXiuUser);
                UserLoginMsg userLoginMsg = new UserLoginMsg();
                userLoginMsg.isUserLogin = true;
                EventBus.getDefault().post(userLoginMsg);
                registerView.skipToMainActivity();
            } else {
                registerView.showToast(loginDataBean.message);
            }
        }
    }

    /**
     * 第三方登录
     */
    class ThirdPartySubscriber extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onNext(String s) {
            // Applies the same success and failure handling to the reply from the third-party
            // registration.
            LoginDataBean loginDataBean = mMapper.parseLoginInfo(s);
            if (loginDataBean.statusCode == 200) {
                SharePreferenceManager.saveUserInfos(AppApplication.getInstance(), loginDataBean.yiXiuUser);
                UserLoginMsg userLoginMsg = new UserLoginMsg();
                userLoginMsg.isUserLogin = true;
                EventBus.getDefault().post(userLoginMsg);
                registerView.skipToMainActivity();
            } else {
                registerView.showToast(loginDataBean.message);
            }
        }
    }


    class QQUserInfoSubscriber extends XDefaultSubscriber<String> {

        public WeChatAuthData mWeChatData = null;

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onNext(String result) {
            // Applies the same success and failure handling to the reply from the QQ login.
            LoginDataBean loginDataBean = mMapper.parseLoginInfo(result);
            if (loginDataBean.statusCode == 200) {
                SharePreferenceManager.saveUserInfos(AppApplication.getInstance(), loginDataBean.yiXiuUser);
                UserLoginMsg userLoginMsg = new UserLoginMsg();
                userLoginMsg.isUserLogin = true;
                EventBus.getDefault().post(userLoginMsg);
                registerView.skipToMainActivity();
            } else {
                registerView.showToast(loginDataBean.message);
            }
        }
    }


}
