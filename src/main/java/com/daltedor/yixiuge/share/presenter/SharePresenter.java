/*
 * Requests share data for an item id and model string with the logged-in user's token and reports
 * to the IShareView: success delivers the ShareModel, while failure runs the base error handling
 * and then calls the view's onError.
 */
package com.daltedor.yixiuge.share.presenter;

import com.daltedor.yixiuge.appdata.entity.YiXiuUser;
import com.daltedor.yixiuge.base.AppRetrofitClient;
import com.daltedor.yixiuge.base.BasePresenter;
import com.daltedor.yixiuge.base.SubscriberCallBack;
import com.daltedor.yixiuge.share.model.ShareModel;
import com.daltedor.yixiuge.share.view.IShareView;
import com.daltedor.yixiuge.view.activity.AppApplication;

public class SharePresenter extends BasePresenter<IShareView> {

    public SharePresenter(IShareView mvpView) {
        super(mvpView);
    }

    public void getShareModel(long id, String model){
        YiXiuUser iUser = AppApplication.getInstance().getUserInfo();
        // Without a logged-in user no request is sent and the view receives no callback.
        if (iUser != null) {
            String token = iUser.token;

            addSubscription(AppRetrofitClient.getApiService().shareData(token,id,model) , new SubscriberCallBack<ShareModel>() {
                @Override
                protected void onSuccess(ShareModel resData) {
                    mvpView.onShareEntitySuccess(resData);
                }

                @Override
                protected void onError() {
                    super.onError();
                    mvpView.onError();
                }
            });
        }
    }
}
