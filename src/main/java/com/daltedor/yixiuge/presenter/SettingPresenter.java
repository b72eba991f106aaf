/*
 * Runs the settings screen's account actions: logging out and binding a phone number or WeChat
 * account to the stored user. Each public action reads the saved user from shared preferences,
 * returns early if none is stored, and passes that user's token with a new subscriber to the use
 * case. Logout replies become success or failure calls on the settings view. Bind replies are
 * mapped into a login bean, saved as the new user and announced on the event bus. setSettingView
 * must be called before a logout reply arrives, because onNext calls the view directly.
 */
package com.daltedor.yixiuge.presenter;

import com.daltedor.yixiuge.appdata.entity.YiXiuUser;
import com.daltedor.yixiuge.appdata.utils.SharePreferenceManager;
import com.daltedor.yixiuge.appdomain.interactor.SettingUseCase;
import com.daltedor.yixiuge.bean.LoginDataBean;
import com.daltedor.yixiuge.bean.UserLoginMsg;
import com.daltedor.yixiuge.mapper.SettingDataMapper;
import com.daltedor.yixiuge.mapper.XDefaultSubscriber;
import com.daltedor.yixiuge.view.activity.AppApplication;
import com.daltedor.yixiuge.view.modledata.SettingView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SettingPresenter implements Presenter{
    SettingUseCase mUseCase;
    SettingView settingView;
    /**
     * Turns bind replies into a LoginDataBean; only LoginUserSubscriber uses it.
     */
    SettingDataMapper mDataMapper;


    public SettingPresenter(SettingUseCase useCase,SettingDataMapper dataMapper){
        this.mUseCase = useCase;
        this.mDataMapper = dataMapper;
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

    public void setSettingView(SettingView settingView) {
        this.settingView = settingView;
    }

    /**
     * Asks the server to end the saved user's session. With no saved user it returns before any
     * request, so the view gets neither callback.
     */
    public void userLoginOut(){
        YiXiuUser mUser = SharePreferenceManager.getUserInfo(
                AppApplication.getInstance());
        if (mUser == null) {
            return;
        }
        LogOutSubscriber subscriber = new LogOutSubscriber();
        mUseCase.userLogOut(subscriber,mUser.token);
    }


    class LogOutSubscriber extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            e.printStackTrace();
        }

        @Override
        public void onNext(String jsonStr) {
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                // optInt yields 0 when statusCode is missing or not numeric, so such a reply
                // counts as a failure. For example, {"statusCode":200} calls logOutSuccess and
                // {"statusCode":401} calls logOutFailure.
                int statusCode = jsonObject.optInt("statusCode");
                if (statusCode == 200) {
                    settingView.logOutSuccess();
                } else {
                    settingView.logOutFailure();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Binds a phone number, password and verification code to the current account, authorised by
     * the saved token. The reply goes through LoginUserSubscriber.
     */
    public void bindPhone(String phoneNumbStr, String pwdStr, String verCodeStr) {
        YiXiuUser mUser = SharePreferenceManager.getUserInfo(
                AppApplication.getInstance());
        if (mUser == null) {
            return;
        }
        LoginUserSubscriber subscriber = new LoginUserSubscriber();
        mUseCase.bindPhone(subscriber,phoneNumbStr,pwdStr,verCodeStr,mUser.token);
    }


    /**
     * Follows the same flow as bindPhone but sends a WeChat openId and nickname. Both binds share
     * one subscriber type, so either one refreshes the stored user the same way.
     */
    public void bindWeiChat(String openId,String nickName){
        YiXiuUser mUser = SharePreferenceManager.getUserInfo(
                AppApplication.getInstance());
        if (mUser == null) {
            return;
        }
        LoginUserSubscriber subscriber = new LoginUserSubscriber();
        mUseCase.bindWeiChat(subscriber,openId,nickName,mUser.token);

    }


    class LoginUserSubscriber extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            e.printStackTrace();
        }

        @Override
        public void onNext(String s) {
            LoginDataBean mLoginDataBean =  mDataMapper.parseLoginInfo(s);
            // Only a 200 reply replaces the stored user and posts the login event. Any other
            // status is dropped with no view callback.
            if(mLoginDataBean.statusCode==200){
                YiXiuUser user = mLoginDataBean.yiXiuUser;
                SharePreferenceManager.saveUserInfos(AppApplication.getInstance(),user);
                UserLoginMsg userLoginMsg = new UserLoginMsg();
                userLoginMsg.isUserLogin = true;
                // A UserLoginMsg with isUserLogin true lets any EventBus subscriber refresh its
                // logged-in state after a bind.
                EventBus.getDefault().post(userLoginMsg);
            }
        }
    }
}
