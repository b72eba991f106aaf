/*
 * Shows the detail of a sale book video as a vertical list and handles sharing, deleting, praising
 * and publishing homework from it. onCreate reads the "id" extra, injects the presenter and asks
 * it for the detail. The presenter's getSaleBookVideoData callback then builds a fresh adapter and
 * registers this activity as the adapter's bottom-view listener. Share choices are kept in
 * shareType until onShareEntitySuccess delivers the share model, and several success callbacks and
 * activity results reload the detail with the same id. EventBus messages are received only between
 * onCreate and onDestroy.
 */
package com.daltedor.yixiuge.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.CourseGuideBean;
import com.daltedor.yixiuge.bean.SaleBookVideoDetailBean;
import com.daltedor.yixiuge.commentdialog.DialogUtils;
import com.daltedor.yixiuge.internal.components.DaggerHomeFragComponent;
import com.daltedor.yixiuge.manager.ShareThridManager;
import com.daltedor.yixiuge.presenter.UserCenterPresenter;
import com.daltedor.yixiuge.share.model.ShareModel;
import com.daltedor.yixiuge.utils.QuickOpenActUtil;
import com.daltedor.yixiuge.view.adapter.SaleVideoDetailAdapter;
import com.daltedor.yixiuge.view.component.bottomDialog.BottomDialog;
import com.daltedor.yixiuge.view.component.bottomDialog.Item;
import com.daltedor.yixiuge.view.component.bottomDialog.OnItemClickListener;
import com.daltedor.yixiuge.view.message.Message;
import com.daltedor.yixiuge.view.modledata.GetSaleBookVideoDetailView;
import com.jaeger.library.StatusBarUtil;
import com.mob.MobSDK;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SaleVideoDetailActivity extends BaseActivity implements
        View.OnClickListener, SaleVideoDetailAdapter.SaleVideDetailBottomViewInterface, GetSaleBookVideoDetailView {
    @Bind(R.id.id_recyclerview)
    RecyclerView mRecyclerView;
    /**
     * Screen id from the intent. It is used for every detail reload, the top-bar share, the
     * publish intent and the work list.
     */
    private long id;
    @Inject
    UserCenterPresenter mPresenter;
    SaleBookVideoDetailBean mSaleBookVideoDetailBean;
    private long needRequestId;
    @Bind(R.id.imageButton_back)
    ImageButton imageButton_back;
    @Bind(R.id.imageButton_right_02)
    ImageView imageButton_right_02;
    @Bind(R.id.img_publish)
    ImageView img_publish;
    /**
     * Set to 1 for the friend item and 2 for the circle item, before the presenter request, so
     * onShareEntitySuccess can pick the share target.
     */
    private int shareType;
    /**
     * Read next to shareType in onShareEntitySuccess; if either field equals 1, the friend share
     * is chosen.
     */
    private int shareTypeData;
    @Bind(R.id.tv_title)
    TextView tv_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_video_detail);
        // Falls back to 0 when the extra is absent. It must be read before setupTopBar, which
        // sends the first request with it.
        id = getIntent().getLongExtra("id", 0);
        // Binding must come before setupTopBar, initData and setListeners, because all three touch
        // bound views.
        ButterKnife.bind(this);
        MobSDK.init(this);
        setupTopBar();
        initData();
        setListeners();
        showAnimation();
        // Registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void setupTopBar() {
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.black));
        // Injection has to run before the next line, otherwise mPresenter would still be null
        // there.
        DaggerHomeFragComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
        // Every detail request in this class passes 0 as the second argument.
        mPresenter.getSaleBookVideoDetail(id, 0);
        mPresenter.setGetSaleBookVideogView(this);
        tv_title.setVisibility(View.GONE);
    }

    @Override
    protected void setupViews() {

    }

    @Override
    protected void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // The adapter is attached only when the detail arrives, so the list stays empty until
        // then.
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

    }

    @Override
    protected void setListeners() {
        imageButton_back.setOnClickListener(this);
        imageButton_right_02.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back and top-right buttons are given this listener, hence two cases.
        switch (v.getId()) {
            case R.id.imageButton_back:
                finish();
                break;
            case R.id.imageButton_right_02:
                // flag true marks the top-bar share of the whole screen, which goes through
                // bookVideoShare. Shares from the adapter pass false and use getShareData with
                // "StudentWork".
                showShare(id, true);
                break;
        }
    }

    /**
     * The id parameter shadows the field, so adapter shares use the item id they pass in.
     */
    private void showShare(final long id, final boolean flag) {
        new BottomDialog(SaleVideoDetailActivity.this)
                .title("分享到")
                .layout(1)
                .orientation(1)
                .inflateMenu(R.menu.menu_share, new OnItemClickListener() {

                    @Override
                    public void click(Item item) {
                        // Any other menu item does nothing and leaves shareType unchanged.
                        switch (item.getId()) {
                            case R.id.friend:
                                // Example: picking the circle item sets shareType to 2, so the
                                // later callback takes the moments branch.
                                shareType = 1;
                                if (flag) {
                                    //第一种分享
                                    mPresenter.bookVideoShare(id);
                                } else {
                                    mPresenter.getShareData(id, "StudentWork");
                                }
                                break;
                            case R.id.circle:
                                shareType = 2;
                                if (flag) {
                                    //第一种分享
                                    mPresenter.bookVideoShare(id);
                                } else {
                                    mPresenter.getShareData(id, "StudentWork");
                                }
                                break;
                        }
                    }
                }).show();
    }

    @Override
    public void onDelete(final long id) {
        // cancelClick ignores its arguments. deleteClick deletes the id captured from onDelete,
        // not an id from the dialog.
        DialogUtils.getInstance().showPattingDeleteDialog(this, new DialogUtils.CommentDialogPattingInterface() {
            @Override
            public void cancelClick(int result, long id) {
                DialogUtils.getInstance().disMissDialog();
            }

            @Override
            public void deleteClick() {
                // deleteProductionSuccess, when called, reloads the detail with the screen id.
                mPresenter.deleteProduction(id);
                DialogUtils.getInstance().disMissDialog();
            }
        }, id, 0);
    }

    @Override
    public void onShare(final long id) {
        showShare(id, false);
    }

    @Override
    public void onPrise(final long id) {
        // Praise is sent without any confirmation dialog.
        mPresenter.praiseProduction(id);
    }

    @Override
    public void getSaleBookVideoData(SaleBookVideoDetailBean saleBookVideoDetailBean) {
        // needRequestId holds the course, not this screen's id: the code dialog joins with it.
        needRequestId = saleBookVideoDetailBean.course;
        mSaleBookVideoDetailBean = saleBookVideoDetailBean;
        // A new adapter is built on every load, so each reload replaces the whole list and
        // re-attaches this activity as its listener.
        SaleVideoDetailAdapter saleBookAdapter = new SaleVideoDetailAdapter(this, saleBookVideoDetailBean);
        saleBookAdapter.setSaleVideoDetailBottomViewInterface(this);
        mRecyclerView.setAdapter(saleBookAdapter);
    }

    @Override
    public void onShareEntitySuccess(ShareModel shareModel) {
//        微信好友
        if (shareType == 1 || shareTypeData == 1) {
            ShareThridManager.getInstance().wechatShare(shareModel);
        } else {
            ShareThridManager.getInstance().WechatMomentsShare(shareModel);
        }
    }

    private void showAnimation() {
        // Scales from 1 to 1.2 around the bottom-right corner, since a pivot of 1f relative to
        // self is the far edge.
        final ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 1.2f, 1f, 1.2f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 1f);
        scaleAnimation.setDuration(300);
        // One reversed repeat of 300 ms each makes a 600 ms grow-and-shrink pulse.
        scaleAnimation.setRepeatCount(1);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        img_publish.startAnimation(scaleAnimation);
        // The listener is attached right after the start, but still before the first run can end,
        // so the end callback fires.
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Restarting on every end loops the pulse for as long as the view exists.
                img_publish.startAnimation(scaleAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        img_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When checkUserLogin returns false, nothing is opened.
                if (!checkUserLogin()) return;
                Intent intent = PublishActivity.getCallingIntent(SaleVideoDetailActivity.this, "提交作业", id);
                // onActivityResult checks only resultCode, so the 100 here is never compared.
                startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    public void deleteProductionSuccess() {
        // Reloads so the deleted work drops out of the list.
        mPresenter.getSaleBookVideoDetail(id, 0);
    }

    @Override
    public void showProgress() {
        showLoadingDialog("");
    }

    @Override
    public void hideProgress() {
        hiddenLoadingDialog();
    }

    @Override
    public void sendCodeSuccess() {
        // A successful code join is followed by a reload of the detail.
        mPresenter.getSaleBookVideoDetail(id, 0);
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
    public void deleteSuccess() {
        mPresenter.getSaleBookVideoDetail(id, 0);
    }

    @Override
    public void showError(String error) {
        showToast(error);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any of these result codes reloads the detail (211 and 2019 come from publishing a
        // homework). Any other result leaves the screen as it is.
        if (resultCode == 2018) {
            // The two checks cannot both match, so at most one reload runs per result.
            mPresenter.getSaleBookVideoDetail(id, 0);
        }
        if (resultCode == 2019 || resultCode == 211) {
            mPresenter.getSaleBookVideoDetail(id, 0);
        }
    }

    @Override
    public void getData(List<CourseGuideBean> courseGuideBeanList) {

    }

    private void showCodeDialog(SaleBookVideoDetailBean saleBookVideoDetailBean) {
        // The dialog appears only when the user has not joined yet.
        if (!saleBookVideoDetailBean.join) {
            DialogUtils.getInstance().showCodeScleDialog(this, new DialogUtils.CommentDialogInterface() {
                @Override
                public void commetClick(String content) {
                    // The entered code is sent together with the needRequestId current when the
                    // user submits.
                    mPresenter.getCodeJoinData(needRequestId, content);
                }
            });
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the subscribers below from running once the activity is
        // destroyed.
        EventBus.getDefault().unregister(this);

    }

    /**
     * Both subscribers receive every Message, and each one acts only on its own code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getGoldMoney(Message messageEvent) {
        if (messageEvent.getCode().equals("getGoldMoney")) {
            mPresenter.getGoldsMoney(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jumpToWorkList(Message messageEvent) {
        if (messageEvent.getCode().equals("courseId")) {
            // Opens the work list with this screen's id, not with the course.
            QuickOpenActUtil.openNexCardPage(this, WorkListActivity.class, id);
        }
    }
}
