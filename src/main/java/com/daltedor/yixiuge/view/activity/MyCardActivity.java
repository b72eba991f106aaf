/*
 * Shows the user's five collectible cards and lets them pick one to give away or share the
 * activity. After ButterKnife binds the views, setupViews injects the presenter and asks it for
 * card data; the presenter answers through getMyCardViewData, which stores the list, sets badges
 * and overlays, and picks which give button is shown. Tile clicks record the chosen card in
 * position, selectedId and number. Those values feed the send-to-friend dialog, whose yes callback
 * asks the presenter to give selectedId. The share sheet sets shareType before requesting share
 * data, and setTopShareDataSuccess reads shareType to choose between a WeChat chat and Moments.
 */
package com.daltedor.yixiuge.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.MyCardBean;
import com.daltedor.yixiuge.commentdialog.DialogUtils;
import com.daltedor.yixiuge.internal.components.DaggerCourseDetailComponent;
import com.daltedor.yixiuge.manager.ShareThridManager;
import com.daltedor.yixiuge.presenter.CourseDetailPresenter;
import com.daltedor.yixiuge.share.model.ShareModel;
import com.daltedor.yixiuge.view.adapter.MyCardHorAdapter;
import com.daltedor.yixiuge.view.component.bottomDialog.BottomDialog;
import com.daltedor.yixiuge.view.component.bottomDialog.Item;
import com.daltedor.yixiuge.view.component.bottomDialog.OnItemClickListener;
import com.daltedor.yixiuge.view.dialogfragment.CardTipDiamondDlg;
import com.daltedor.yixiuge.view.dialogfragment.CardTipReciveDiamondDlg;
import com.daltedor.yixiuge.view.modledata.MyCardView;
import com.mob.MobSDK;
import com.yanzhenjie.statusview.StatusUtils;
import com.yanzhenjie.statusview.StatusView;

import java.util.List;

import javax.inject.Inject;

import q.rorbin.badgeview.QBadgeView;

/**
 * 描述： 集卡主界面
 */

public class MyCardActivity extends BaseActivity implements MyCardView,View.OnClickListener,CardTipDiamondDlg.SendCardInterface {

    /**
     * Null until setupViews runs the Dagger component's inject, so nothing may use it before that
     * point in onCreate.
     */
    @Inject
    CourseDetailPresenter courseDetailPresenter;

    @Bind(R.id.img_left_one_icon)
    SimpleDraweeView img_left_one_icon;
    @Bind(R.id.img_left_tow_icon)
    SimpleDraweeView img_left_tow_icon;
    @Bind(R.id.img_right_one_icon)
    SimpleDraweeView img_right_one_icon;
    @Bind(R.id.img_left_three_icon)
    SimpleDraweeView img_left_three_icon;
    @Bind(R.id.img_right_tow_icon)
    SimpleDraweeView img_right_tow_icon;
    @Bind(R.id.img_right_three_icon)
    SimpleDraweeView img_right_three_icon;
    @Bind(R.id.save_head_icon)
    SimpleDraweeView save_head_icon;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.img_bottom_01)
    SimpleDraweeView img_bottom_01;
    @Bind(R.id.img_bottom_02)
    SimpleDraweeView img_bottom_02;
    @Bind(R.id.img_bottom_03)
    SimpleDraweeView img_bottom_03;
    @Bind(R.id.img_bottom_04)
    SimpleDraweeView img_bottom_04;
    @Bind(R.id.img_bottom_05)
    SimpleDraweeView img_bottom_05;
    @Bind(R.id.relv_img_back_left_01)
    RelativeLayout relv_img_back_left_01;
    @Bind(R.id.relv_img_back_left_02)
    RelativeLayout relv_img_back_left_02;
    @Bind(R.id.relv_img_back_left_03)
    RelativeLayout relv_img_back_left_03;
    @Bind(R.id.relv_img_back_right_01)
    RelativeLayout relv_img_back_right_01;
    @Bind(R.id.relv_img_back_right_02)
    RelativeLayout relv_img_back_right_02;
    @Bind(R.id.relv_img_back_right_03)
    RelativeLayout relv_img_back_right_03;
    @Bind(R.id.relv_01)
    RelativeLayout relv_01;
    @Bind(R.id.relv_02)
    RelativeLayout relv_02;
    @Bind(R.id.relv_03)
    RelativeLayout relv_03;
    @Bind(R.id.relv_04)
    RelativeLayout relv_04;
    @Bind(R.id.relv_05)
    RelativeLayout relv_05;
    @Bind(R.id.btn_seng_to_friend)
    TextView btn_seng_to_friend;//赠送朋友
    @Bind(R.id.tv_title_content)
    TextView tv_title_content;//卡片数量
    @Bind(R.id.tv_right)
    TextView tv_right;//卡片类型
    @Bind(R.id.tv_nocontent)
    TextView tv_nocontent;
    @Bind(R.id.img_no_search)
    ImageView img_no_search;
    @Bind(R.id.status_view)
    StatusView mStatusView;
    @Bind(R.id.btn_give_redbag_nocan)
    TextView btn_give_redbag_nocan;
    @Bind(R.id.btn_give_redbag_can)
    Button btn_give_redbag_can;
    @Bind(R.id.ll_message)
    LinearLayout ll_message;//分享
    @Bind(R.id.ll_setting)
    LinearLayout ll_setting;//返回

    /**
     * Null until the presenter's first getMyCardViewData call. onClick relies on that null to
     * ignore every click except back until data has arrived.
     */
    private List<MyCardBean> myCardBeanList;
    /**
     * The count of the currently selected card, copied from its entry when a tile is clicked.
     */
    private int number;
    /**
     * Zero means no card has been selected yet. The send-to-friend branch tests for 0, so a card
     * whose id is really 0 would count as unselected.
     */
    private long selectedId;
    /**
     * List index of the selected tile: 0 to 2 for left_01 to left_03, 3 for right_01, 4 for
     * right_02.
     */
    private int position;
    /**
     * Set by the share sheet before the share request: 1 for friend chat, 2 for Moments.
     * setTopShareDataSuccess reads it when the presenter's reply arrives.
     */
    private int shareType;
    /**
     * Taken from the launching intent's "id" extra. It stays 0 when that extra is absent or equals
     * 0.
     */
    private long id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters. The content view must exist before ButterKnife.bind, and every
        // later step touches bound views or the injected presenter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_card);
        MobSDK.init(this);//初始化shareSdk
        ButterKnife.bind(this);
        setListeners();
        setupViews();
        setupTopBar();
        initData();
        Intent intent = getIntent();
        // getLongExtra returns the default 0 when the extra is missing, so that case and an
        // explicit 0 both leave id unchanged.
        if (intent.getLongExtra("id", 0) != 0) {
            id = intent.getLongExtra("id", 0);
        }
    }

    @Override
    protected void setupTopBar() {
        //设置为默认深色字体
        if (!StatusUtils.setStatusBarDarkFont(this, true)) {
            mStatusView.setBackgroundColor(Color.BLACK);
        }
        // Lets the layout draw under the status and navigation bars. The bound status_view
        // occupies the status bar area at the top.
        StatusUtils.setFullToStatusBar(this);
        StatusUtils.setFullToNavigationBar(this);
        //左下角图标
        img_left_one_icon.setImageResource(R.mipmap.card_one);
        img_left_tow_icon.setImageResource(R.mipmap.card_tow);
        img_left_three_icon.setImageResource(R.mipmap.card_three);
        //右下角图标
        img_right_one_icon.setImageResource(R.mipmap.card_four);
        img_right_tow_icon.setImageResource(R.mipmap.card_five);
        //底部图标
        img_bottom_01.setImageResource(R.mipmap.card_one);
        img_bottom_02.setImageResource(R.mipmap.card_tow);
        img_bottom_03.setImageResource(R.mipmap.card_three);
        img_bottom_04.setImageResource(R.mipmap.card_four);
        img_bottom_05.setImageResource(R.mipmap.card_five);



    }

    @Override
    protected void setupViews() {
        // Field injection must happen before the presenter calls on the next lines, or
        // courseDetailPresenter would still be null.
        DaggerCourseDetailComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build().inject(this);
        courseDetailPresenter.actvityCard();
        // Registers this activity as the MyCardView that receives getMyCardViewData and the share
        // callbacks.
        courseDetailPresenter.setMyCardView(this);
    }

    @Override
    protected void initData() {
        //水平滚动
        LinearLayoutManager mlayoutManager = new LinearLayoutManager(this);
        mlayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(mlayoutManager);
        //设置适配器
        MyCardHorAdapter directBroadGridAdapter = new MyCardHorAdapter(this, null);
        recyclerView.setAdapter(directBroadGridAdapter);
    }

    @Override
    protected void setListeners() {
        //设置监听
        relv_img_back_left_01.setOnClickListener(this);
        relv_img_back_left_02.setOnClickListener(this);
        relv_img_back_left_03.setOnClickListener(this);
        relv_img_back_right_01.setOnClickListener(this);
        relv_img_back_right_02.setOnClickListener(this);
        btn_seng_to_friend.setOnClickListener(this);//送朋友
        btn_give_redbag_can.setOnClickListener(this);//集满卡片赠送
        ll_message.setOnClickListener(this);//分享
        ll_setting.setOnClickListener(this);//返回
    }

    @Override
    public void getMyCardViewData(List<MyCardBean> myCardBeanList) {
        this.myCardBeanList = myCardBeanList;
        // Only when all five counts are positive is the enabled give button swapped in. This
        // method has no branch that swaps it back.
        if (myCardBeanList.get(0).number > 0
                && myCardBeanList.get(1).number > 0
                && myCardBeanList.get(2).number > 0
                && myCardBeanList.get(3).number > 0
                && myCardBeanList.get(4).number > 0) {
            btn_give_redbag_nocan.setVisibility(View.GONE);
            btn_give_redbag_can.setVisibility(View.VISIBLE);
        }
        // With all counts at zero, the empty-state text and image replace the big card picture.
        // Otherwise card_one is shown, matching the title and count set just below.
        if (myCardBeanList.get(0).number == 0
                && myCardBeanList.get(1).number == 0
                && myCardBeanList.get(2).number == 0
                && myCardBeanList.get(3).number == 0
                && myCardBeanList.get(4).number == 0) {
            tv_nocontent.setVisibility(View.VISIBLE);
            img_no_search.setVisibility(View.VISIBLE);
            save_head_icon.setVisibility(View.GONE);
        } else {
            save_head_icon.setVisibility(View.VISIBLE);
            save_head_icon.setImageResource(R.mipmap.card_one);
            tv_nocontent.setVisibility(View.GONE);
            img_no_search.setVisibility(View.GONE);
        }
        // The header always starts on card 0. For counts [2,0,1,3,1] and a first title "A", this
        // shows "2" and "张A".
        tv_title_content.setText(myCardBeanList.get(0).number + "");
        tv_right.setText("张" + myCardBeanList.get(0).title);
        QBadgeView qBadgeView01 = new QBadgeView(this);
        // Each call creates a new badge view bound to its tile, with the tile's own count. For
        // example, index 1 with count 0 goes on left_02.
        qBadgeView01.bindTarget(relv_img_back_left_01).setBadgeNumber(myCardBeanList.get(0).number);
        QBadgeView qBadgeView02 = new QBadgeView(this);
        qBadgeView02.bindTarget(relv_img_back_left_02).setBadgeNumber(myCardBeanList.get(1).number);
        QBadgeView qBadgeView03 = new QBadgeView(this);
        qBadgeView03.bindTarget(relv_img_back_left_03).setBadgeNumber(myCardBeanList.get(2).number);

        // These two badges cross over. Index 4 goes on right_02 and index 3 on right_01, which
        // matches the tile-to-index mapping in onClick.
        QBadgeView qBadgeView04 = new QBadgeView(this);
        qBadgeView04.bindTarget(relv_img_back_right_02).setBadgeNumber(myCardBeanList.get(4).number);
        QBadgeView qBadgeView05 = new QBadgeView(this);
        qBadgeView05.bindTarget(relv_img_back_right_01).setBadgeNumber(myCardBeanList.get(3).number);

        // Each card with zero count reveals its overlay and calls clearState, which drops any tile
        // highlight. selectedId, position and number are left unchanged. With [2,0,1,3,1], only
        // relv_02 is shown and clearState runs once.
        if (myCardBeanList.get(0).number == 0) {
            relv_01.setVisibility(View.VISIBLE);
            clearState();
        } else {
            relv_01.setVisibility(View.GONE);
        }
        if (myCardBeanList.get(1).number == 0) {
            relv_02.setVisibility(View.VISIBLE);
            clearState();
        } else {
            relv_02.setVisibility(View.GONE);
        }
        if (myCardBeanList.get(2).number == 0) {
            clearState();
            relv_03.setVisibility(View.VISIBLE);
        } else {
            relv_03.setVisibility(View.GONE);
        }
        if (myCardBeanList.get(3).number == 0) {
            clearState();
            relv_04.setVisibility(View.VISIBLE);
        } else {
            relv_04.setVisibility(View.GONE);
        }
        if (myCardBeanList.get(4).number == 0) {
            clearState();
            relv_05.setVisibility(View.VISIBLE);
        } else {
            relv_05.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMyCardProgressBar() {

    }

    @Override
    public void hideMyCardProgressBar() {

    }

    @Override
    public void setToFriendSuccess(final ShareModel shareModel) {
        // Only the dialog's type is consulted: 1 shares to a WeChat chat, and any other value
        // shares to Moments. The coupon and course ids it also passes are ignored here.
        DialogUtils.getInstance().showCardShareDialog(this, new DialogUtils.PayInterface() {
            @Override
            public void pay(int type, long userCouponId, long courseId) {
                if (type == 1) {
                    ShareThridManager.getInstance().wechatShare(shareModel);
                } else {
                    ShareThridManager.getInstance().WechatMomentsShare(shareModel);
                }
            }
        });
    }

    @Override
    public void setTopShareDataSuccess(final ShareModel shareModel) {
        // shareType was set by the share sheet item chosen in showShare. Any value other than 1
        // goes to Moments, including the initial 0.
        if (shareType == 1) {
            ShareThridManager.getInstance().wechatShare(shareModel);
        } else {
            ShareThridManager.getInstance().WechatMomentsShare(shareModel);
        }
    }

    @Override
    public void onClick(View v) {
        // Until card data arrives, every click except back returns early, which keeps the handlers
        // below from indexing a null list.
        if (myCardBeanList == null && v.getId() != R.id.ll_setting) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_message:
                //分享
                showShare(myCardBeanList.get(0).activityId);
                break;

            case R.id.ll_setting:
                //返回
                finish();
                break;
            case R.id.relv_img_back_left_01:
                // A tile is selectable only when its count is non-zero. clearState runs first so
                // only the newly chosen tile keeps the highlighted background.
                if (myCardBeanList.get(0).number != 0) {
                    clearState();
                    position = 0;
                    tv_title_content.setText(myCardBeanList.get(0).number + "");
                    tv_right.setText("张" + myCardBeanList.get(0).title);
                    save_head_icon.setImageResource(R.mipmap.card_one);
                    relv_img_back_left_01.setBackgroundResource(R.drawable.card_select_back);
                    selectedId = myCardBeanList.get(0).id;
                    number = myCardBeanList.get(0).number;
                }
                break;
            case R.id.relv_img_back_left_02:
                if (myCardBeanList.get(1).number != 0) {
                    clearState();
                    position = 1;
                    tv_title_content.setText(myCardBeanList.get(1).number + "");
                    tv_right.setText("张" + myCardBeanList.get(1).title);
                    save_head_icon.setImageResource(R.mipmap.card_tow);
                    relv_img_back_left_02.setBackgroundResource(R.drawable.card_select_back);
                    selectedId = myCardBeanList.get(1).id;
                    number = myCardBeanList.get(1).number;
                }
                break;
            case R.id.relv_img_back_left_03:
                if (myCardBeanList.get(2).number != 0) {
                    clearState();
                    position = 2;
                    tv_title_content.setText(myCardBeanList.get(2).number + "");
                    tv_right.setText("张" + myCardBeanList.get(2).title);
                    save_head_icon.setImageResource(R.mipmap.card_three);
                    relv_img_back_left_03.setBackgroundResource(R.drawable.card_select_back);
                    selectedId = myCardBeanList.get(2).id;
                    number = myCardBeanList.get(2).number;
                }
                break;
            case R.id.relv_img_back_right_01:
                if (myCardBeanList.get(3).number != 0) {
                    clearState();
                    position = 3;
                    tv_title_content.setText(myCardBeanList.get(3).number + "");
                    tv_right.setText("张" + myCardBeanList.get(3).title);
                    save_head_icon.setImageResource(R.mipmap.card_four);
                    relv_img_back_right_01.setBackgroundResource(R.drawable.card_select_back);
                    selectedId = myCardBeanList.get(3).id;
                    number = myCardBeanList.get(3).number;
                }
                break;
            case R.id.relv_img_back_right_02:
                if (myCardBeanList.get(4).number != 0) {
                    clearState();
                    position = 4;
                    tv_title_content.setText(myCardBeanList.get(4).number + "");
                    tv_right.setText("张" + myCardBeanList.get(4).title);
                    save_head_icon.setImageResource(R.mipmap.card_five);
                    relv_img_back_right_02.setBackgroundResource(R.drawable.card_select_back);
                    selectedId = myCardBeanList.get(4).id;
                    number = myCardBeanList.get(4).number;
                }
                break;
            case R.id.btn_seng_to_friend://送朋友
                // An empty list is answered with a hint toast. When nothing is selected
                // (selectedId still 0), the user is asked to choose a card. Otherwise the
                // confirmation dialog opens and calls back sendCardClickYes or sendCardClickNo.
                if (myCardBeanList.size() == 0) {
                    showToast("您还未集到卡片哦");
                } else if (selectedId == 0) {
                    showToast("请选择卡片");
                } else {
                    CardTipDiamondDlg cardTipDiamondDlg = new CardTipDiamondDlg();
                    cardTipDiamondDlg.showDialog(MyCardActivity.this);
                    cardTipDiamondDlg.setSendCardInterface(MyCardActivity.this);
                }
                break;
            case R.id.btn_give_redbag_can://集满了赠送红包
                // The dialog text comes from the first card entry's message field.
                CardTipReciveDiamondDlg chatDialog = new CardTipReciveDiamondDlg();
                chatDialog.setMessage(myCardBeanList.get(0).message);
                chatDialog.showDialog(MyCardActivity.this);
                break;
        }

    }

    /**
     * Resets the five clickable tiles to the unselected background. relv_img_back_right_03 has no
     * listener and is not touched here.
     */
    public void clearState() {
        relv_img_back_left_01.setBackgroundResource(R.drawable.card_collect_back);
        relv_img_back_left_02.setBackgroundResource(R.drawable.card_collect_back);
        relv_img_back_left_03.setBackgroundResource(R.drawable.card_collect_back);
        relv_img_back_right_01.setBackgroundResource(R.drawable.card_collect_back);
        relv_img_back_right_02.setBackgroundResource(R.drawable.card_collect_back);
    }

    @Override
    public void sendCardClickYes() {
        // Gives the card recorded by the last tile click. The dialog that leads here is only
        // opened when selectedId is non-zero.
        courseDetailPresenter.actvitygiveCard(selectedId);
    }

    @Override
    public void sendCardClickNo() {

    }

    /**
     * The parameter id shadows the field id, so the request uses the activity id passed in rather
     * than the intent extra.
     */
    private void showShare(final long id) {
        new BottomDialog(this)
                .title("分享到").layout(1).orientation(1).inflateMenu(R.menu.menu_share, new OnItemClickListener() {
            @Override
            public void click(Item item) {
                switch (item.getId()) {
                    // Both menu items send the same request and differ only in the shareType they
                    // record first. Any other item id does nothing.
                    case R.id.circle:
                        // 分享到朋友圈
                        shareType = 2;
                        courseDetailPresenter.getCardShare("Activity", id);
                        break;
                    case R.id.friend:
                        // 分享到朋友
                        shareType = 1;
                        courseDetailPresenter.getCardShare("Activity", id);
                        break;
                }
            }
        }).show();
    }

}
