/*
 * Shows a two-user match screen. onCreate binds the views, injects the presenter and asks it for
 * the users tied to the "id" extra, then starts the entrance animations. Two images slide in from
 * opposite sides; when each finishes, its avatar block fades in, and the left-sliding one also
 * slides in the intro panel. After 300 ms a center image shrinks and grows back while an audio
 * item starts. The presenter answers through getPkUserInforData, which fills the avatars and title
 * and keeps the share id. A share tap opens a dialog whose choice sets shareType before share
 * content is requested, and onShareEntitySuccess reads shareType to pick the target.
 */
package com.daltedor.yixiuge.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.PkUserInforBean;
import com.daltedor.yixiuge.internal.components.DaggerUserInfoComponent;
import com.daltedor.yixiuge.manager.ShareThridManager;
import com.daltedor.yixiuge.presenter.UserInfoPresenter;
import com.daltedor.yixiuge.share.model.ShareModel;
import com.daltedor.yixiuge.view.component.AudioPlayItem;
import com.daltedor.yixiuge.view.component.bottomDialog.BottomDialog;
import com.daltedor.yixiuge.view.component.bottomDialog.Item;
import com.daltedor.yixiuge.view.component.bottomDialog.OnItemClickListener;
import com.daltedor.yixiuge.view.modledata.PkUserInforView;
import com.mob.MobSDK;
import com.yanzhenjie.statusview.StatusView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class PkActivity extends BaseActivity implements PkUserInforView{
    @Bind(R.id.status_view)
    StatusView mStatusView;
    @Bind(R.id.img_pk_down)
    ImageView img_pk_down;
    @Bind(R.id.img_pk_up)
    ImageView img_pk_up;
    @Bind(R.id.relv_bottom_avavter)
    RelativeLayout relv_bottom_avavter;
    @Bind(R.id.relv_bottom_indrouce)
    RelativeLayout relv_bottom_indrouce;
    @Bind(R.id.relv_top_avater)
    RelativeLayout relv_top_avater;
    @Bind(R.id.img_bottom_avavter)
    SimpleDraweeView img_bottom_avavter;
    @Bind(R.id.img_top_avavter)
    SimpleDraweeView img_top_avavter;
    @Bind(R.id.btn_play)
    AudioPlayItem btn_play;
    @Bind(R.id.ll_setting)
    LinearLayout ll_setting;
    @Bind(R.id.ll_message)
    LinearLayout ll_message;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.img_pk_center)
    ImageView img_pk_center;
    /**
     * Null until resultRequest injects it, so every path that uses it depends on resultRequest
     * running first in onCreate.
     */
    @Inject
    UserInfoPresenter mPresenter;
    /**
     * Read from the "id" extra, 0 when the extra is absent, and passed to getToPkOthers.
     */
    private long id;
    /**
     * Set from the first user's id in getPkUserInforData; it stays 0 until that data arrives, so
     * an earlier share request sends 0.
     */
    private long shareId;
    /**
     * 1 means friend and 2 means circle, set in the dialog before the request;
     * onShareEntitySuccess sends any value other than 1 to the moments branch.
     */
    private int shareType;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pk);
        MobSDK.init(this);
        // Binding must follow setContentView, because the binder looks the fields up in the
        // inflated layout.
        ButterKnife.bind(this);
        id = getIntent().getLongExtra("id",0);
        // Runs before setupViews and setListeners, so mPresenter is injected before any click
        // handler can call it.
        resultRequest();
        setupTopBar();
        setupViews();
        initData();
        setListeners();
    }

    @Override
    protected void setupTopBar() {
        setCommStatus(mStatusView,this);
    }

    private void resultRequest(){
        DaggerUserInfoComponent.builder().applicationComponent(getApplicationComponent()).activityModule(getActivityModule())
                .build().inject(this);
        mPresenter.getToPkOthers(id);
        mPresenter.setPkInforView(this);
    }
    @Override
    protected void setupViews() {
        // The 300 ms delay lets the side images start sliding before the center animation begins.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                img_pk_center.setVisibility(View.VISIBLE);
                // Scales from full size to zero about the view's centre; with one REVERSE repeat
                // it shrinks for 600 ms and grows back for 600 ms, so onAnimationEnd fires about
                // 300 + 1200 = 1500 ms after setupViews.
                ScaleAnimation mScaleAnimation = new ScaleAnimation(1, 0,
                            1, 0,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,0.5f);
                mScaleAnimation.setDuration(600);
                mScaleAnimation.setRepeatCount(1);
                mScaleAnimation.setRepeatMode(Animation.REVERSE);
                img_pk_center.startAnimation(mScaleAnimation);

                // Animations start on the next draw, so this listener, attached right after
                // startAnimation, still receives onAnimationStart.
                mScaleAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // The audio item plays while hidden; its start is tied to the first frame
                        // of the center animation.
                        btn_play.setVisibility(View.INVISIBLE);
                        btn_play.setAudioDate("http://images.audio.example/9362.mp3",20);
                        btn_play.startPlay();
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The intro panel becomes visible and clickable only after the center
                        // animation has fully reversed.
                        relv_bottom_indrouce.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }
        },300);

    }

    @Override
    protected void initData() {
        // The X offset goes from minus one own width to zero, so img_pk_up slides in from the left
        // over 800 ms.
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setDuration(800);
        img_pk_up.startAnimation(mHiddenAction);
        // Starts one own width to the right, so img_pk_down slides in from the other side over the
        // same 800 ms.
        TranslateAnimation mHiddenPLAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mHiddenPLAction.setDuration(800);
        img_pk_down.startAnimation(mHiddenPLAction);

        mHiddenAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The top avatar block is made visible at the same moment its fade starts from
                // alpha 0, so it appears without a flash.
                relv_top_avater.setVisibility(View.VISIBLE);
                showUpAvater();
                showBottomIndrouce();

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        mHiddenPLAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                relv_bottom_avavter.setVisibility(View.VISIBLE);
                showBottomAvater();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    @Override
    protected void setListeners() {
        // Leaves the screen the same way onBackPressed does, closing it and posting the same
        // string event on the default EventBus.
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                EventBus.getDefault().post("请刷新界面");
            }
        });
        ll_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShare(shareId);
            }
        });
        // The intro panel opens the same share dialog as ll_message.
        relv_bottom_indrouce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShare(shareId);
            }
        });
    }

    /**
     * 展示头像
     */
    private void showUpAvater(){
        // Fades from transparent to opaque over 1200 ms.
        AlphaAnimation alpha = new AlphaAnimation(0f, 1f);
        alpha.setDuration(1200);
        relv_top_avater.startAnimation(alpha);
        alpha.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void showBottomAvater(){
        AlphaAnimation alpha = new AlphaAnimation(0f, 1f);
        alpha.setDuration(1200);
        relv_bottom_avavter.startAnimation(alpha);
    }
    private void showBottomIndrouce() {
        // Type 1 is Animation.RELATIVE_TO_SELF, so the panel slides in from one own width to the
        // left over 600 ms, like img_pk_up.
        TranslateAnimation animation = new TranslateAnimation(1,-1.0f,1,0.0f,1,0.0f,1,0.0f);
        //设置动画时间
        animation.setDuration(600);
        // 开始动画
        relv_bottom_indrouce.startAnimation(animation);
    }

    /**
     * Needs at least two entries: index 0 fills the top avatar and the share id, index 1 the
     * bottom avatar. For users A and B the title reads "AvsB", with no spaces. A list shorter than
     * two throws IndexOutOfBoundsException.
     */
    @Override
    public void getPkUserInforData(List<PkUserInforBean> pkUserInforBeanList) {
        shareId = pkUserInforBeanList.get(0).id;
        img_bottom_avavter.setImageURI(pkUserInforBeanList.get(1).avatar);
        img_top_avavter.setImageURI(pkUserInforBeanList.get(0).avatar);
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText(pkUserInforBeanList.get(0).username+"vs"+pkUserInforBeanList.get(1).username);
    }
    @Override
    public void onShareEntitySuccess(ShareModel response) {
        String message = response.content;
        showToast("正在分享...");
        // shareType was set by the dialog item that triggered this request, so it chooses between
        // a chat share and a moments share.
        if(shareType==1){
            ShareThridManager.getInstance().wechatShare(response);
        }else {
            ShareThridManager.getInstance().WechatMomentsShare(response);
        }

    }

    /**
     * Calls finish directly instead of super, and posts the same event as the ll_setting click.
     */
    @Override
    public void onBackPressed() {
        finish();
        EventBus.getDefault().post("请刷新界面");
    }

    /**
     * 显示分享
     */
    private void showShare(long id) {
        // Builds a one-shot vertical dialog from R.menu.menu_share. Each item records shareType
        // and then requests "Pk" share content for shareId; the answer arrives in
        // onShareEntitySuccess. Menu items other than friend and circle do nothing.
        new BottomDialog(this)
                .title("分享到")
                .layout(1)
                .orientation(LinearLayout.VERTICAL)
                .inflateMenu(R.menu.menu_share, new OnItemClickListener() {
                    @Override
                    public void click(Item item) {
                        int itemId = item.getId();
                        switch (itemId) {
                            case R.id.friend:
                                shareType = 1;
                                mPresenter.getShare(shareId,"Pk");
                          break;
                            case R.id.circle:
                                shareType = 2;
                                mPresenter.getShare(shareId,"Pk");
                        break;
                        }
                    }


                }).show();
    }
}
