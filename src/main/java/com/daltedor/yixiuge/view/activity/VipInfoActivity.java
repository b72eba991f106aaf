/*
 * Shows the signed-in user's membership dates and a list of membership packages, lets the user
 * pick one, and starts a WeChat or Alipay payment for it. onCreate binds views, injects
 * courseDetailPresenter, then asks VipInfoPresenter for package data, which comes back through
 * getVipInfoData. The chosen package lives in price and vipId, set by row clicks or selectItem;
 * the pay button hands them to PayNoConpouDialog, whose pay callback sends type 1 to
 * courseDetailPresenter and other types to VipInfoPresenter. The payment-info callbacks launch the
 * SDK payment and query its status on success, and paySuccess finishes the activity.
 */
package com.daltedor.yixiuge.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.common.YIXIUImageUtil;
import com.daltedor.yixiuge.appdata.utils.DateUtils;
import com.daltedor.yixiuge.bean.WechatPayInfoBean;
import com.daltedor.yixiuge.internal.components.DaggerCourseDetailComponent;
import com.daltedor.yixiuge.manager.PayManager;
import com.daltedor.yixiuge.presenter.CourseDetailPresenter;
import com.daltedor.yixiuge.presenter.VipInfoPresenter;
import com.daltedor.yixiuge.utils.ClickUtil;
import com.daltedor.yixiuge.view.adapter.HorizontalListVipDetailAdapter;
import com.daltedor.yixiuge.view.adapter.VipPackageListAdapter;
import com.daltedor.yixiuge.view.adapter.baseadapter.OnItemClickListeners;
import com.daltedor.yixiuge.view.adapter.baseadapter.ViewHolder;
import com.daltedor.yixiuge.view.component.HorizontalListView;
import com.daltedor.yixiuge.view.dialog.PayNoConpouDialog;
import com.daltedor.yixiuge.view.modledata.VipInfoView;
import com.daltedor.yixiuge.view.modledata.WeachetVipView;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.BannerBean;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.VipInfoBean;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.VipPackageBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class VipInfoActivity extends BaseActivity implements PayNoConpouDialog.PayInterface, VipPackageListAdapter.ISelectListener, VipInfoView, WeachetVipView {
    @Bind(R.id.img_back)
    ImageView img_back;
    @Bind(R.id.imgView_user_icon)
    SimpleDraweeView imgView_user_icon;
    @Bind(R.id.tv_nick_name)
    TextView tv_nick_name;
    @Bind(R.id.tv_date)
    TextView tv_date;
    @Bind(R.id.recyclerview_vip_package)
    RecyclerView mRecyclerView;
    @Bind(R.id.grid_vip_course)
    HorizontalListView grid_vip_course;
    @Bind(R.id.tv_pay_count)
    TextView tv_pay_count;
    @Bind(R.id.ll_pay_layout)
    LinearLayout ll_pay_layout;
    VipPackageListAdapter mVipPackageListAdapter;
    HorizontalListVipDetailAdapter mHorizontalListVipDetailAdapter;
    List<VipPackageBean> vipPackageBeanList;
    List<BannerBean> bannerBeanList;
    /**
     * Zero means no package has been chosen yet; onClick then pays for the package at index 1
     * instead.
     */
    int vipId = 0;
    /**
     * Price of the chosen package; it is only read for payment when vipId is non-zero.
     */
    double price;
    VipInfoPresenter mPresenter;
    @Inject
    CourseDetailPresenter courseDetailPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vip_info_activity);
        ButterKnife.bind(this);
        // Injection has to come before the next lines, because courseDetailPresenter stays null
        // until inject runs.
        DaggerCourseDetailComponent.builder().applicationComponent(getApplicationComponent()).activityModule(getActivityModule()).build().inject(this);
        mPresenter = new VipInfoPresenter(this);
        courseDetailPresenter.setWeachetVipDataView(this);
        setupViews();
        // setListeners creates mVipPackageListAdapter, which getVipInfoData later attaches, so it
        // must run before getVipData asks for the data.
        setListeners();
        getVipData();
    }

    private void getVipData() {
        mPresenter.getVipData();
    }

    @Override


    protected void setupTopBar() {

    }

    /**
     * Order code of the latest WeChat payment, read by the success listener to ask for that
     * order's status.
     */
    private String orderCode;

    @Override
    protected void setupViews() {
        mPresenter.setView(this);
        // Avatar, nickname and membership start and end all come from the application's cached
        // user info; the date line joins the two formatted dates with 至.
        imgView_user_icon.setImageURI(YIXIUImageUtil.getLoadImgUrl(AppApplication.getInstance().getUserInfo().avatar));
        tv_nick_name.setText(AppApplication.getInstance().getUserInfo().nickName);
        tv_date.setText(DateUtils.formatDate(AppApplication.getInstance().getUserInfo().vipStart) + "至" + DateUtils.formatDate(AppApplication.getInstance().getUserInfo().vipEnd));

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListeners() {
        mVipPackageListAdapter = new VipPackageListAdapter(this, new ArrayList<VipPackageBean>(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Tapping a row highlights it through updateItem and records its price and id for the next
        // pay click; a price of 99.0 shows as ¥99.0 because the double is concatenated as is.
        mVipPackageListAdapter.setOnItemClickListener(new OnItemClickListeners<VipPackageBean>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, VipPackageBean data, int position) {
                mVipPackageListAdapter.updateItem(position);
                price = data.price;
                vipId = data.id;
                tv_pay_count.setText("¥" + price);
            }
        });

    }

    @OnClick({R.id.img_back, R.id.ll_pay_layout})
    public void onClick(View v) {
        // A second click soon after the first is dropped here as well, on top of the binder's
        // debouncing.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_pay_layout:
                // With no selection the package at index 1 is paid, the same one whose price
                // getVipInfoData shows; before data has loaded vipInfoBean is null and the click
                // does nothing.
                if (vipId == 0) {
                    if (vipInfoBean == null) {
                        break;
                    }
                    PayNoConpouDialog.getInstance().showCommtDialog(this, vipInfoBean.vipPackage.get(1).price, vipInfoBean.vipPackage.get(1).id, this);
                } else {
                    PayNoConpouDialog.getInstance().showCommtDialog(this, price, vipId, this);
                }
                break;
            default:

                break;
        }
    }

    @Override
    public void pay(int type, int id) {
        // Type 1 goes through courseDetailPresenter, whose reply arrives in getWechetVipData
        // because onCreate registered this activity as its view; any other type goes to
        // VipInfoPresenter.
        if (type == 1) {
            courseDetailPresenter.weachetPay(id,type);
        } else {
            mPresenter.getVipPayInfo(type, id);
        }
    }

    private VipInfoBean vipInfoBean;

    @Override
    public void getVipInfoData(VipInfoBean vipInfoData) {
        vipInfoBean = vipInfoData;
        // The adapter is attached only once data arrives, so the package list stays empty until
        // then.
        mRecyclerView.setAdapter(mVipPackageListAdapter);
        mVipPackageListAdapter.setNewData(vipInfoData.vipPackage);
        mHorizontalListVipDetailAdapter = new HorizontalListVipDetailAdapter(VipInfoActivity.this, vipInfoData.vipDetail);
        mHorizontalListVipDetailAdapter.notifyDataSetChanged();
        grid_vip_course.setDividerWidth(10);
        grid_vip_course.setAdapter(mHorizontalListVipDetailAdapter);
        // Index 1 is read here and in onClick, so a package list with fewer than two entries
        // throws IndexOutOfBoundsException.
        tv_pay_count.setText("¥" + vipInfoData.vipPackage.get(1).price);


    }

    @Override
    public void getPayVipInfoWechat(WechatPayInfoBean weatBeanData) {
        // Kept in a field because the success listener runs later and reads it to request the
        // payment status.
        orderCode = weatBeanData.orderCode;
        PayManager.getInstace(this).toWxPay(weatBeanData.appid, weatBeanData.partnerid, weatBeanData.prepayid, weatBeanData.noncestr, weatBeanData.timestamp, weatBeanData.sign, new PayManager.YxgPayListener() {
            @Override
            public void onPaySuccess(Map<String, String> rawResult) {
                PayNoConpouDialog.getInstance().disMissDialog();
                mPresenter.getWechatPayStatues(orderCode);
            }

            @Override
            public void onPayError(int error_code, String message) {
                PayNoConpouDialog.getInstance().disMissDialog();
            }

            @Override
            public void onPayCancel() {
                PayNoConpouDialog.getInstance().disMissDialog();

            }
        });

    }

    /**
     * Created while the activity is constructed, so it posts to the main thread's looper and the
     * delayed status query runs there.
     */
    private Handler handler = new Handler();

    @Override
    public void getPayVipInfoAlipay(final String aliPayString) {
        // Every outcome closes the payment dialog; only success goes on to check the status,
        // passing along the raw result map from the payment SDK.
        PayManager.getInstace(this).toAliPay(aliPayString, new PayManager.YxgPayListener() {
            @Override
            public void onPaySuccess(final Map<String, String> rawResult) {
                PayNoConpouDialog.getInstance().disMissDialog();

                // Query the payment status after a short delay
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.getAliPayStatues(rawResult);
                    }
                },2000);


            }

            @Override
            public void onPayError(int error_code, String message) {
                PayNoConpouDialog.getInstance().disMissDialog();

            }

            @Override
            public void onPayCancel() {
                PayNoConpouDialog.getInstance().disMissDialog();

            }
        });
    }

    @Override
    public void paySuccess(boolean payFlag) {
        // The flag is not checked, so any status reply closes this screen.
        finish();

    }

    @Override
    public void selectItem(double price, int id) {
        tv_pay_count.setText("¥" + price);
        this.price = price;
        this.vipId = id;
    }

    @Override
    public void showWeatProgress() {

    }

    @Override
    public void hideWeachetProgress() {

    }

    @Override
    public void getWechetVipData(WechatPayInfoBean wechatPayInfoBean) {
        // Same flow as getPayVipInfoWechat, but reached through courseDetailPresenter for type 1
        // payments.
        orderCode = wechatPayInfoBean.orderCode;
        PayManager.getInstace(this).toWxPay(wechatPayInfoBean.appid, wechatPayInfoBean.partnerid, wechatPayInfoBean.prepayid, wechatPayInfoBean.noncestr, wechatPayInfoBean.timestamp, wechatPayInfoBean.sign, new PayManager.YxgPayListener() {
            @Override
            public void onPaySuccess(Map<String, String> rawResult) {
                PayNoConpouDialog.getInstance().disMissDialog();
                mPresenter.getWechatPayStatues(orderCode);
            }

            @Override
            public void onPayError(int error_code, String message) {
                PayNoConpouDialog.getInstance().disMissDialog();
            }

            @Override
            public void onPayCancel() {
                PayNoConpouDialog.getInstance().disMissDialog();

            }
        });
    }
}
