/*
 * Serves the splash and home screens. It checks for an app update, asks whether an activity dialog
 * should show, auto-logs in with the saved token, requests gold for the user and uploads a local
 * image to object storage. Each request creates its own subscriber and passes it to the use case.
 * Update and activity replies go to mainHomePage, which must be set before they arrive; the upload
 * result goes to splashPageView, which is null-checked. Errors are only printed or logged.
 */
package com.daltedor.yixiuge.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.daltedor.yixiuge.appdata.common.Constants;
import com.daltedor.yixiuge.appdata.entity.YiXiuUser;
import com.daltedor.yixiuge.appdata.utils.FileUtlis;
import com.daltedor.yixiuge.appdomain.interactor.SplashUseCase;
import com.daltedor.yixiuge.bean.ApkVersionInfoBean;
import com.daltedor.yixiuge.bean.HomeActivityAlertBean;
import com.daltedor.yixiuge.mapper.SplashMapper;
import com.daltedor.yixiuge.mapper.XDefaultSubscriber;
import com.daltedor.yixiuge.view.activity.AppApplication;
import com.daltedor.yixiuge.view.modledata.MainHomePage;
import com.daltedor.yixiuge.view.modledata.SplashPageView;

import java.util.UUID;

import org.json.JSONObject;

public class SplashPresenter implements Presenter {

    SplashUseCase mUseCase;

    SplashMapper mDataMapper;

    SplashPageView splashPageView;
    MainHomePage mainHomePage;

    public SplashPresenter(SplashMapper dataMapper, SplashUseCase useCase) {
        this.mDataMapper = dataMapper;
        this.mUseCase = useCase;
    }

    public void setSplashPageView(SplashPageView splashPageView) {
        this.splashPageView = splashPageView;
    }

    public void setMainHomePage(MainHomePage mainHomePage) {
        this.mainHomePage = mainHomePage;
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
     * Requests the latest version info; CheckVersionSubscriber handles the reply.
     */
    public void checkVersionUpdateInfo() {
        CheckVersionSubscriber subscriber = new CheckVersionSubscriber();
        mUseCase.checkVersionUpdate(subscriber);
    }


    /**
     * Asks whether the home page should show the card-collecting activity dialog;
     * CollectCardSubscriber handles the reply.
     */
    public void collectCardActy() {
        CollectCardSubscriber subscriber = new CollectCardSubscriber();
        mUseCase.collectCardActy(subscriber);
    }


    public void upLoad(final String local_file) {
        String bucketName = Constants.bucket;
        // Keys take the form images/<random UUID>.jpg, so each upload gets its own object. The
        // same key is reused below to build the image address sent to the view.
        String objectKey = "images/" + UUID.randomUUID().toString() + ".jpg";
        PutObjectRequest put = new PutObjectRequest(bucketName, objectKey, local_file);
        // The put runs asynchronously, and either onSuccess or onFailure is called when it ends.
        AppApplication.oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {

                AppApplication.oss.presignPublicObjectURL(Constants.bucket, objectKey);
                if (splashPageView != null) {
                    // The address given to the view is a fixed image host prefix followed by
                    // objectKey.
                    splashPageView.updateUserHeadIcon("http://images.cdn.example/" + objectKey);
                }
                // The local file is deleted only after a successful upload; after a failure it is
                // kept.
                FileUtlis.deleFile(local_file);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Either exception argument may be null, so each is checked before use. The view
                // is not told of a failed upload.
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }


    class CheckVersionSubscriber extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onNext(String jsonStr) {
            // An empty reply is ignored, leaving the home page unchanged.
            if (TextUtils.isEmpty(jsonStr)) {
                return;
            }
            com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(jsonStr);
            // The "data" object is mapped to ApkVersionInfoBean and passed on to the home page as
            // is.
            ApkVersionInfoBean infoBean = jsonObject.getObject("data", ApkVersionInfoBean.class);
            mainHomePage.upDateViewContent(infoBean);
        }

    }

    class CollectCardSubscriber extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onNext(String jsonStr) {
            if (TextUtils.isEmpty(jsonStr)) {
                return;
            }
            Log.e("card", jsonStr);
            // show and activityId come back from fastjson as boxed values and are unboxed here, so
            // a reply lacking either one throws instead of reaching the home page.
            com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(jsonStr).getJSONObject("data");
            boolean show = jsonObject.getBoolean("show");
            long activityId = jsonObject.getLong("activityId");
            HomeActivityAlertBean bean = new HomeActivityAlertBean();
            bean.activityId = activityId;
            bean.show = show;
            mainHomePage.isShowActivityDialog(bean);
        }

    }


    class UserAutoLoginSubscriber extends XDefaultSubscriber<String> {
        @Override
        public void onNext(String string) {
            if (!TextUtils.isEmpty(string)) {

            }
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the auto-login request only when a stored token is non-empty; a null or empty token
     * skips it.
     */
    public void userAutoLogin() {
        String userToken = AppApplication.getInstance().getUserToken();
        if (!(TextUtils.isEmpty(userToken))) {
            UserAutoLoginSubscriber subscriber = new UserAutoLoginSubscriber();
            mUseCase.userAutoLogin(subscriber, userToken);
        }
    }


    /**
     * type is passed through to the use case with the saved user's token. With no saved user
     * nothing is sent.
     */
    public void getGoldsMoney(int type) {
        GetGoldSubscriber subscriber = new GetGoldSubscriber();
        YiXiuUser mUser = AppApplication.getInstance().getUserInfo();
        if (mUser != null) {
            mUseCase.getGoldsMoney(subscriber, mUser.token, type);
        }
    }


    class GetGoldSubscriber extends XDefaultSubscriber<String> {
        @Override
        public void onNext(String string) {
            if (!TextUtils.isEmpty(string)) {
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    int statusCode = jsonObject.optInt("statusCode");
                    if (statusCode == 200) {

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }
    }

}
