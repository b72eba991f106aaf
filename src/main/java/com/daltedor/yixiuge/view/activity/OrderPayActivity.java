/*
 * Shows an order-payment screen: it loads order details by an ID from the launching intent, lets
 * the user enter a coupon code, and starts a WeChat or Alipay payment through PayManager. Requests
 * go through an injected presenter, and results come back through the SaleBookDetailViewTwo
 * callbacks, which update the price views and state. Payment is two-step: the presenter's payment
 * info starts the SDK payment, then a successful SDK result triggers a server status check. When
 * the check reports true, the screen opens the delivery-address screen and closes itself. onCreate
 * fixes the required order of binding, injection, listeners and loading.
 */
package com.daltedor.yixiuge.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.SaleBookDetailBeanTwo;
import com.daltedor.yixiuge.bean.UserOrderInforBean;
import com.daltedor.yixiuge.bean.WechatPayInfoBean;
import com.daltedor.yixiuge.commentdialog.DialogUtils;
import com.daltedor.yixiuge.internal.components.DaggerHomeFragComponent;
import com.daltedor.yixiuge.manager.PayManager;
import com.daltedor.yixiuge.presenter.UserCenterPresenter;
import com.daltedor.yixiuge.share.model.CourseShareBean;
import com.daltedor.yixiuge.share.model.ShareModel;
import com.daltedor.yixiuge.view.modledata.SaleBookDetailViewTwo;
import com.yanzhenjie.statusview.StatusView;

import java.util.Map;

import javax.inject.Inject;

public class OrderPayActivity extends BaseActivity implements SaleBookDetailViewTwo, View.OnClickListener {
    @Bind(R.id.status_view)
    StatusView status_view;
    @Bind(R.id.image_order_pay_finish)
    LinearLayout image_order_pay_finish;//返回
    @Bind(R.id.order_image)
    ImageView order_image;
    @Bind(R.id.tv_first_title)
    TextView tv_title;
    @Bind(R.id.tv_second_title)
    TextView tv_second_title;
    @Bind(R.id.tv_vip_price)
    TextView tv_price;
    @Bind(R.id.tv_user_favorable)
    TextView tv_user_favorable;//使用优惠券
    @Bind(R.id.tv_favorable_money)
    TextView tv_favorable_money;//优惠金额
    @Bind(R.id.tv_total_money)
    TextView tv_total_money;//总金额
    @Bind(R.id.tv_pay_money)
    TextView tv_pay_money;//实付金额
    @Bind(R.id.relative_zhifubao)
    RelativeLayout relative_zhifubao;//支付宝
    @Bind(R.id.relative_weixin)
    RelativeLayout relative_weixin;//微信支付
    @Bind(R.id.relative_left_money_pay)
    RelativeLayout relative_left_money_pay;//余额支付

    /**
     * Null until setupTopBar runs the Dagger injection, so no presenter call may come before it.
     */
    @Inject
    UserCenterPresenter mPresenter;

    /**
     * Order ID from the intent extra "id"; it is 0 when the extra is missing, and every presenter
     * request and the next screen use it.
     */
    private long id;
    private UserOrderInforBean userOrderInforBean;
    /**
     * discountCode stays null until a coupon is entered, and is then sent with every payment
     * request.
     */
    private String  title, poster,discountCode;
    /**
     * order holds the WeChat order code from getPayInfo, and boad holds the Alipay result map as
     * JSON; each is forwarded to the next screen on success.
     */
    private String order, boad;
    /**
     * price comes from the detail callback and discountPrice from the coupon callback, defaulting
     * to 0.0, so totalMoney equals price until a coupon is applied.
     */
    private double price,totalMoney,discountPrice;
    /**
     * Created during construction on the main thread, so delayed tasks posted to it run on the UI
     * thread.
     */
    private Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay);
        // Views must be bound before setupTopBar and setListeners, which dereference them.
        ButterKnife.bind(this);
        userOrderInforBean = (UserOrderInforBean) getIntent().getSerializableExtra("userOrderInforBean");
        id = getIntent().getLongExtra("id", 0);
        // Injects the presenter, so it has to precede initData, which uses mPresenter.
        setupTopBar();
        setListeners();
        initData();

    }

    @Override
    protected void setupTopBar() {
        // Styles the bound status bar, so the status_view field must already be bound.
        setCommStatus(status_view, this);
        DaggerHomeFragComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build().inject(this);
        // Registers this activity as the presenter's view so results come back through the
        // callbacks below.
        mPresenter.setSaleBookDetailViewTwo(this);
    }

    @Override
    protected void setupViews() {
    }

    @Override
    protected void initData() {
        // The loading dialog is closed in hideProgressBar when the presenter reports back.
        showLoadingDialog("");
            mPresenter.getOrderMessage(id);//获取订单详情信息
        }

        @Override
        protected void setListeners () {
            image_order_pay_finish.setOnClickListener(this);
            relative_zhifubao.setOnClickListener(this);
            relative_weixin.setOnClickListener(this);
            relative_left_money_pay.setOnClickListener(this);
            tv_user_favorable.setOnClickListener(this);
        }

        @Override
        public void onClick(View view){
          switch (view.getId()) {
                case R.id.image_order_pay_finish:
                    finish();
                    break;
                case R.id.relative_weixin:
                    //微信
                    mPresenter.getPayInforDetail(id, 1,discountCode);
                    break;
                case R.id.relative_zhifubao:
                    //支付宝
                    mPresenter.getPayInforDetail(id, 2,discountCode);
                    break;
                case R.id.tv_user_favorable:
                    //使用优惠券
                    DialogUtils.getInstance().orderFavorableShowDialog(this, new DialogUtils.CommentDialogInterface() {
                        @Override
                        public void commetClick(String conetnt) {
                            showLoadingDialog("");
                            // The code is stored before validation, so later payment requests send
                            // whatever was last entered, even if the discount lookup fails.
                            discountCode=conetnt;
                            mPresenter.getDiscountInfo(conetnt);
                        }
                    });
                    break;
            }
        }

    @Override
    public void getSaleBookDetailData(SaleBookDetailBeanTwo saleBookDetailBean) {
        if (saleBookDetailBean != null) {
            tv_title.setText(saleBookDetailBean.title);
            // The price kept here is what getSaleBookShareData later subtracts the coupon from.
            price = saleBookDetailBean.price;
            tv_price.setText("￥" + saleBookDetailBean.price);
            if (String.valueOf(discountPrice) != null) {
                // Before any coupon discountPrice is 0.0, so the total equals price; the raw
                // double is concatenated, so 40 shows as "总金额：¥40.0", unlike the two-decimal
                // format used after a coupon.
                totalMoney=price-discountPrice;
                tv_total_money.setText("总金额：¥" +totalMoney);
            } else {
                tv_total_money.setText("总金额：¥" +price);
            }
            Glide.with(this).load(saleBookDetailBean.poster).into(order_image);
        }
    }

    @Override
    public void getShareData(ShareModel shareModel) {

    }

    @Override
    public void showProgressBar() {

    }

    /**
     * Both the order-detail and coupon requests open the loading dialog, and this is where it is
     * closed.
     */
    @Override
    public void hideProgressBar() {
        hiddenLoadingDialog();
    }

    @Override
    public void deleteSuccess() {

    }

    @Override
    public void sendCodeSuccess() {

    }

    @Override
    public void showCodeProgress() {

    }

    @Override
    public void hideCodeProgress() {

    }

    @Override
    public void wechetPayStatus(boolean result) {
        // Shows the literal text "true" or "false".
        showToast(result + "");
        if (result) {
            // Two presenter requests are sent, then the screen finishes at once, so replies that
            // arrive after finish() still reach this activity's callbacks.
            mPresenter.getGoldsMoney(4);
            mPresenter.getSaleBookDetailTwo(id);//购买电子版书籍成功，页面刷新
            Intent intents = new Intent(this, DeliveryAddressActivity.class);
            intents.putExtra("id", id);
            // The code was captured in getPayInfo, so it is null if this callback arrives without
            // that step.
            intents.putExtra("order", order);//微信支付
            startActivityForResult(intents, 999);
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
            finish();
        }
    }


    /**
     * Alipay counterpart of wechetPayStatus; it forwards the serialized SDK result instead of the
     * order code.
     */
    @Override
    public void aliPayStatus(boolean result) {
        // aliPay result
        showToast(result + "");
        if (result) {
            mPresenter.getGoldsMoney(4);
            mPresenter.getSaleBookDetailTwo(id);//购买电子版书籍成功，页面刷新
            Intent intents = new Intent(this, DeliveryAddressActivity.class);
            intents.putExtra("id", id);
            intents.putExtra("aliPayMap", boad);//支付宝支付
            startActivityForResult(intents, 999);
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
            finish();
        }
    }

    @Override
    public void getPayInfo(final WechatPayInfoBean getPayInforBean, int code) {
        // Saved for wechetPayStatus, which runs after the status check started below.
        order = getPayInforBean.orderCode;
        PayManager.getInstace(this).toWxPay(getPayInforBean.appid, getPayInforBean.partnerid, getPayInforBean.prepayid, getPayInforBean.noncestr, getPayInforBean.timestamp, getPayInforBean.sign, new PayManager.YxgPayListener() {
            @Override
            public void onPaySuccess(Map<String, String> map) {
                // A client-side SDK success only starts a server check by order code; the result
                // arrives in wechetPayStatus.
                mPresenter.getPayStatues(getPayInforBean.orderCode);
            }

            @Override
            public void onPayError(int errorCode, String errorMsg) {
            }

            @Override
            public void onPayCancel() {
            }
        });
    }



    @Override
    public void getAliPayInfo(String aliPayInfo, int code) {
        PayManager.getInstace(this).toAliPay(aliPayInfo, new PayManager.YxgPayListener() {
            @Override
            public void onPaySuccess(final Map<String, String> map) {
                // Waits 2000 ms before asking the server, then runs on the UI thread through the
                // field handler.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Gson gson = new Gson();
                        // Gson turns the SDK result map into a JSON object string, which is stored
                        // in boad and sent for verification.
                        boad = gson.toJson(map);
                        mPresenter.getAliPayStatues(boad);
                    }
                }, 2000);
            }

            @Override
            public void onPayError(int errorCode, String errorMsg) {
            }

            @Override
            public void onPayCancel() {
            }
        });
    }

    /**
     * Handles the coupon lookup result; a null price leaves every amount unchanged.
     */
    @Override
    public void getSaleBookShareData(CourseShareBean model) {
        if (model.getPrice() != null) {
          // Double.parseDouble throws NumberFormatException on text that is not a number.
          discountPrice = Double.parseDouble(model.getPrice());
            tv_favorable_money.setVisibility(View.VISIBLE);
            tv_favorable_money.setText("-"+String.valueOf(discountPrice));
            if (String.valueOf(discountPrice) != null) {
                // Uses the price from getSaleBookDetailData, which is 0.0 until that callback
                // runs; with price 50 and discount 10.5, both views show 39.50.
                totalMoney=price-discountPrice;
                tv_total_money.setText(String.format("总金额：¥%.2f",totalMoney));
                // The paid amount is set only here, so tv_pay_money shows no computed amount until
                // a coupon succeeds.
                tv_pay_money.setText(String.format("实付金额：¥%.2f",totalMoney));
            } else {
                tv_total_money.setText("总金额：¥" +price);
            }

        }
    }
    }
