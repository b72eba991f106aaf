/*
 * Hosts two coupon tabs, each backed by a fragment shown in one FrameLayout, and hands the coupon
 * picked in the normal tab back to the caller. onCreate binds views and reads the intent bean in a
 * form chosen by stored pay-result flags. It then builds both fragments from that bean, drops
 * leftover fragments with the same tags and shows the normal fragment. That fragment reports a
 * choice through finishPay, which only stores it. Leaving by the back button or system back
 * finishes with result 100 and the coupon, or with 101 and an empty string.
 */
package com.daltedor.yixiuge.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.utils.SharePreferenceManager;
import com.daltedor.yixiuge.bean.ConpouCanUseBean;
import com.daltedor.yixiuge.bean.CourseGetDetailBean;
import com.daltedor.yixiuge.internal.HasComponent;
import com.daltedor.yixiuge.internal.components.CourseDetailComponent;
import com.daltedor.yixiuge.internal.components.DaggerCourseDetailComponent;
import com.daltedor.yixiuge.view.fragment.CouptonNormalFragment;
import com.daltedor.yixiuge.view.fragment.CouptonSelectFragment;
import com.yanzhenjie.statusview.StatusView;

public class CouponActivity extends BaseActivity implements View.OnClickListener,HasComponent<CourseDetailComponent>,CouptonNormalFragment.FinishCouponActivity {
    @Bind(R.id.tv_title)
    TextView titleText;
    @Bind(R.id.title_rg)
    RadioGroup radioGroup;
    @Bind(R.id.fram_id)
    FrameLayout fram_id;
    @Bind(R.id.title_rbo_one)
    RadioButton title_rbo_one;
    @Bind(R.id.title_rbo_two)
    RadioButton title_rbo_two;
    /**
     * Fragment currently visible in fram_id; it is null until the first switchFragmentContent
     * call, which is how that method knows to add without hiding anything.
     */
    protected Fragment mFragmentContent;
    private CouptonNormalFragment couptonNormalFragment;
    private CouptonSelectFragment couptonSelectFragment;
    @Bind(R.id.imageButton_back)
    ImageButton imageButton_back;
    private int courseDegree;
    private CourseGetDetailBean courseGetDetailBean;
    /**
     * Coupon bean received from the intent in the second case; conpouCanUseBean below is the one
     * the normal fragment reports and that is returned on exit.
     */
    private ConpouCanUseBean mconpouCanUseBean;
    private ConpouCanUseBean conpouCanUseBean;
    @Bind(R.id.status_view)
    StatusView mStatusView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        // Views must be bound after setContentView and before setupTopBar and initData touch them;
        // initializeInjector must also run before initFragment, which builds the fragments from
        // the beans it reads.
        ButterKnife.bind(this);
        setupTopBar();
        initializeInjector();
        initFragment();
        initData();
    }

    @Override
    protected void setupTopBar() {
        titleText.setText("优惠");
        setCommStatus(mStatusView, this);
    }
    private void initializeInjector() {
        DaggerCourseDetailComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
        Intent intent = getIntent();
        String couponFirst = SharePreferenceManager.getPayResult(CouponActivity.this);;
        String couponSeond = SharePreferenceManager.getPayResultSecond(CouponActivity.this);;
        String couponThird = SharePreferenceManager.getPayResultThird(CouponActivity.this);;
        // The flags are tried in the order first, second, third, and only the first match decides
        // how the extra is read; if none matches, both beans stay null and courseDegree stays 0.
        if (couponFirst.equals("first")) {
            if (intent != null) {
                courseGetDetailBean = (CourseGetDetailBean) intent.getSerializableExtra("courseGetDetailBean");
                courseDegree = courseGetDetailBean.courseDegree;
            }
        } else if (couponSeond.equals("second")){
            if (intent != null) {
                // The same extra key is read here as a ConpouCanUseBean instead of a
                // CourseGetDetailBean.
                mconpouCanUseBean = (ConpouCanUseBean) intent.getSerializableExtra("courseGetDetailBean");
                courseDegree = mconpouCanUseBean.courseDegree;
            }
        } else if (couponThird.equals("third")){
            if (intent != null) {
                courseGetDetailBean = (CourseGetDetailBean) intent.getSerializableExtra("courseGetDetailBean");
                courseDegree = courseGetDetailBean.courseDegree;
                // Only the third case marks the detail bean as arriving without a coupon.
                courseGetDetailBean.notuseCouponCome = true;
            }
        }
    }
    @Override
    protected void setupViews() {

    }

    private void initFragment(){
        // Converts the incoming coupon into a new CourseGetDetailBean so both fragments take one
        // type; a coupon with id 7 and degree 2 gives them userCouponId 7 and courseDegree 2 and
        // nothing else.
        if(mconpouCanUseBean != null){
            long conId = mconpouCanUseBean.id;
            int dregee = mconpouCanUseBean.courseDegree;
            courseGetDetailBean = new CourseGetDetailBean();
            courseGetDetailBean.userCouponId = conId;
            courseGetDetailBean.courseDegree = dregee;
            couptonNormalFragment = CouptonNormalFragment.newInstance(courseGetDetailBean);
            couptonSelectFragment = CouptonSelectFragment.newInstance(courseGetDetailBean);
        }else{
            couptonNormalFragment = CouptonNormalFragment.newInstance(courseGetDetailBean);
            couptonSelectFragment = CouptonSelectFragment.newInstance(courseGetDetailBean);
        }
        // Only the normal fragment gets this callback, so finishPay is reached only from it.
        couptonNormalFragment.setFinishCouponActivity(this);
        FragmentManager fm = getSupportFragmentManager();
        // Fragments the manager still holds under these class-name tags, such as ones restored
        // after recreation, are removed first so the add in switchFragmentContent does not stack a
        // second copy.
        FragmentTransaction removeFt = fm.beginTransaction();
        for (String tag : new String[]{CouptonNormalFragment.class.getName(), CouptonSelectFragment.class.getName()}) {
            Fragment old = fm.findFragmentByTag(tag);
            if (old != null) {
                removeFt.remove(old);
            }
        }
        removeFt.commitAllowingStateLoss();
        // mFragmentContent is still null here, so this adds the normal fragment as the first
        // visible tab.
        switchFragmentContent(R.id.fram_id, couptonNormalFragment);
          }
    @Override
    protected void initData() {
        title_rbo_one.setOnClickListener(this);
        title_rbo_two.setOnClickListener(this);
        imageButton_back.setOnClickListener(this);
    }
    @Override
    protected void setListeners() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_rbo_one:
                switchFragmentContent(R.id.fram_id, couptonNormalFragment);
                break;
            case R.id.title_rbo_two:
                switchFragmentContent(R.id.fram_id, couptonSelectFragment);
                break;
            case R.id.imageButton_back:
                if(conpouCanUseBean != null){
                    Intent intent1 = new Intent();
                    intent1.putExtra("thefinishBean", conpouCanUseBean);
                    setResult(100,intent1);
                    finish();
                }else{
                    Intent intent1 = new Intent();
                    intent1.putExtra("thefinishBeanString", "");
                    setResult(101,intent1);
                    finish();
                }
                break;
        }
    }

    /**
     * Hides the current fragment and either adds the target under its class name the first time or
     * shows it if already added; picking the fragment already shown commits an empty transaction.
     * commitAllowingStateLoss lets this run after state is saved, at the cost that the change may
     * not survive restoration.
     */
    public void switchFragmentContent(int id, Fragment to) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (mFragmentContent != null) {
            if (mFragmentContent != to) {
                if (!to.isAdded()) { // 先判断是否被add过
                    ft.hide(mFragmentContent).add(id, to, to.getClass().getName());
                } else {
                    ft.hide(mFragmentContent).show(to); // 隐藏当前的fragment，显示下一个
                }
            }
        } else {
            ft.add(id, to, to.getClass().getName());
        }
        ft.commitAllowingStateLoss();
            mFragmentContent = to;
    }

    @Override
    public CourseDetailComponent getComponent() {
        CourseDetailComponent courseDetailComponent = DaggerCourseDetailComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
        return courseDetailComponent;
    }

    @Override
    public void finishPay(ConpouCanUseBean conpouCanUseBean) {
        this.conpouCanUseBean = conpouCanUseBean;
    }

    @Override
    public void onBackPressed() {
        if(conpouCanUseBean != null){
            Intent intent1 = new Intent();
            intent1.putExtra("thefinishBean", conpouCanUseBean);
            setResult(100,intent1);
            finish();
        }else{
            Intent intent1 = new Intent();
            intent1.putExtra("thefinishBeanString", "");
            setResult(101,intent1);
            finish();
        }
    }
}
