/*
 * Loads a homework question's detail, pages through its list of productions and sends praise
 * requests. Requests go through HomeWorkDetailUseCase, and HomeWorkDetailDataMapper parses the
 * responses for HomeWorkDetailView. The list request is guarded by isRequest so only one runs at a
 * time, and its subscriber clears the flag when the request completes, fails or returns data.
 * Praise needs a user saved in SharePreferenceManager and is skipped when none is stored.
 */
package com.daltedor.yixiuge.presenter;

import android.text.TextUtils;

import com.daltedor.yixiuge.appdata.entity.YiXiuUser;
import com.daltedor.yixiuge.appdata.utils.SharePreferenceManager;
import com.daltedor.yixiuge.appdomain.interactor.HomeWorkDetailUseCase;
import com.daltedor.yixiuge.bean.HomeWorkDetailProduction;
import com.daltedor.yixiuge.mapper.HomeWorkDetailDataMapper;
import com.daltedor.yixiuge.mapper.XDefaultSubscriber;
import com.daltedor.yixiuge.view.activity.AppApplication;
import com.daltedor.yixiuge.view.modledata.HomeWorkDetailView;

import java.util.List;

import javax.inject.Inject;

public class HomeWorkDetailPresenter implements Presenter{//presenter类用于请求数据，并且通过CallBack回调View进行操作。
    HomeWorkDetailUseCase mUseCase;
    HomeWorkDetailDataMapper mDataMapper;
    HomeWorkDetailView homeWorkFragView;

    /**
     * Set by requestProductionList and cleared through stopLoadData from any
     * ProductionListSubscriber callback.
     */
    public  boolean  isRequest=false;
    @Inject
    public HomeWorkDetailPresenter(HomeWorkDetailUseCase useCase, HomeWorkDetailDataMapper mapper){
        this.mUseCase=useCase;
        this.mDataMapper=mapper;
    }

    public void setHomeWorkDetailView(HomeWorkDetailView fragView){
        this.homeWorkFragView=fragView;
    }
    public void getHomeWorkDetailInfo(long id){
        HomeWorkDetailSubscriber subscriber=new HomeWorkDetailSubscriber();
        subscriber.questionId=id;
        mUseCase.getHomeWorkDetailInfo(subscriber,id);

    }

    /**
     * The saved user's userId and token go with the request. With no saved user nothing is sent,
     * and position stays only on the discarded subscriber.
     */
    public void sendPraise(long id,int type,int position){
        SendPraiseSubscriber subscriber=new SendPraiseSubscriber();
        subscriber.position=position;
        YiXiuUser user= SharePreferenceManager.getUserInfo(AppApplication.getInstance());
        if(user != null){
            mUseCase.sendPraise(subscriber,id,type,user.userId,user.token);
        }
    }

    private void stopLoadData(){
        isRequest=false;
    }
    //working list

    public void requestProductionList(int page,long questionId,boolean isLoadMore){
       // A call made while a list request is outstanding returns at once, so no second page
       // request is issued until the first one ends.
       if(isRequest){
           return;
       }
       isRequest=true;
        ProductionListSubscriber subscriber=new ProductionListSubscriber();
        subscriber.isLoadMore=isLoadMore;
        // Page size is fixed at 10. page comes from the caller, as this presenter keeps no paging
        // state for the list.
        mUseCase.getProductionListInfo(subscriber,page,10,questionId);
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

    class HomeWorkDetailSubscriber extends XDefaultSubscriber<String> {
        public long questionId=0;

        @Override
        public void onCompleted() {
            homeWorkFragView.stopRefreshBar();
        }

        @Override
        public void onError(Throwable e) {
            homeWorkFragView.stopRefreshBar();
            e.printStackTrace();
        }

        @Override
        public void onNext(String string) {
            homeWorkFragView.stopRefreshBar();

        }
    }
    //点赞回调
    class SendPraiseSubscriber extends XDefaultSubscriber<String> {
        public int position=-1;

        @Override
        public void onCompleted() {


        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
        }

        @Override
        public void onNext(String string) {
            if(!TextUtils.isEmpty(string)){
                mDataMapper.parseCommentValue(string);
            }
        }
    }
    //list回调
    class ProductionListSubscriber extends XDefaultSubscriber<String> {
        public boolean isLoadMore=false;

        @Override
        public void onCompleted() {
            stopLoadData();
        }

        @Override
        public void onError(Throwable e) {
            stopLoadData();
            e.printStackTrace();
        }

        @Override
        public void onNext(String string) {

            // The flag is cleared before rendering, so the view may request the next page from
            // within renderPageByData.
            stopLoadData();
            if(!TextUtils.isEmpty(string)){
                List<HomeWorkDetailProduction> list=mDataMapper.parseProductionList(string);
                // isLoadMore is the value given to the requestProductionList call that created
                // this subscriber.
                homeWorkFragView.renderPageByData(list,isLoadMore);
            }

        }
    }
}
