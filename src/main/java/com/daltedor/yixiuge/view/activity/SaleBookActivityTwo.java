/*
 * Shows an item's sale detail page: a poster, buy or join buttons, a share-to-earn price and three
 * tabs backed by fragments, plus buying through WeChat or Alipay. onCreate binds the views, and
 * setupTopBar injects the presenter, requests the detail and share data, then registers the
 * activity as the receiver of callbacks such as getSaleBookDetailData. Each detail that arrives
 * updates the header, the button texts and any fragments already made. onResume, code redemption,
 * deletion, some returns from other screens and payment success all request the detail again. For
 * payment, DeliveryAddressActivity returns result code 1 with an order bean, and a dialog asks the
 * presenter for pay details. getPayInfo or getAliPayInfo then hands those details to PayManager,
 * and the status callbacks open OrderDetailActivity.
 */
package com.daltedor.yixiuge.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.RelatedCoursesBean;
import com.daltedor.yixiuge.bean.SaleBookDetailBeanTwo;
import com.daltedor.yixiuge.bean.UserOrderInforBean;
import com.daltedor.yixiuge.bean.WechatPayInfoBean;
import com.daltedor.yixiuge.commentdialog.DialogUtils;
import com.daltedor.yixiuge.internal.HasComponent;
import com.daltedor.yixiuge.internal.components.DaggerHomeFragComponent;
import com.daltedor.yixiuge.internal.components.HomeFragComponent;
import com.daltedor.yixiuge.manager.PayManager;
import com.daltedor.yixiuge.manager.ShareThridManager;
import com.daltedor.yixiuge.presenter.UserCenterPresenter;
import com.daltedor.yixiuge.share.model.CourseShareBean;
import com.daltedor.yixiuge.share.model.ShareModel;
import com.daltedor.yixiuge.utils.DensityUtil;
import com.daltedor.yixiuge.utils.QuickOpenActUtil;
import com.daltedor.yixiuge.view.adapter.SaleBookAdapter;
import com.daltedor.yixiuge.view.component.CustomTabEntity;
import com.daltedor.yixiuge.view.component.SlidingTabLayout;
import com.daltedor.yixiuge.view.component.TabEntity;
import com.daltedor.yixiuge.view.component.bottomDialog.BottomDialog;
import com.daltedor.yixiuge.view.component.bottomDialog.Item;
import com.daltedor.yixiuge.view.component.bottomDialog.OnItemClickListener;
import com.daltedor.yixiuge.view.dialog.PayNoConpouDialog;
import com.daltedor.yixiuge.view.fragment.BookAppraiseFragment;
import com.daltedor.yixiuge.view.fragment.BookCatalogFragment;
import com.daltedor.yixiuge.view.fragment.BookIntroduceFragment;
import com.daltedor.yixiuge.view.modledata.SaleBookDetailViewTwo;
import com.jaeger.library.StatusBarUtil;
import com.mob.MobSDK;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class SaleBookActivityTwo extends BaseActivity implements View.OnClickListener, SaleBookDetailViewTwo, HasComponent<HomeFragComponent> {

    private SaleBookAdapter saleBookAdapter;

    @Bind(R.id.frame_all_two)
    FrameLayout frame_all_two;
    @Bind(R.id.imageButton_back)
    ImageButton imageButton_back;
    @Bind(R.id.imageButton_right_02)
    ImageView imageButton_right_02;
    @Bind(R.id.img_show_top)
    ImageView img_show_top;
    @Bind(R.id.tv_content)
    TextView tv_content;
    @Bind(R.id.bt_join)
    Button bt_join;

    @Bind(R.id.bt_join_two)
    Button bt_join_two;

    @Bind(R.id.share_price)
    TextView tv_share_price;

    @Bind(R.id.play_share)
    RelativeLayout play_share;

    /**
     * Read from the launching intent's "id" extra, and 0 when the extra is absent; sent with every
     * presenter request and to each screen launched from here.
     */
    private long id;

    /**
     * Holds the latest detail from the presenter; it is null until the first response and is
     * overwritten even by a null response.
     */
    private SaleBookDetailBeanTwo saleBookDetailBean;

    @Inject
    UserCenterPresenter mPresenter;

    @Bind(R.id.bookCommonTab)
    SlidingTabLayout bookCommonTab;

    @Bind(R.id.bookDetailViewPager)
    ViewPager bookDetailViewPager;

    /**
     * Created lazily in MyPagerAdapter.getItem and kept afterwards, so getSaleBookDetailData can
     * push later details into whichever fragments exist.
     */
    BookIntroduceFragment bookIntroduceFragment;
    BookCatalogFragment bookCatalogFragment;
    BookAppraiseFragment bookAppraiseFragment;

    private MyPagerAdapter mAdapter;
    /**
     * The length of this array sets both the number of tab entities and the pager's page count;
     * indices 0, 1 and 2 map to the three fragments in getItem.
     */
    String[] mTitle = {
            "详情",
            "目录",
            "评价",

    };

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private List<RelatedCoursesBean> relatedCoursesBeanList = new ArrayList<>();
    private CourseShareBean mCourseShareBean;

    @Bind(R.id.tv_input_code)
    TextView tv_input_code;

    /**
     * Set to 1 or 2 in showShare just before the share request; read in getShareData, where any
     * value other than 1 goes to WeChat Moments.
     */
    private int shareType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_book_two);
        id = getIntent().getLongExtra("id", 0);
        // Binding must follow setContentView so the views exist, and must precede setListeners,
        // which uses the bound fields.
        ButterKnife.bind(this);
        MobSDK.init(this);
        setupTopBar();
        initData();
        setListeners();
    }

    @Override
    protected void setupTopBar() {
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.black));
        // mPresenter is null until this inject call, so it must run before the presenter calls
        // below.
        DaggerHomeFragComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build().inject(this);
        // Dismissed through hideProgressBar when the presenter reports progress done.
        showLoadingDialog("");
        mPresenter.getSaleBookDetailTwo(id);
        mPresenter.getSaleBookIsShareData(id, true);
        mPresenter.setSaleBookDetailViewTwo(this);
    }

    @Override
    protected void setupViews() {

        // This runs each time a non-null detail arrives, including the refreshes from onResume and
        // after payment. The tabs and pager are set up only the first time.
        if (mAdapter == null) {
            for (int i = 0; i < mTitle.length; i++) {
                mTabEntities.add(new TabEntity(mTitle[i], 0, 0));
            }

            mAdapter = new MyPagerAdapter(getSupportFragmentManager());
            bookDetailViewPager.setAdapter(mAdapter);
            bookCommonTab.setViewPager(bookDetailViewPager);
            // The padding is one eighth of the screen width converted with DensityUtil.px2dip; for
            // example, a 1080 px wide screen gives 135 px before the conversion.
            bookCommonTab.setTabPadding(DensityUtil.px2dip(this, DensityUtil.getWidth(this) / 8));
            // Opens on index 1, the catalog tab, rather than the first tab.
            bookDetailViewPager.setCurrentItem(1);
        }

        bt_join_two.setText("￥" + saleBookDetailBean.price + "立即购买");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests the detail on every resume, so changes made on other screens show on return; on
        // first start this follows the request already sent from setupTopBar.
        mPresenter.getSaleBookDetailTwo(id);
    }

    @Override
    protected void setListeners() {
        imageButton_back.setOnClickListener(this);
        imageButton_right_02.setOnClickListener(this);
        tv_content.setOnClickListener(this);
        bt_join.setOnClickListener(this);
        tv_share_price.setOnClickListener(this);
        bt_join_two.setOnClickListener(this);
        tv_input_code.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_join:           //点击加入学习
                // A userId of 0 is treated as logged out, so the login page opens instead.
                if (AppApplication.getInstance().getUserInfo().userId == 0) {
                    QuickOpenActUtil.openNexCardPage(this, LoginActivity.class, 0);
                } else {
                    Intent intent = new Intent(this, DeliveryAddressActivity.class);
                    intent.putExtra("id", id);
                    // onActivityResult acts on result codes 1 and 2018 and request code 300, not
                    // on request code 999 itself.
                    startActivityForResult(intent, 999);
                    overridePendingTransition(R.anim.slide_right_in,
                            R.anim.slide_left_out);
                }
                break;
            case R.id.imageButton_back:    //返回
                finish();
                break;
            case R.id.imageButton_right_02:    //分享显示
                showShare(id);
                break;
            case R.id.share_price:
                if (checkUserLogin()) {
                    Intent intent = new Intent(this, InvationSendActivity.class);
                    // Passes whatever getSaleBookShareData last stored, which is null if that
                    // response has not arrived yet.
                    intent.putExtra("shareModel", mCourseShareBean);
                    startActivity(intent);
                } else {
                    showToast("登录后才能分享哦");
                }
                break;
            case R.id.bt_join_two:
                if (AppApplication.getInstance().getUserInfo().userId == 0) {
                    QuickOpenActUtil.openNexCardPage(this, LoginActivity.class, 0);
                } else {
                    Intent intent = new Intent(this, OrderPayActivity.class);
                    // userOrderInforBean is assigned only in onActivityResult when result code 1
                    // comes back; before that it is null.
                    intent.putExtra("userOrderInforBean", userOrderInforBean);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
                break;
            case R.id.tv_input_code:
                if (AppApplication.getInstance().getUserInfo().userId == 0) {
                    QuickOpenActUtil.openNexCardPage(this, LoginActivity.class, 0);
                } else {
                    DialogUtils.getInstance().showCodeScleDialog(this, new DialogUtils.CommentDialogInterface() {
                        @Override
                        public void commetClick(String conetnt) {
                            // The entered code goes to the presenter, and success comes back
                            // through sendCodeSuccess, which reloads the detail.
                            mPresenter.getCodeJoinData(id, conetnt);
                        }
                    });
                }

                break;
        }
    }

    /**
     * Opens a bottom sheet built from menu_share. Both handled items record the target in
     * shareType and then request share data, so getShareData can route to the right channel. Any
     * other item does nothing.
     */
    private void showShare(final long id) {
        new BottomDialog(this)
                .title("分享到")
                .layout(1)
                .orientation(1)
                .inflateMenu(R.menu.menu_share, new OnItemClickListener() {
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
                })
                .show();

    }

    @Override
    public void getSaleBookDetailData(SaleBookDetailBeanTwo saleBookDetailBean) {
        this.saleBookDetailBean = saleBookDetailBean;
        if (this.saleBookDetailBean == null) return;
        Glide.with(this).load(this.saleBookDetailBean.poster).into(img_show_top);

        // frame_all_two is visible only while the user has not joined.
        if (saleBookDetailBean.join) {
            frame_all_two.setVisibility(View.GONE);
        } else {
            frame_all_two.setVisibility(View.VISIBLE);
        }
        setupViews();
        play_share.setVisibility(View.VISIBLE);

        if (bookIntroduceFragment != null) {
            bookIntroduceFragment.setDataBean(saleBookDetailBean);
        }
        if (bookCatalogFragment != null) {
            bookCatalogFragment.setData(saleBookDetailBean);
        }
        if (bookAppraiseFragment != null) {
            bookAppraiseFragment.setDataBean(id,saleBookDetailBean.join);
        }

        tv_share_price.setText("分享赚￥" + saleBookDetailBean.earn);

        // For a joined item the button shows joined text and stops taking clicks; otherwise it
        // shows the price with buy text.
        if (saleBookDetailBean.join) {
            bt_join.setText("已加入学习");
            bt_join.setClickable(false);
            bt_join.clearFocus();
        } else {
            bt_join.setText("¥" + saleBookDetailBean.price + " 立即购买");
        }

    }

    @Override
    public void getShareData(ShareModel shareModel) {
        showToast("正在分享...");
        if (shareType == 1) {
            ShareThridManager.getInstance().wechatShare(shareModel);
        } else {
            ShareThridManager.getInstance().WechatMomentsShare(shareModel);
        }
    }

    @Override
    public void showProgressBar() {

    }

    @Override
    public void hideProgressBar() {
        hiddenLoadingDialog();
    }

    @Override
    public void deleteSuccess() {
        // Both this and sendCodeSuccess just reload the detail, so the join state and buttons
        // refresh.
        mPresenter.getSaleBookDetailTwo(id);
    }

    @Override
    public void sendCodeSuccess() {
        mPresenter.getSaleBookDetailTwo(id);
    }

    @Override
    public void showCodeProgress() {
        showLoadingDialog("");
    }

    @Override
    public void hideCodeProgress() {
        hiddenLoadingDialog();
    }

    private UserOrderInforBean userOrderInforBean;

    @Override
    public void wechetPayStatus(boolean result) {
        showToast("" + result);
        if (result) {
            mPresenter.getGoldsMoney(4);
            mPresenter.getSaleBookDetailTwo(id);
            userOrderInforBean.order = order;

            Intent intent = new Intent(this, OrderDetailActivity.class);
            intent.putExtra("userOrderInforBean", userOrderInforBean);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_right_in,
                    R.anim.slide_left_out);
        }
    }

    Map<String, String> rawResult;
    private String boad;

    private Handler handler = new Handler();

    @Override
    public void aliPayStatus(boolean result) {
        showToast("" + result);
        if (result) {
            mPresenter.getGoldsMoney(4);
            mPresenter.getSaleBookDetailTwo(id);
            userOrderInforBean.aliPayMap = boad;
            Intent intent = new Intent(this, OrderDetailActivity.class);
            intent.putExtra("userOrderInforBean", userOrderInforBean);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_right_in,
                    R.anim.slide_left_out);
        }
    }

    @Override
    public void getPayInfo(final WechatPayInfoBean getPayInforBean, int code) {
        // Kept in the order field so that wechetPayStatus can attach it once the server confirms
        // payment.
        order = getPayInforBean.orderCode;
        PayManager.getInstace(SaleBookActivityTwo.this).toWxPay(getPayInforBean.appid, getPayInforBean.partnerid, getPayInforBean.prepayid, getPayInforBean.noncestr, getPayInforBean.timestamp, getPayInforBean.sign, new PayManager.YxgPayListener() {
            @Override
            public void onPaySuccess(Map<String, String> rawResult) {
                // A success from the SDK only triggers a server status check, whose answer arrives
                // in wechetPayStatus. The error and cancel callbacks do nothing.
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
    public void getAliPayInfo(String aliPayString, int code) {
        PayManager.getInstace(SaleBookActivityTwo.this).toAliPay(aliPayString, new PayManager.YxgPayListener() {
            @Override
            public void onPaySuccess(final Map<String, String> rawResult) {
                // After a 2000 ms delay, serializes the SDK's result map to JSON and sends it for
                // verification. The JSON is also stored in boad so aliPayStatus can put it on the
                // order bean.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Gson gson = new Gson();
                        boad = gson.toJson(rawResult);
                        mPresenter.getAliPayStatues(boad);
                    }
                }, 2000);
            }

            @Override
            public void onPayError(int error_code, String message) {

            }

            @Override
            public void onPayCancel() {

            }
        });
    }

    private String order;

    @Override
    public void getSaleBookShareData(CourseShareBean model) {
        mCourseShareBean = model;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 300) {
            mPresenter.getSaleBookDetailTwo(id);
        }
        if (resultCode == 2018){
            mPresenter.getSaleBookDetailTwo(id);
        }
        if (resultCode == 1) {
            userOrderInforBean = (UserOrderInforBean) data.getSerializableExtra("userOrderInforBean");

            PayNoConpouDialog.getInstance().showCommtDialog(this, saleBookDetailBean.price, 12, new PayNoConpouDialog.PayInterface() {
                @Override
                public void pay(int type, int vipId) {
                    // The dialog's vipId is ignored and the discount code is always empty; only
                    // the chosen type is passed on to the presenter.
                    String discountCode = "";
                    mPresenter.getPayInforDetail(id, type, discountCode);
                }
            });
        }
    }

    /**
     * Dismisses hud, if set, 3000 ms after the call, using a new Handler rather than the handler
     * field.
     */
    private void hideProgressbar() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (hud != null) {
                    hud.dismiss();
                }
            }
        }, 3000);
    }

    @Override
    public HomeFragComponent getComponent() {
        return DaggerHomeFragComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule()).build();
    }

    /**
     * The fragment fields persist, so when FragmentStatePagerAdapter asks getItem again for a page
     * it has destroyed, it gets back the same fragment instance with its data.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mTitle.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitle[position];
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            switch (position) {
                case 0:
                    // The adapter is created only from setupViews, after a non-null detail, so
                    // saleBookDetailBean is normally set the first time these pages are requested.
                    if (bookIntroduceFragment == null && saleBookDetailBean != null) {
                        bookIntroduceFragment = BookIntroduceFragment.newInstance(saleBookDetailBean);
                    }
                    fragment = bookIntroduceFragment;
                    break;
                case 1:
                    if (bookCatalogFragment == null) {
                        if (saleBookDetailBean != null) {
                            bookCatalogFragment = BookCatalogFragment.newInstance(saleBookDetailBean);
                        }
                    }
                    fragment = bookCatalogFragment;
                    break;
                case 2:
                    if (bookAppraiseFragment == null) {
                        // Uses the join flag of the detail current at creation; later changes
                        // reach the fragment through setDataBean in getSaleBookDetailData.
                        bookAppraiseFragment = BookAppraiseFragment.newInstance(id,saleBookDetailBean.join);
                    }
                    fragment = bookAppraiseFragment;
                    break;

            }
            return fragment;
        }
    }
}
