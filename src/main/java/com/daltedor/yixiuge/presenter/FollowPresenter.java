/*
 * Sends follow and unfollow requests for a user through FollowUseCase and reports the outcome to
 * the FollowView given to setFansView. The call's list position and follow flag are kept on the
 * presenter and read back by DoFollowSubscriber when the response arrives. On a response, the
 * subscriber either tells the view of success or shows the server's message or a fixed retry
 * message as a toast.
 */
package com.daltedor.yixiuge.presenter;

import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.daltedor.yixiuge.appdata.entity.YiXiuUser;
import com.daltedor.yixiuge.appdomain.interactor.FollowUseCase;
import com.daltedor.yixiuge.mapper.XDefaultSubscriber;
import com.daltedor.yixiuge.view.activity.AppApplication;
import com.daltedor.yixiuge.view.modledata.FollowView;

public class FollowPresenter implements Presenter{
    FollowUseCase frindUseCase;
    FollowView fansView;
    int pageSize=10;
    /**
     * position and isFollow are overwritten by each call. With two requests in flight, both
     * responses report the later call's values.
     */
    int position=0;
    boolean isFollow=false;
    public boolean  isRequest=false;
    Integer borderId=null;


    public FollowPresenter(FollowUseCase frindUseCase) {
        this.frindUseCase = frindUseCase;
    }
    public void setFansView(FollowView fragView){
        this.fansView=fragView;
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
     * isFollow chooses the request: true follows target_userid and false unfollows it, so callers
     * can toggle through this one method. Without a logged-in user nothing is sent and no toast
     * appears.
     */
    public void doFollowFrinds(int position,boolean isFollow,long target_userid){
        this.position=position;
        this.isFollow=isFollow;
        DoFollowSubscriber subscriber=new DoFollowSubscriber();
        YiXiuUser userInfo= AppApplication.getInstance().getUserInfo();
        if(userInfo != null) {
            if(isFollow){
                frindUseCase.doFollowFrindData(subscriber,target_userid,userInfo.token);
            }else {
                frindUseCase.cancelFollowFrinds(subscriber,target_userid,userInfo.token);
            }

        }

    }

    //取消关注

    public void cancelFollowFrinds(int position,boolean isFollow,long target_userid){
        // Always unfollows, whatever isFollow holds. isFollow is only reported back to the view on
        // success.
        this.position=position;
        this.isFollow=isFollow;
        DoFollowSubscriber subscriber=new DoFollowSubscriber();
        YiXiuUser userInfo= AppApplication.getInstance().getUserInfo();
        if(userInfo != null) {
            frindUseCase.cancelFollowFrinds(subscriber,target_userid,userInfo.token);
        }
    }


    class DoFollowSubscriber extends XDefaultSubscriber<String> {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            e.printStackTrace();
        }

        @Override
        public void onNext(String string) {
            if(!TextUtils.isEmpty(string)){
                JSONObject jsonObject=JSON.parseObject(string);
                int statusCode=jsonObject.getInteger("statusCode");
                if(statusCode == 200){
                    fansView.doFollowFrindSuccess(isFollow,position);
                }else {
                    // For a non-200 status, the server's message field becomes the toast text.
                    String message=jsonObject.getString("message");
                    Toast.makeText(AppApplication.getInstance().getApplicationContext(), message, Toast.LENGTH_LONG).show();

                }
            }else {
                Toast.makeText(AppApplication.getInstance().getApplicationContext(), "操作失败请重试", Toast.LENGTH_LONG).show();
            }
        }
    }
}
