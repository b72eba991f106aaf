/*
 * Runs the phone-number registration flow and reports each step to a RegisterView. The view calls
 * isRegister first: it stores the number in phoneNum and asks the use case whether that number is
 * already registered. ValRegisterSubscriber then calls getPhoneCodeFromServer only when the reply
 * says the number is not registered. sendRegister submits the code, number and password; on
 * success RegisterSubscriber saves the user to shared preferences, posts a UserLoginMsg on
 * EventBus and notifies the view. Each request gets a new inner subscriber that reports to
 * registerView, so setView must run before any reply arrives.
 */
package com.daltedor.yixiuge.presenter;

import android.text.TextUtils;

import com.daltedor.yixiuge.appdata.entity.YiXiuUser;
import com.daltedor.yixiuge.appdata.utils.SharePreferenceManager;
import com.daltedor.yixiuge.appdomain.bean.RESTResult;
import com.daltedor.yixiuge.appdomain.interactor.RegisterUseCase;
import com.daltedor.yixiuge.bean.LoginDataBean;
import com.daltedor.yixiuge.bean.UserLoginMsg;
import com.daltedor.yixiuge.mapper.RegisterDataMapper;
import com.daltedor.yixiuge.mapper.XDefaultSubscriber;
import com.daltedor.yixiuge.utils.NetWorkUtil;
import com.daltedor.yixiuge.view.activity.AppApplication;
import com.daltedor.yixiuge.view.modledata.RegisterView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

public class RegisterPresenter implements Presenter {

    private RegisterUseCase mUseCase;
    private RegisterDataMapper mDataMapper;
    private RegisterView registerView;


    public RegisterPresenter(RegisterUseCase sEventUseCase, RegisterDataMapper sEventDataMapper) {
        mUseCase = sEventUseCase;
        mDataMapper = sEventDataMapper;
    }

    public void setView(RegisterView view) {
        this.registerView = view;
    }

    /**
     * Written by isRegister and read later by ValRegisterSubscriber when it asks for a code. If
     * isRegister is called again before the first reply, that reply requests a code for the newer
     * number.
     */
    String phoneNum;

    /**
     * The number is stored before the request goes out, so it is already set when the subscriber's
     * callback reads it.
     */
    public void isRegister(String phoneNum) {
        ValRegisterSubscriber subscriber = new ValRegisterSubscriber();
        this.phoneNum = phoneNum;
        mUseCase.isRegister(subscriber, phoneNum);
    }

    public void getPhoneCodeFromServer(String phoneNum) {
        GetPhoneCodeSubscriber subscriber = new GetPhoneCodeSubscriber();
        mUseCase.getLoginShortMsg(subscriber, phoneNum);
    }


    public void sendRegister(String code, String phoneNum, String psw) {
        RegisterSubscriber subscriber = new RegisterSubscriber();
        mUseCase.sendRegister(subscriber, code, phoneNum, psw);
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
     * Puts the stored user token and the device id into a JSON object and sends its string through
     * getLoginShortMsg; RequestUserInfoSubscriber handles the reply. Any exception while building
     * or sending is printed and nothing is sent.
     */
    public void requestUserInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token",NetWorkUtil.getUserToken());
            jsonObject.put("udid",NetWorkUtil.getDeviceId());
            RequestUserInfoSubscriber subscriber = new RequestUserInfoSubscriber();
            mUseCase.getLoginShortMsg(subscriber,jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    class RequestUserInfoSubscriber extends XDefaultSubscriber<String> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onNext(String s) {
            // errCode is compared as the string "0"; any other code, including a numeric one,
            // means the reply is ignored without telling the view.
            RESTResult<JSONObject> mResult = mDataMapper.transform(s);
            if ("0".equals(mResult.getErrCode())) {
                YiXiuUser yiXiuUser = mDataMapper.parseUserInfo(mResult.getData());
                // The user is saved before the EventBus post, so any listener that reads
                // preferences after the event finds the new data.
                SharePreferenceManager.saveUserInfos(AppApplication.getInstance(), yiXiuUser);
                EventBus.getDefault().post(yiXiuUser);
            }
        }
    }

    class RegisterSubscriber extends XDefaultSubscriber<String> {
        @Override
        public void onError(Throwable e) {
            // The base handling runs first. Only an HttpException with status 550 or 551 produces
            // a toast, and each code maps to its own fixed message; other failures are only
            // printed.
            super.onError(e);
            if (e instanceof HttpException) {
                HttpException ex = (HttpException) e;
                if (ex.code() == 550) {
                    registerView.showToast("您已经注册");
                } else if (ex.code() == 551) {
                    registerView.showToast("验证码不正确");
                }
            }
            e.printStackTrace();
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onNext(String s) {

            LoginDataBean registerBean = mDataMapper.parseLoginInfo(s);
            // The status is the one parsed from the response body, not the HTTP status. Any value
            // other than 200 shows the server's message instead of the success path.
            if (registerBean.statusCode == 200) {
                SharePreferenceManager.saveUserInfos(AppApplication.getInstance(), registerBean.yiXiuUser);
                UserLoginMsg userLoginMsg = new UserLoginMsg();
                // Both flags are set so EventBus listeners can tell this login came from a fresh
                // registration rather than from a normal sign-in.
                userLoginMsg.isUserLogin = true;
                userLoginMsg.isRegister = true;
                EventBus.getDefault().post(userLoginMsg);
                registerView.registerSuccess();
            } else {
                registerView.showToast(registerBean.message);
            }

        }
    }


    class GetPhoneCodeSubscriber extends XDefaultSubscriber<String> {
        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                // An empty reply, or a false result from the mapper, shows nothing to the user.
                Boolean isSuccess = mDataMapper.validateCodeSendResult(s);
                if (isSuccess) {
                    registerView.showToast("验证码发送成功");
                }
            }
        }
    }

    class ValRegisterSubscriber extends XDefaultSubscriber<String> {
        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onNext(String s) {
            if (!TextUtils.isEmpty(s)) {
                try{
                    JSONObject jsonObject = new JSONObject(s);
                    // Only status 200 is acted on. If "data" is missing, object is null, and the
                    // exception from reading it is caught by the block below and printed.
                    if (jsonObject.optInt("statusCode") == 200) {
                        JSONObject object = jsonObject.optJSONObject("data");
                        boolean isRegist = object.optBoolean("isRegist");
                        // only request a verification code for numbers not yet registered
                        if (!isRegist) {
                            getPhoneCodeFromServer(phoneNum);
                        } else {
                            registerView.showToast("您已注册，请直接登录");
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }
}
