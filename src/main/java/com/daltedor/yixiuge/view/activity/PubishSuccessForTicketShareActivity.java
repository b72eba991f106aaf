/*
 * Shows share options after a successful publish and shares the published item through
 * ShareThridManager. onCreate initializes MobSDK, reads the item id and an optional origin marker
 * from the intent, injects UserInfoPresenter and registers the activity as its view, then attaches
 * click listeners. A click records the share target in shareType and asks the presenter for share
 * data. The presenter answers through getPkDescriptionShareData, which uses that stored shareType
 * to pick the share call.
 */
package com.daltedor.yixiuge.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.PkDescriptionListBean;
import com.daltedor.yixiuge.internal.components.DaggerUserInfoComponent;
import com.daltedor.yixiuge.manager.ShareThridManager;
import com.daltedor.yixiuge.presenter.UserInfoPresenter;
import com.daltedor.yixiuge.share.model.ShareModel;
import com.daltedor.yixiuge.view.modledata.PkdescriptionView;
import com.mob.MobSDK;

import java.util.List;

import javax.inject.Inject;

public class PubishSuccessForTicketShareActivity extends BaseActivity implements View.OnClickListener,PkdescriptionView {
    @Bind(R.id.image_publish_close)
    ImageView image_publish_close;
    @Inject
    UserInfoPresenter mPresenter;
    @Bind(R.id.ll_publish_circle)
    LinearLayout ll_publish_circle;
    @Bind(R.id.ll_publish_friend)
    LinearLayout ll_publish_friend;
    /**
     * Published item id from the "id" extra; 0 when the extra is absent.
     */
    private long id=0;
    /**
     * 1 for the friend button and 2 for the circle button; it is read later, when the share data
     * arrives.
     */
    private int shareType;
    /**
     * The value "workpage" marks an opening from the work page. It is cleared after the first
     * share, so later shares take the other branch.
     */
    private String whereFrom;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pubish_success_for_ticket_share);
        ButterKnife.bind(this);
        MobSDK.init(this);
        id=getIntent().getLongExtra("id",0);
        whereFrom= getIntent().getStringExtra("workpage");
        // setupTopBar performs the injection here, so it must run before the listeners can trigger
        // presenter calls.
        setupTopBar();
        setOnclickListener();
    }

    private void setOnclickListener() {
        ll_publish_circle.setOnClickListener(this);
        ll_publish_friend.setOnClickListener(this);
        image_publish_close.setOnClickListener(this);

    }

    @Override
    protected void setupTopBar() {
        DaggerUserInfoComponent.builder().applicationComponent(getApplicationComponent()).activityModule(getActivityModule()).build().inject(this);
        mPresenter.setPkDescriptionView(this);
    }

    @Override
    protected void setupViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.image_publish_close :
                finish();
                break;
            case R.id.ll_publish_friend:
                // The long id passes through a String to Integer.parseInt, so an id of 42 is sent
                // as 42.
                String stringid=String.valueOf(id);
                shareType=1;
                // Only the first share after opening from the work page sends 0 as the second
                // argument; every other request sends 2.
                if ("workpage".equals(whereFrom)){
                    mPresenter.getSharesPkDescription(Integer.parseInt(stringid),0);
                    whereFrom="";
                }else {
                    mPresenter.getSharesPkDescription(Integer.parseInt(stringid),2);
                }
                break;
            case R.id.ll_publish_circle:
                String stringid1=String.valueOf(id);
                shareType=2;
                if ("workpage".equals(whereFrom)){
                    mPresenter.getSharesPkDescription(Integer.parseInt(stringid1),0);
                    whereFrom="";
                }else {
                    mPresenter.getSharesPkDescription(Integer.parseInt(stringid1),2);
                }

        break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
      whereFrom="";
    }

    /**
     * These view callbacks are empty; this screen only reacts to share data.
     */
    @Override
    public void getUpLoadPkProduction(String bean) {

    }

    @Override
    public void showPkUploadProgressBar() {

    }

    @Override
    public void hidePkUploadProgressBar() {

    }

    @Override
    public void getPkDetaliListData(List<PkDescriptionListBean> pkDescriptionBean) {

    }

    @Override
    public void showProgressBar() {

    }

    @Override
    public void hideProgressBar() {

    }

    @Override
    public void upLoadSuccess(long id) {

    }

    @Override
    public void getPkDescriptionShareData(ShareModel pkDescriptionBean) {
        String content =pkDescriptionBean.content;
        showToast("正在分享...");
        // Uses the shareType of the latest click: 1 calls wechatShare, and any other value calls
        // WechatMomentsShare.
        if (shareType==1){
            ShareThridManager.getInstance().wechatShare(pkDescriptionBean);
        }else {
            ShareThridManager.getInstance().WechatMomentsShare(pkDescriptionBean);
        }
    }

    @Override
    public void getSharePKiListData(List<PkDescriptionListBean> pkDescriptionBean) {

    }
}
