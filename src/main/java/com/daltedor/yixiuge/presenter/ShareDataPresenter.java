/*
 * Fetches share content for an activity and hands it to the share view. getShareData sends the
 * activity id, a model string and the saved user's token through the use case. ShareSubscriber
 * parses the reply and calls either onShareEntitySuccess or onError on the view. setiShareView
 * must be called before a reply arrives, because both subscriber paths use the view.
 */
package com.daltedor.yixiuge.presenter;

import com.daltedor.yixiuge.appdata.entity.YiXiuUser;
import com.daltedor.yixiuge.appdata.utils.SharePreferenceManager;
import com.daltedor.yixiuge.appdomain.interactor.ShareDataCase;
import com.daltedor.yixiuge.mapper.XDefaultSubscriber;
import com.daltedor.yixiuge.share.model.ShareModel;
import com.daltedor.yixiuge.share.view.IShareView;
import com.daltedor.yixiuge.view.activity.AppApplication;

public class ShareDataPresenter implements Presenter {

    ShareDataCase mUseCase;
    IShareView iShareView;

    public ShareDataPresenter(ShareDataCase dataCase) {
        this.mUseCase = dataCase;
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
     * With no saved user no request is sent, so neither view callback fires.
     */
    public void getShareData(long activityId, String model){
        YiXiuUser mUser = SharePreferenceManager.getUserInfo(
                AppApplication.getInstance());
        ShareSubscriber subscriber = new ShareSubscriber();
        if (mUser!=null) {
            mUseCase.getShareData(subscriber , activityId , model ,mUser.token);
        }

    }


    class ShareSubscriber extends XDefaultSubscriber<String> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            iShareView.onError();
            super.onError(e);
            e.printStackTrace();
        }

        @Override
        public void onNext(String jsonStr) {
            try {
                org.json.JSONObject jsonObject = new org.json.JSONObject(jsonStr);
                // A missing statusCode reads as 0, so it takes the onError branch like any other
                // non-200 status.
                int statusCode = jsonObject.optInt("statusCode");
                if (statusCode== 200) {
                    // The "data" object is turned back into text and parsed by fastjson into a
                    // ShareModel. A parse exception is caught below and only printed, so the view
                    // then gets no callback.
                    ShareModel shareModel = com.alibaba.fastjson.JSONObject.parseObject(jsonObject.optJSONObject("data").toString(),
                            ShareModel.class);
                    iShareView.onShareEntitySuccess(shareModel);

                }else{
                    iShareView.onError();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public void setiShareView(IShareView iShareView) {
        this.iShareView = iShareView;
    }
}
