/*
 * Screen for one sale book, identified by the "id" intent extra. onCreate inflates the layout,
 * binds the views, injects a UserCenterPresenter and asks it for the detail and share data. The
 * presenter answers through the SaleBookDetailView callbacks, which rebuild the list, update the
 * join button and continue the sharing and payment steps. Purchase runs through the address page,
 * then the pay dialog, then the WeChat or Alipay payment, then a status query, then the order
 * detail page. The fields shareType, order, boad and userOrderInforBean carry state from one
 * callback to a later one.
 */
package com.daltedor.yixiuge.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.SaleBookDetailBean;
import com.daltedor.yixiuge.bean.UserOrderInforBean;
import com.daltedor.yixiuge.bean.WechatPayInfoBean;
import com.daltedor.yixiuge.commentdialog.DialogUtils;
import com.daltedor.yixiuge.internal.components.DaggerHomeFragComponent;
import com.daltedor.yixiuge.manager.PayManager;
import com.daltedor.yixiuge.manager.ShareThridManager;
import com.daltedor.yixiuge.presenter.UserCenterPresenter;
import com.daltedor.yixiuge.share.model.CourseShareBean;
import com.daltedor.yixiuge.share.model.ShareModel;
import com.daltedor.yixiuge.utils.QuickOpenActUtil;
import com.daltedor.yixiuge.view.adapter.SaleBookAdapter;
import com.daltedor.yixiuge.view.component.bottomDialog.BottomDialog;
import com.daltedor.yixiuge.view.component.bottomDialog.Item;
import com.daltedor.yixiuge.view.component.bottomDialog.OnItemClickListener;
import com.daltedor.yixiuge.view.dialog.PayNoConpouDialog;
import com.daltedor.yixiuge.view.modledata.SaleBookDetailView;
import com.jaeger.library.StatusBarUtil;
import com.mob.MobSDK;

import java.util.Map;

import javax.inject.Inject;

public class SaleBookActivity extends BaseActivity implements View.OnClickListener,SaleBookDetailView {

    /**
     * The bound views below are null until ButterKnife.bind runs in onCreate.
     */
    @Bind(R.id.id_recyclerview)
    RecyclerView mRecyclerView;


    @Bind(R.id.imageButton_back)
    ImageButton imageButton_back;

    @Bind(R.id.imageButton_right_02)
    ImageView imageButton_right_02;

    @Bind(R.id.tv_content)
    TextView tv_content;

    @Bind(R.id.bt_join)
    Button bt_join;

    @Bind(R.id.share_price)
    TextView tv_share_price;

    @Bind(R.id.play_share)
    RelativeLayout play_share;

    /**
     * Set by the Dagger component inside setupTopBar, so it is null before that call.
     */
    @Inject
    UserCenterPresenter mPresenter;

    /**
     * Latest detail result. onActivityResult reads its price to open the pay dialog.
     */
    private SaleBookDetailBean saleBookDetailBean;

    private SaleBookAdapter saleBookAdapter;

    /**
     * Book id used in every presenter request. It is 0 when the starting intent has no "id" extra.
     */
    private long id;

    /**
     * JSON of the last Alipay raw result, written in the delayed runnable and copied into the
     * order info after a successful status check.
     */
    private String boad;

    /**
     * Filled from the address page result (resultCode 1). Both pay status callbacks write into it
     * before opening the order page.
     */
    private UserOrderInforBean userOrderInforBean;
    /**
     * Order code from the most recent WeChat pay info, attached to the order info once payment
     * succeeds.
     */
    private  String order;
    Map<String, String> rawResult;
    /**
     * Share model for the invitation page. It stays null until getSaleBookShareData has run.
     */
    private CourseShareBean mCourseShareBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_book);
        id = getIntent().getLongExtra("id",0L);
        // Binding must come before setupTopBar, initData and setListeners, because all three use
        // the bound views.
        ButterKnife.bind(this);
        MobSDK.init(this);
        setupTopBar();
        initData();
        setListeners();
    }

    @Override
    protected void setupTopBar() {
        StatusBarUtil.setColorNoTranslucent(this,getResources().getColor(R.color.black));
        // Injection has to finish before the mPresenter calls just below.
        DaggerHomeFragComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
        // The detail and share-data requests go out here. Their results come back through
        // getSaleBookDetailData and getSaleBookShareData.
        mPresenter.getSaleBookDetail(id,0,false);
        mPresenter.getSaleBookIsShareData(id,true);
        mPresenter.setSaleBookDetailView(this);
    }

    @Override
    protected void setupViews() {



    }

    @Override
    protected void initData() {
        // Vertical list. Its adapter is only attached when the detail result arrives.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);


    }

    @Override
    protected void setListeners() {
        imageButton_back.setOnClickListener(this);
        imageButton_right_02.setOnClickListener(this);
        tv_content.setOnClickListener(this);
        bt_join.setOnClickListener(this);
        tv_share_price.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Clicks are dispatched by view id. Views without a matching case are ignored.
        switch (v.getId()){
            case R.id.bt_join:
                //立即加入
                if(AppApplication.getInstance().getUserInfo().userId==0){
                QuickOpenActUtil.openNexCardPage(SaleBookActivity.this,LoginActivity.class,0);
            }else{
                Intent intent = new Intent(SaleBookActivity.this,DeliveryAddressActivity.class);
                intent.putExtra("id",id);
                startActivityForResult(intent,999);
                overridePendingTransition(R.anim.slide_right_in,R.anim.slide_left_out);
            }
                break;
            case R.id.imageButton_back:
                finish();
                break;
            case R.id.imageButton_right_02:
                showShare(id);
                break;
            case R.id.share_price:
                if (checkUserLogin()){
                    Intent intent_share = new Intent(this, InvationSendActivity.class);
                    intent_share.putExtra("shareModel", mCourseShareBean);
                    startActivity(intent_share);
                } else {
                    showToast("登录后才能分享哦");
                }
                break;
            case R.id.tv_content:
                if(AppApplication.getInstance().getUserInfo().userId==0){
                    QuickOpenActUtil.openNexCardPage(SaleBookActivity.this,LoginActivity.class,0);
                }else {
                    // The code-entry dialog sends the typed text with the book id. On success,
                    // sendCodeSuccess reloads the detail.
                    DialogUtils.getInstance().showCodeScleDialog(this, new DialogUtils.CommentDialogInterface() {
                        @Override
                        public void commetClick(String conetnt) {
                            mPresenter.getCodeJoinData(id,conetnt);
                        }
                    });
                }
                break;
        }
    }


    // 1 = WeChat friend, 2 = WeChat moments
    private int shareType;
    /**
     * Bottom sheet built from menu_share. Each choice records shareType before asking the
     * presenter for the share model, because getShareData reads shareType when that model arrives.
     * A menu item other than friend or circle does nothing.
     */
    private void showShare(final long id) {
        new BottomDialog(this).title("分享到").layout(1).orientation(1).inflateMenu(R.menu.menu_share, new OnItemClickListener() {
            @Override
            public void click(Item item) {
                switch (item.getId()) {
                    case R.id.friend:
                        shareType = 1;
                        mPresenter.bookShare(id);

                        break;
                    case R.id.circle:
                        shareType = 2;
                        mPresenter.bookShare(id);

                        break;
                }
            }
        }).show();

    }

    @Override
    public void getSaleBookDetailData(SaleBookDetailBean saleBookDetailBean) {
        // The detail is stored before the UI update so a later pay dialog uses the current price.
        this.saleBookDetailBean = saleBookDetailBean;

        play_share.setVisibility(View.VISIBLE);

        tv_share_price.setText("分享赚￥"+saleBookDetailBean.earn);
        if(saleBookDetailBean.join){
            bt_join.setText("已加入学习");
            // This runs after setListeners registered the click listener, so it switches off taps
            // on an already joined course.
            bt_join.setClickable(false);
            bt_join.clearFocus();
        }else {
            bt_join.setText("¥"+saleBookDetailBean.price+" 立即购买");
        }
        // A new adapter is built on every detail result, so each reload replaces the whole list.
        saleBookAdapter = new SaleBookAdapter(SaleBookActivity.this,saleBookDetailBean);
        saleBookAdapter.setOnItemLongClickListener(new SaleBookAdapter.OnItemLongClickListener() {
            @Override
            public void delete(long id) {
                // Deletes a comment by its own id, not the book id. deleteSuccess then reloads the
                // detail.
                mPresenter.deleteBookPaintComment(id);
            }

            @Override
            public void paint() {
                Intent intent = new Intent(SaleBookActivity.this,PublishSingleActivity.class);
                // Here id is the activity's book id, since paint has no parameter of that name.
                intent.putExtra("id",id);
                startActivityForResult(intent,12);
            }

        });
        mRecyclerView.setAdapter(saleBookAdapter);

    }

    @Override
    public void getShareData(ShareModel shareModel) {
        showToast("正在分享...");
        // The value 1 shares to a WeChat friend. Any other value goes to moments, including 0 when
        // no menu choice was ever made.
        if(shareType == 1){
            ShareThridManager.getInstance().wechatShare(shareModel);
        }else {
            ShareThridManager.getInstance().WechatMomentsShare(shareModel);
        }
    }

    @Override
    public void showProgressBar() {

    }

    @Override
    public void hideProgressBar() {

    }

    @Override
    public void deleteSuccess() {
        // The reload rebuilds the adapter so the deleted comment disappears.
        mPresenter.getSaleBookDetail(id,0,false);
    }

    @Override
    public void sendCodeSuccess() {
        mPresenter.getSaleBookDetail(id,0,false);

    }

    @Override
    public void showCodeProgress() {
        showLoadingDialog("");

    }

    @Override
    public void hideCodeProgress() {
        hiddenLoadingDialog();

    }

    @Override
    public void wechetPayStatus(boolean result) {
        // The boolean result is shown as the text "true" or "false".
        showToast(""+result);
        if (result){
            mPresenter.getSaleBookDetail(id,0,false);

            // userOrderInforBean comes from the address page result and order comes from
            // getPayInfo, so both must have been set before this point.
            userOrderInforBean.order= order;
            Intent intent = new Intent(SaleBookActivity.this, OrderDetailActivity.class);
            intent.putExtra("userOrderInforBean",userOrderInforBean);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_right_in,R.anim.slide_left_out);
        }
    }

    @Override
    public void aliPayStatus(boolean result) {

        if (result){
            mPresenter.getSaleBookDetail(id,0,false);
            userOrderInforBean.aliPayMap= boad;

            Intent intent = new Intent(SaleBookActivity.this, OrderDetailActivity.class);
            intent.putExtra("userOrderInforBean",userOrderInforBean);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_right_in,R.anim.slide_left_out);
        }
    }

    @Override
    public void getPayInfo(final WechatPayInfoBean getPayInforBean, int code) {
        // The order code is saved now, because the status callback that needs it receives only a
        // boolean.
        order = getPayInforBean.orderCode;

        // On success the presenter is asked for the status of this order, and the answer arrives
        // in wechetPayStatus. Error and cancel leave the screen unchanged.
        PayManager.getInstace(this).toWxPay(getPayInforBean.appid,getPayInforBean.partnerid,getPayInforBean.prepayid,getPayInforBean.noncestr,getPayInforBean.timestamp,getPayInforBean.sign,new PayManager.YxgPayListener() {
            @Override
            public void onPaySuccess(Map<String, String> rawResult) {
                mPresenter.getPayStatues(getPayInforBean.orderCode);
            }

            @Override
            public void onPayError(int error_code, String message) {

            }

            @Override
            public void onPayCancel() {

            }
        });

    }

    @Override
    public void getAliPayInfo(final String aliPayString, int code) {
        // On success the code waits 2000 ms on the main-thread handler. It then serializes the raw
        // result map to JSON, keeps it in boad for aliPayStatus and sends it for a status check.
        PayManager.getInstace(this).toAliPay(aliPayString, new PayManager.YxgPayListener() {
            @Override
            public void onPaySuccess(final Map<String, String> rawResult) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Gson gson = new Gson();
                        boad = gson.toJson(rawResult);
                        mPresenter.getAliPayStatues(boad);

                    }
                },2000);

            }

            @Override
            public void onPayError(int error_code, String message) {
            }

            @Override
            public void onPayCancel() {
            }
        });

    }



    /**
     * Created along with the activity, so its posts run on the main thread. The Alipay success
     * path uses it.
     */
    private Handler handler = new Handler();

    @Override
    public void getSaleBookShareData(CourseShareBean model) {
        this.mCourseShareBean = model;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

            // The requestCode check and the two resultCode checks are independent, so one result
            // can both trigger a reload and open the pay dialog.
            if (requestCode==300){
                mPresenter.getSaleBookDetail(id,0,false);

            }

        if(resultCode==2018){
            mPresenter.getSaleBookDetail(id,0,false);

        }


        if (resultCode == 1){
            // The order info returned by the address page is kept for the status callbacks.
            userOrderInforBean = (UserOrderInforBean)data.getSerializableExtra("userOrderInforBean");
            // The price comes from the most recently loaded detail, so no dialog is shown until a
            // detail result has arrived.
            if (saleBookDetailBean == null) {
                return;
            }
            // The chosen pay type is sent with the book id and an empty discount code. The
            // presenter answers through getPayInfo or getAliPayInfo.
            PayNoConpouDialog.getInstance().showCommtDialog(this, saleBookDetailBean.price, 12, new PayNoConpouDialog.PayInterface() {
                @Override
                public void pay(int type,int vipId) {
                    String discountCode = "";
                    mPresenter.getPayInforDetail(id,type,discountCode);

                }
            });
        }

    }


    /**
     * Dismisses hud 3000 ms later, if it is set at that moment, using a new local handler rather
     * than the field.
     */
    private void hideProgressbar() {
        Handler handler =new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (hud!=null) {
                    hud.dismiss();
                }
            }
        },3000);
    }

}
