/*
 * Fetches VIP package data, gets payment parameters for Alipay or WeChat, and checks payment
 * results with the server, passing each outcome to a VipInfoView. Each request creates an
 * HttpPostService from RetrofitManager, runs on the IO scheduler and delivers its callbacks on the
 * main thread. Every subscriber shows a spinner in onStart and stores it in the shared hud field.
 * onCompleted or onError then schedules that spinner's dismissal 100 ms later. setView must be
 * called before any result arrives, because the callbacks call mView directly.
 */
package com.daltedor.yixiuge.presenter;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.daltedor.yixiuge.appdata.entity.YiXiuUser;
import com.daltedor.yixiuge.appdata.utils.SharePreferenceManager;
import com.daltedor.yixiuge.bean.WechatPayInfoBean;
import com.daltedor.yixiuge.manager.RetrofitManager;
import com.daltedor.yixiuge.view.activity.AppApplication;
import com.daltedor.yixiuge.view.modledata.VipInfoView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.Api.BaseResultEntity;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.HttpPostService;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.VipInfoBean;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VipInfoPresenter {
    /**
     * Null until the first showProgressBar call. Every request replaces it, which is why the
     * callbacks test it before scheduling a dismissal.
     */
    private KProgressHUD hud;
    /**
     * Supplied once at construction and used to create the spinner on screen.
     */
    public Context mContext;
    /**
     * Receives every result and must be set through setView before a request is started.
     */
    public VipInfoView mView;


    public VipInfoPresenter(Context mContext) {
        this.mContext = mContext;
    }

    public void setView(VipInfoView mView) {
        this.mView = mView;
    }

    /**
     * hud is reassigned on every call. scheduleDismiss acts on the HUD held when it is called.
     */
    public void showProgressBar() {
        // The spinner is cancellable, so the user can close it while the request still runs.
        // Closing it does not unsubscribe the request. A dim amount of 0.5 darkens the screen
        // behind it halfway.
        hud = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
    }

    /**
     * Hides the HUD 100 ms later rather than at once. The Handler binds to the calling thread's
     * Looper, which is the main thread because of observeOn. The HUD held at the call is the one
     * dismissed.
     */
    private void scheduleDismiss() {
        Handler handler = new Handler();
        // The anonymous Runnable needs a final reference. Copying hud here also means a newer
        // spinner shown within the 100 ms is not the one this runnable closes.
        final KProgressHUD current = hud;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                current.dismiss();
            }
        }, 100);
    }

    /**
     * Reads the saved user's token and requests the VIP packages. The response's data is handed to
     * getVipInfoData whatever its ret code. A failed request only hides the spinner and gives the
     * view no callback.
     */
    public void getVipData() {
        YiXiuUser user = SharePreferenceManager.getUserInfo(AppApplication.getInstance());
        String token = user.token;
        HttpPostService apiService = RetrofitManager.getInstance().getRetrofit().create(HttpPostService.class);
        Observable<BaseResultEntity<VipInfoBean>> observable = apiService.getVipPackage(token);
        observable.subscribeOn(Schedulers.io())//请求在新的线程中执行
                .unsubscribeOn(Schedulers.io())//请求在新的线程中取消订阅（防止内存泄漏）
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new Subscriber<BaseResultEntity<VipInfoBean>>() {
                    @Override
                    public void onCompleted() {
                        if (hud != null) {
                            scheduleDismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (hud != null) {
                            scheduleDismiss();
                        }
                    }

                    @Override
                    public void onNext(BaseResultEntity<VipInfoBean> retrofitEntity) {
                        VipInfoBean  vipInfoBean = retrofitEntity.getData();
                        // Passed through unchanged, including when ret is not 200.
                        mView.getVipInfoData(vipInfoBean);
                    }


                    // In RxJava 1, onStart runs inside subscribe() on the caller's thread, before
                    // subscribeOn moves the work to IO. These methods must therefore be called
                    // from the main thread for the spinner to be shown.
                    @Override
                    public void onStart() {
                        super.onStart();
                        showProgressBar();//显示进度条
                    }
                });
    }


    /**
     * Takes type as the payment kind: 2 means Alipay, and any other value means WeChat. For
     * example, type 2 with ret 200 passes the raw data string to getPayVipInfoAlipay. Type 1 with
     * ret 200 parses that string into a WechatPayInfoBean first.
     */
    public void getVipPayInfo(int type,int vipId){

        YiXiuUser user = SharePreferenceManager.getUserInfo(AppApplication.getInstance());
        String token = user.token;
        ProgressDialog progressDialog=new ProgressDialog(mContext);

        HttpPostService apiService = RetrofitManager.getInstance().getRetrofit().create(HttpPostService.class);
        // The service takes token, vipId and type in that order, which differs from the order of
        // this method's parameters.
        Observable<BaseResultEntity<String>> observable=apiService.getVipPayInfo(token,vipId,type);
        observable.subscribeOn(Schedulers.io())//请求在新的线程中执行
                .unsubscribeOn(Schedulers.io())//请求在新的线程中取消订阅（防止内存泄漏）
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new Subscriber<BaseResultEntity<String>>() {
                    @Override
                    public void onCompleted() {
                        if (hud != null) {
                            scheduleDismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (hud != null) {
                            scheduleDismiss();
                        }
                    }

                    @Override
                    public void onNext(BaseResultEntity<String> retrofitEntity) {
                        // Only ret 200 reaches the view. Any other ret, or a failed request, ends
                        // with nothing more than the spinner being dismissed.
                        if(retrofitEntity.getRet()==200){
                            if(type==2){
                                mView.getPayVipInfoAlipay(retrofitEntity.getData());
                            }
                            else {
                                // The empty bean is replaced by the parse result. If parsing
                                // throws, the stack trace is printed and the view is not called.
                                WechatPayInfoBean wechatPayInfoBean=new WechatPayInfoBean();
                                try {
                                    wechatPayInfoBean= JSON.parseObject(retrofitEntity.getData(),WechatPayInfoBean.class);
                                    mView.getPayVipInfoWechat(wechatPayInfoBean);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                        }
                    }


                    @Override
                    public void onStart() {
                        super.onStart();
                        showProgressBar();//显示进度条
                    }
                });

    }

    /**
     * Serialises the given map with Gson into a JSON request body and posts it. The view gets
     * paySuccess(true) only for ret 200, and paySuccess(false) for any other ret or a failed
     * request.
     */
    public void getAliPayStatues(Map<String,String> rawResult)  {

        Gson gson = new Gson();
        String boad = gson.toJson(rawResult);
        // The application/json media type marks the Gson output as a JSON body for the service
        // call.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), boad);
        HttpPostService apiService = RetrofitManager.getInstance().getRetrofit().create(HttpPostService.class);
        Observable<BaseResultEntity<String>> observable = apiService.getAliPayStatues(requestBody);
        observable.subscribeOn(Schedulers.io())//请求在新的线程中执行
                .unsubscribeOn(Schedulers.io())//请求在新的线程中取消订阅（防止内存泄漏）
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new Subscriber<BaseResultEntity<String>>() {
                    @Override
                    public void onCompleted() {
                        if (hud != null) {
                            scheduleDismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (hud != null) {
                            scheduleDismiss();
                        }
                        // A failed request is reported as an unsuccessful payment, the same as a
                        // non-200 ret.
                        mView.paySuccess(false);
                    }

                    @Override
                    public void onNext(BaseResultEntity<String> retrofitEntity) {
                        if(retrofitEntity.getRet()==200){
                            mView.paySuccess(true);
                        }
                        else {
                            mView.paySuccess(false);
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        showProgressBar();//显示进度条
                    }
                });


    }

    /**
     * Queries the payment status of the given order number with no user token. It reports to the
     * view by the same rule as getAliPayStatues: true only for ret 200, false otherwise, including
     * on error.
     */
    public void getWechatPayStatues(String orderNo){
        ProgressDialog progressDialog=new ProgressDialog(mContext);

        HttpPostService apiService = RetrofitManager.getInstance().getRetrofit().create(HttpPostService.class);
        Observable<BaseResultEntity<String>> observable=apiService.getWechatPayStatues(orderNo);
        observable.subscribeOn(Schedulers.io())//请求在新的线程中执行
                .unsubscribeOn(Schedulers.io())//请求在新的线程中取消订阅（防止内存泄漏）
                .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                .subscribe(new Subscriber<BaseResultEntity<String>>() {
                    @Override
                    public void onCompleted() {
                        if (hud != null) {
                            scheduleDismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (hud != null) {
                            scheduleDismiss();
                        }
                        mView.paySuccess(false);
                    }

                    @Override
                    public void onNext(BaseResultEntity<String> retrofitEntity) {
                        if(retrofitEntity.getRet()==200){
                            mView.paySuccess(true);
                        }
                        else {
                            mView.paySuccess(false);
                        }
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                        showProgressBar();
                    }
                });
    }
}
