/*
 * Loads pages of two kinds of user list (through getFansListData and getCondListData) and sends
 * follow or unfollow requests, passing results to the FansView given to setFansView. Each request
 * builds a fresh subscriber and hands it to FansUseCase together with the logged-in user's token.
 * When AppApplication holds no user, nothing is sent. List responses are parsed from JSON into
 * FansBean items and rendered. Follow responses report back the position and flag that the
 * presenter saved when the request was made. setFansView must be called before any response
 * arrives, because the subscribers call the view directly.
 */
package com.daltedor.yixiuge.presenter;

import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.daltedor.yixiuge.appdata.entity.YiXiuUser;
import com.daltedor.yixiuge.appdomain.interactor.FansUseCase;
import com.daltedor.yixiuge.bean.FansBean;
import com.daltedor.yixiuge.mapper.FansDataMapper;
import com.daltedor.yixiuge.mapper.XDefaultSubscriber;
import com.daltedor.yixiuge.view.activity.AppApplication;
import com.daltedor.yixiuge.view.modledata.FansView;

import java.util.List;

public class FansPresenter implements Presenter{
    FansUseCase frindUseCase;
    FansDataMapper mDataMapper;
    FansView fansView;
    int pageSize=10;
    /**
     * position and isFollow are overwritten by each follow or unfollow call and read by
     * DoFollowSubscriber when its response arrives. If two requests overlap, both responses report
     * the later call's values.
     */
    int position=0;
    boolean isFollow=false;
    public boolean  isRequest=false;
    /**
     * Paging cursor passed to both list requests. It starts as null and only responses to
     * load-more requests replace it.
     */
    Integer borderId=null;


    public FansPresenter(FansUseCase frindUseCase, FansDataMapper mDataMapper) {
        this.frindUseCase = frindUseCase;
        this.mDataMapper = mDataMapper;
    }
    public void setFansView(FansView fragView){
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
     * The subscriber records whether this is a load-more, which decides whether its response
     * advances borderId and is passed on to renderPageByData. Without a logged-in user no request
     * is made and stopRefreshBar is not called.
     */
    public void getFansList(boolean isLoadMore,int type,String sorts,long userId){
        FansSubscriber subscriber=new FansSubscriber();
        subscriber.isLoadMore=isLoadMore;
        YiXiuUser userInfo= AppApplication.getInstance().getUserInfo();
        if(userInfo != null) {
            frindUseCase.getFansListData(subscriber,borderId,pageSize,sorts,userId,userInfo.token);
        }
    }

    /**
     * Same flow as getFansList but through getCondListData. Both methods share borderId, so the
     * cursor reflects whichever list last answered a load-more.
     */
    public void getCondList(boolean isLoadMore,int type,String sorts,long userId){
        FansSubscriber subscriber=new FansSubscriber();
        subscriber.isLoadMore=isLoadMore;
        YiXiuUser userInfo= AppApplication.getInstance().getUserInfo();
        if(userInfo != null) {
            frindUseCase.getCondListData(subscriber,borderId,pageSize,sorts,userId,userInfo.token);
        }
    }

    class FansSubscriber extends XDefaultSubscriber<String> {
        public boolean  isLoadMore=false;
        @Override
        public void onCompleted() {
            fansView.stopRefreshBar();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            e.printStackTrace();
        }

        @Override
        public void onNext(String s) {
            // Empty or null bodies are ignored. JSON parse failures are caught and logged, so the
            // view keeps its current list.
            if(!TextUtils.isEmpty(s)){
                    try {
                        JSONObject jsonObject=JSON.parseObject(s);
                        int statusCode=jsonObject.getInteger("statusCode");
                        // Responses with any other statusCode are dropped without notifying the
                        // view.
                        if(statusCode == 200){
                            JSONObject jsonData=jsonObject.getJSONObject("data");
                            // Only load-more responses move the cursor. A refresh response leaves
                            // borderId unchanged.
                            if(isLoadMore){
                                borderId=jsonData.getInteger("borderId");
                            }
                            JSONArray arrayHotList = jsonData.getJSONArray("list");
                            // The list array is turned back into text and reparsed into FansBean
                            // objects.
                            List<FansBean>   list= JSON.parseArray(arrayHotList.toString(),FansBean.class);
                            fansView.renderPageByData(isLoadMore,list);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
            }
        }
    }



    /**
     * Saves position and isFollow for the response handler, then asks the use case to follow
     * target_userid.
     */
    public void doFollowFrinds(int position,boolean isFollow,long target_userid){
        this.position=position;
        this.isFollow=isFollow;
        DoFollowSubscriber subscriber=new DoFollowSubscriber();
        YiXiuUser userInfo= AppApplication.getInstance().getUserInfo();
        if(userInfo != null) {
            frindUseCase.doFollowFrindData(subscriber,target_userid,userInfo.token);
        }
    }

    //取消关注

    public void cancelFollowFrinds(int position,boolean isFollow,long target_userid){
        // Same flow as doFollowFrinds but calls cancelFollowFrinds on the use case. isFollow is
        // not interpreted here; it is only handed back to the view on success.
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
            // A non-empty body with a statusCode other than 200 shows nothing. Only an empty body
            // triggers the retry toast.
            if(!TextUtils.isEmpty(string)){
                JSONObject jsonObject=JSON.parseObject(string);
                int statusCode=jsonObject.getInteger("statusCode");
                if(statusCode == 200){
                    fansView.doFollowFrindSuccess(isFollow,position);
                }
            }else {
                Toast.makeText(AppApplication.getInstance().getApplicationContext(), "操作失败请重试", Toast.LENGTH_LONG).show();
            }
        }
    }
}
