/*
 * RxJava subscriber base whose only default action is error handling: HTTP 400, 500 and 403
 * failures each show a short toast, and a 403 also resets the stored session.
 */
package com.daltedor.yixiuge.mapper;

import android.widget.Toast;

import com.daltedor.yixiuge.appdata.entity.YiXiuUser;
import com.daltedor.yixiuge.appdata.utils.SharePreferenceManager;
import com.daltedor.yixiuge.utils.CustomToast;
import com.daltedor.yixiuge.view.activity.AppApplication;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public class XDefaultSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
        // no-op by default.
    }

    @Override
    public void onError(Throwable e) {
      // Errors that are not HttpException, and other status codes such as 404, end here with no
      // message.
      if(e instanceof HttpException){
          HttpException error = (HttpException)e;
          if(error.code() == 400){
              CustomToast.showToast("请求参数有误",Toast.LENGTH_SHORT);
          }else if(error.code() == 500){
              CustomToast.showToast("服务器异常",Toast.LENGTH_SHORT);
          }else if(error.code() == 403){
              CustomToast.showToast("您还未登录，请登录",Toast.LENGTH_SHORT);
              // The saved token is emptied and the stored user replaced by a blank one.
              SharePreferenceManager.setUserToken(AppApplication.getInstance(), "");
              SharePreferenceManager.saveUserInfos(AppApplication.getInstance(),new YiXiuUser());
          }
      }
    }

    /**
     * Items are dropped unless a subclass overrides this.
     */
    @Override
    public void onNext(T t) {
        // no-op by default.
    }
}
