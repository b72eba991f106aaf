/*
 * Shows the details of one live course and lets the user join it, through a payment step when the
 * course has a price. onCreate reads the course id from the launching intent and binds the views.
 * setupTopBar then injects the SearchPresenter, registers this activity as its detail, invitation
 * and payment view, and requests the course detail and invitation data. The presenter answers
 * through the interface callbacks: getRoomDetailInfor fills the screen and stores the detail bean
 * that the join button depends on. Joining either opens TeacherOnlinActivity directly, sends a
 * free join request, or starts a WeChat payment that is followed up in onPaySuccess.
 */
package com.daltedor.yixiuge.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.DialogInvaBean;
import com.daltedor.yixiuge.bean.LivePriceBean;
import com.daltedor.yixiuge.bean.LiveRoomDataDetailBean;
import com.daltedor.yixiuge.bean.UseBean;
import com.daltedor.yixiuge.bean.WechatPayInfoBean;
import com.daltedor.yixiuge.internal.components.DaggerSearchComponent;
import com.daltedor.yixiuge.manager.PayManager;
import com.daltedor.yixiuge.presenter.SearchPresenter;
import com.daltedor.yixiuge.utils.FoldTextView;
import com.daltedor.yixiuge.view.adapter.DirectBroadGridAdapter;
import com.daltedor.yixiuge.view.modledata.DialogInvationView;
import com.daltedor.yixiuge.view.modledata.LiveRoomDetailView;
import com.daltedor.yixiuge.view.modledata.WeachetPaanView;
import com.yanzhenjie.statusview.StatusView;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class LiveRoomDetailActivity extends BaseActivity implements View.OnClickListener, LiveRoomDetailView, DialogInvationView, WeachetPaanView, PayManager.YxgPayListener {
    /**
     * Course id taken from the UseBean extra. Every presenter request on this screen is made with
     * it.
     */
    private long id;
    @Inject
    SearchPresenter mPresenter;
    @Bind(R.id.grid_recyclervie)
    RecyclerView grid_recyclervie;
    @Bind(R.id.bt_join)
    Button bt_join;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.tv_teacher_name)
    TextView tv_teacher_name;
    @Bind(R.id.tv_add_people)
    TextView tv_add_people;
    @Bind(R.id.teacher_icon)
    SimpleDraweeView teacher_icon;
    @Bind(R.id.tv_teacher_description_name)
    TextView tv_teacher_description_name;
    @Bind(R.id.title_teacther)
    TextView title_teacther;
    @Bind(R.id.tv_teacher_brief)
    FoldTextView tv_teacher_brief;
    @Bind(R.id.tv_course_brief)
    FoldTextView tv_course_brief;
    @Bind(R.id.img_invatation)
    ImageView img_invatation;

    /**
     * Invitation data delivered by getDialogInvationBean. It stays null until that arrives, and
     * the invitation image ignores clicks until then.
     */
    private DialogInvaBean dialogInvaBean;

    @Bind(R.id.status_view)
    StatusView status_view;

    @Bind(R.id.imageButton_back)
    ImageButton imageButton_back;

    @Bind(R.id.tv_title_layout)
    TextView tv_title_layout;

    /**
     * Last course detail shown on screen. It is null before the first response, and while null the
     * join button does nothing.
     */
    private LiveRoomDataDetailBean liveRoomDataDetailBean;
    /**
     * Order code of the WeChat payment started in getWeachetBean, handed back to the presenter in
     * onPaySuccess.
     */
    private String ordeCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direct_broadcast);
        Intent intent = getIntent();
        if (intent != null) {
            UseBean useBean = (UseBean) intent.getSerializableExtra("id");
            id = useBean.id;
        }
        // Views must be bound before setupTopBar and initData run, because those use status_view
        // and grid_recyclervie.
        ButterKnife.bind(this);
        setListeners();
        setupTopBar();
        initData();
    }


    @Override
    protected void setupTopBar() {
        setCommStatus(status_view, this);
        // Injection has to happen first, because mPresenter stays null until inject runs and the
        // calls below all use it.
        initializeInjector();
        showLoadingDialog("");
        // Both requests use the id read in onCreate. Their results come back through
        // getRoomDetailInfor and getDialogInvationBean.
        mPresenter.getLiveCourseDetail(id);
        mPresenter.setLiveDetailView(this);
        mPresenter.setDialogInvationView(this);
        mPresenter.setWeachetPaanView(this);
        mPresenter.getInvatationDialogData(id);

    }

    @Override
    protected void setupViews() {

    }

    @Override
    protected void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // With reverseLayout set, adapter order runs from the end of the horizontal row back
        // toward its start. stackFromEnd is also set, which changes the edge the items are
        // anchored to.
        layoutManager.setStackFromEnd(true);
        layoutManager.setReverseLayout(true);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        grid_recyclervie.setLayoutManager(layoutManager);
    }


    @Override
    protected void setListeners() {
        // All three clickable views share this activity as their listener, and onClick tells them
        // apart by view id.
        bt_join.setOnClickListener(this);
        img_invatation.setOnClickListener(this);
        imageButton_back.setOnClickListener(this);
    }

    /***注入****/
    private void initializeInjector() {
        DaggerSearchComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build().inject(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_join:

                // How the join button decides, with examples. Price 0, join false and isTeacher 1
                // sends a free join request. Price 5 with the same flags starts a payment.
                // isTeacher 0 or join true opens the room whatever the price.
                if (liveRoomDataDetailBean != null) {
                    if (liveRoomDataDetailBean.price != 0) {
                        if (liveRoomDataDetailBean.isTeacher == 0 || liveRoomDataDetailBean.join) {
                            //经加入，进入聊天列表
                            Intent intent = new Intent(LiveRoomDetailActivity.this, TeacherOnlinActivity.class);
                            // The room is opened with the id from the detail bean, not with the id
                            // field read from the intent.
                            intent.putExtra("id", liveRoomDataDetailBean.id);
                            startActivity(intent);
                        } else {
                            // Paid course that is not yet joined: asks the presenter to start
                            // payment for this course id.
                            mPresenter.liveCoursePay(id);
                        }
                    } else {
                        if (!liveRoomDataDetailBean.join && liveRoomDataDetailBean.isTeacher != 0) {
                            //未加入
                            mPresenter.getIsJoinCourseDetail(id);
                        } else {
                            //经加入，进入聊天列表
                            Intent intent = new Intent(LiveRoomDetailActivity.this, TeacherOnlinActivity.class);
                            intent.putExtra("id", liveRoomDataDetailBean.id);
                            startActivity(intent);
                        }
                    }
                }
                break;
            case R.id.img_invatation:  //启动邀请函界面
                if (dialogInvaBean != null) {
                    Intent intent1 = new Intent(LiveRoomDetailActivity.this, LiveInvatationActivity.class);
                    intent1.putExtra("dialogInvaBean", dialogInvaBean);
                    // Request code 1992 is not checked anywhere, because onActivityResult only
                    // forwards to super.
                    startActivityForResult(intent1, 1992);
                }
                break;
            case R.id.imageButton_back:
                finish();
                break;
        }
    }

    @Override
    public void getRoomDetailInfor(LiveRoomDataDetailBean liveRoomDataDetailBean) {
        // A null detail leaves the loading dialog from setupTopBar on screen.
        if (liveRoomDataDetailBean != null) {
            showView(liveRoomDataDetailBean);
            hiddenLoadingDialog();
        }
    }

    private void showView(LiveRoomDataDetailBean liveRoomDataDetailBean) {
        // The bean is stored before the views are filled, so onClick and the join callbacks can
        // read it.
        this.liveRoomDataDetailBean = liveRoomDataDetailBean;
        // The button text only ever changes to the enter-room label; a course the user has not
        // joined keeps the layout's text.
        if (liveRoomDataDetailBean.join || liveRoomDataDetailBean.isTeacher == 0) {
            bt_join.setText("进入直播间");
        }
        tv_title_layout.setText(liveRoomDataDetailBean.title);
        tv_title.setText(liveRoomDataDetailBean.title);
        // Only the first entry of liveTeacherBeanList is shown, so that list needs at least one
        // element. For example, a studentNumber of 12 makes the next line read "12 人参与".
        tv_teacher_name.setText("讲师：" + liveRoomDataDetailBean.liveTeacherBeanList.get(0).name);
        tv_add_people.setText(liveRoomDataDetailBean.studentNumber + " 人参与");
        teacher_icon.setImageURI(liveRoomDataDetailBean.liveTeacherBeanList.get(0).avatar);
        tv_teacher_description_name.setText(liveRoomDataDetailBean.liveTeacherBeanList.get(0).name);
        title_teacther.setText("(" + liveRoomDataDetailBean.liveTeacherBeanList.get(0).title + ")");
        tv_teacher_brief.setText(liveRoomDataDetailBean.liveTeacherBeanList.get(0).introduction);
        tv_course_brief.setText(liveRoomDataDetailBean.description);
        // A new adapter is built on every detail response, so a refetch after joining replaces the
        // list of joined users.
        DirectBroadGridAdapter directBroadGridAdapter = new DirectBroadGridAdapter(this, liveRoomDataDetailBean.joinListBeanList);
        grid_recyclervie.setAdapter(directBroadGridAdapter);

    }

    @Override
    public void showBar() {
        showLoadingDialog("");
    }

    @Override
    public void hideBar() {
        hiddenLoadingDialog();
    }

    @Override
    public void shouJoinCouse() {
        // Join confirmation from the presenter. It updates the button, opens the room, and
        // refetches the detail so that join and the joined list show the new state.
        showToast("加入成功");
        bt_join.setText("进入直播间");
        //加入远程
        Intent intent = new Intent(LiveRoomDetailActivity.this, TeacherOnlinActivity.class);
        intent.putExtra("id", liveRoomDataDetailBean.id);
        startActivity(intent);
        mPresenter.getLiveCourseDetail(id);
    }

    @Override
    public void getDialogInvationBean(DialogInvaBean dialogInvaBean) {
        this.dialogInvaBean = dialogInvaBean;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void showProgressbar() {
        showLoadingDialog("");
    }

    @Override
    public void hideProgressbar() {
        hiddenLoadingDialog();
    }

    @Override
    public void updateUserHeadIcon(String headIcon) {
        //不做处理
    }

    @Override
    public void getPayPriceData(List<LivePriceBean> livePriceBeanList) {
        //不做处理
    }

    /**
     * This method and the other empty callbacks below come from the implemented interfaces; the
     * events they report change nothing on this screen.
     */
    @Override
    public void getWeachetPay(WechatPayInfoBean wechatPayInfoBean) {

    }


    @Override
    public void showInvationDialog() {

    }

    @Override
    public void hideInvationDialog() {

    }

    @Override
    public void showPriceDialog() {

    }

    @Override
    public void hidePriceDialog() {

    }


    @Override
    public void showDefault() {
        // General failure callback from the presenter; it only shows a toast.
        showToast("上传失败");
    }


    @Override
    public void getWeachetBean(WechatPayInfoBean wechatPayInfoBean, int code) {
        // Code 201 skips WeChat and sends the join request directly. Any other code is treated as
        // a payment to start, and its order code is kept for onPaySuccess.
        if (code == 201) {
            mPresenter.getIsJoinCourseDetail(id);
        } else {
            ordeCode = wechatPayInfoBean.orderCode;
            //付款走这里
            PayManager.getInstace(this).toWxPay(wechatPayInfoBean.appid, wechatPayInfoBean.partnerid,
                    wechatPayInfoBean.prepayid, wechatPayInfoBean.noncestr, wechatPayInfoBean.timestamp,
                    wechatPayInfoBean.sign, this);

        }
    }

    @Override
    public void showWeachetProgressBar() {
    }

    @Override
    public void hideWeachetProgressBar() {

    }


    @Override
    public void getPayStausCode(boolean isTrue) {
        // Runs the same steps as shouJoinCouse. isTrue is not read, so every status reply is
        // handled as a successful join.
        showToast("加入成功");
        bt_join.setText("进入直播间");
        //加入远程
        Intent intent = new Intent(LiveRoomDetailActivity.this, TeacherOnlinActivity.class);
        intent.putExtra("id", liveRoomDataDetailBean.id);
        startActivity(intent);
        mPresenter.getLiveCourseDetail(id);
    }

    @Override
    public void onPaySuccess(Map<String, String> rawResult) {
        // Hands the order code saved before payment to the presenter.
        mPresenter.getOrderCode(ordeCode);

    }

    @Override
    public void onPayError(int error_code, String message) {
    }

    @Override
    public void onPayCancel() {
    }
}
