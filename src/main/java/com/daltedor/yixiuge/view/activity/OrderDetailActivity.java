/*
 * Order detail page. It receives a UserOrderInforBean as a serializable intent extra and passes
 * its contact, address, order and payment-map fields to UserCenterPresenter. The presenter returns
 * the filled-in order through getOrderInforData, which writes title, status, price, order code,
 * contact, phone and purchase date into the bound TextViews. Injection and the request both happen
 * inside setupViews, so that method has to run after the intent extra has been read.
 */
package com.daltedor.yixiuge.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.GetOrderInforDataBean;
import com.daltedor.yixiuge.bean.UserOrderInforBean;
import com.daltedor.yixiuge.internal.components.DaggerHomeFragComponent;
import com.daltedor.yixiuge.presenter.UserCenterPresenter;
import com.daltedor.yixiuge.utils.DateUtils;
import com.daltedor.yixiuge.view.modledata.GetOrderInforView;
import com.yanzhenjie.statusview.StatusView;

import javax.inject.Inject;

/**
 * 代表订单详情页
 */
public class OrderDetailActivity extends BaseActivity implements GetOrderInforView {
    @Bind(R.id.status_view)
    StatusView mStatusView;
    @Bind(R.id.tv_course_title)
    TextView tv_course_title;
    @Bind(R.id.tv_state)
    TextView tv_state;
    @Bind(R.id.tv_all_god)
    TextView tv_all_god;
    @Bind(R.id.tv_order_number)
    TextView tv_order_number;
    @Bind(R.id.tv_order_data)
    TextView tv_order_data;
    @Bind(R.id.tv_contacts)
    TextView tv_contacts;
    @Bind(R.id.tv_phone)
    TextView tv_phone;
    @Bind(R.id.ll_setting)
    LinearLayout ll_setting;
    @Inject
    UserCenterPresenter mPresenter;
    private UserOrderInforBean userOrderInforBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        setupTopBar();
        // Must be read before setupViews, which dereferences every field of this bean when it
        // builds the request.
        userOrderInforBean= (UserOrderInforBean) getIntent().getSerializableExtra("userOrderInforBean");
        setupViews();
        // The back row simply closes the page.
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void setupTopBar() {
        setCommStatus(mStatusView,this);
    }

    @Override
    protected void setupViews() {
        // The activity is injected through the home-fragment component, because that component
        // supplies UserCenterPresenter.
        DaggerHomeFragComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
        // The result view is registered before the request is made, so that the presenter has a
        // target for getOrderInforData.
        mPresenter.setOrderInforDetailView(this);
        // Sends the user's name, phone, address, detailed address and WeChat id, along with the
        // order and the Alipay map taken from the intent bean.
        mPresenter.getOrderAddress(userOrderInforBean.userName, userOrderInforBean.userPhone, userOrderInforBean.userAdress, userOrderInforBean.userDetailAdress,
                userOrderInforBean.userWeChat,userOrderInforBean.order,userOrderInforBean.aliPayMap);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void getOrderInforData(GetOrderInforDataBean bean) {
        tv_course_title.setText(bean.title);
        tv_state.setText(bean.status);
        // Always shows two decimals between the yuan sign and the unit; for example, a price of
        // 12.5 is shown as "¥ 12.50 元".
        tv_all_god.setText(String.format("¥ %.2f 元",bean.price));
        tv_order_number.setText(bean.code);
        tv_contacts.setText(bean.username);
        // The purchase time is formatted with a year-month-day pattern that uses Chinese date
        // characters, so only the date part is shown.
        String hour= DateUtils.formatDate(bean.purchaseTime,"yyyy年MM月dd日");
        tv_order_data.setText(hour);
        tv_phone.setText(bean.phone);
    }
}
