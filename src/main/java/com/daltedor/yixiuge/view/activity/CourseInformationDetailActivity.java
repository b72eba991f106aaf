/*
 * Shows one course news item: a web page with the body, counts for reads, praise and comments, and
 * a comment list below it, with actions to comment, reply, praise, delete, share and submit
 * homework. onCreate reads the item id from the intent, injects two presenters, registers this
 * activity as their view callbacks and requests the detail. The detail callback loads the page and
 * then requests the comment list with the item id and its borderId. The presenter's hide callbacks
 * for commenting and deleting fetch the detail again, and that rebuilds the comment list through
 * the same chain. Most click actions wait for the detail, because they read its id from
 * courseInforDetailBean.
 */
package com.daltedor.yixiuge.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.entity.YiXiuUser;
import com.daltedor.yixiuge.bean.CommitBean;
import com.daltedor.yixiuge.bean.CourseCommentListBean;
import com.daltedor.yixiuge.bean.CourseInforDetailBean;
import com.daltedor.yixiuge.bean.InforDetailBean;
import com.daltedor.yixiuge.bean.NewsFragBean;
import com.daltedor.yixiuge.bean.VideoList;
import com.daltedor.yixiuge.commentdialog.DialogUtils;
import com.daltedor.yixiuge.internal.HasComponent;
import com.daltedor.yixiuge.internal.components.ClassifyDetailComponent;
import com.daltedor.yixiuge.internal.components.DaggerClassifyDetailComponent;
import com.daltedor.yixiuge.internal.components.DaggerShareDataComponent;
import com.daltedor.yixiuge.manager.ShareThridManager;
import com.daltedor.yixiuge.presenter.ClassifyDetailPresenter;
import com.daltedor.yixiuge.presenter.ShareDataPresenter;
import com.daltedor.yixiuge.share.model.ShareModel;
import com.daltedor.yixiuge.share.view.IShareView;
import com.daltedor.yixiuge.view.adapter.ClassifyImgPageAdapter;
import com.daltedor.yixiuge.view.adapter.CourseCommetShowAdapter;
import com.daltedor.yixiuge.view.component.bottomDialog.BottomDialog;
import com.daltedor.yixiuge.view.component.bottomDialog.Item;
import com.daltedor.yixiuge.view.component.bottomDialog.OnItemClickListener;
import com.daltedor.yixiuge.view.modledata.CourseCommentDeleteView;
import com.daltedor.yixiuge.view.modledata.CourseInforDetailView;
import com.daltedor.yixiuge.view.modledata.CoursePicTextCommentView;
import com.daltedor.yixiuge.view.modledata.CouseCommentListBeanAll;
import com.daltedor.yixiuge.view.modledata.CouseInforDetailListView;
import com.jaeger.library.StatusBarUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程资讯
 */
public class CourseInformationDetailActivity extends BaseActivity implements HasComponent<ClassifyDetailComponent>,
        IShareView,
        CourseInforDetailView,
        CouseInforDetailListView,
        View.OnClickListener,
        CourseCommetShowAdapter.OnPriseClickListener,
        CourseCommentDeleteView,
        CoursePicTextCommentView {

    private ClassifyDetailComponent classifyDetailComponent;
    private ClassifyImgPageAdapter shoppingCartAdapter;
    @Inject
    ClassifyDetailPresenter classifyDetailPresenter;
    @Inject
    ShareDataPresenter mSharePresenter;
    private WebView webView;
    private TextView title, tv_praise_num, readNumber, tv_flag_number;
    private ImageButton imageButtonBack;
    private InforDetailBean inforDetailBean;
    private CourseCommetShowAdapter goodsListAdapter;
    private RecyclerView recyclerView;
    private ImageView commnet_list, share_image, iv_praise_num;
    private ImageView iv_praise_num_yes;
    /**
     * Holds the share target chosen in the bottom dialog (1 for the friend item, 2 for the circle
     * item) until onShareEntitySuccess reads it after the share data comes back.
     */
    private int shareType;
    /**
     * Toggle for the comment-list button: true means the next tap scrolls down to the list, false
     * means it scrolls back to the top.
     */
    private boolean isFlag = true;
    private RelativeLayout relativeLayout;
    private RelativeLayout relativeLayoutAll;
    private Button btn_comment_all;
    private ScrollView scrollView;
    private int recyclerViewTop;
    private SimpleDraweeView titleImage;
    private View bottomLine;
    private int lineTon;
    private CourseInforDetailBean courseInforDetailBean;
    private CouseCommentListBeanAll couseCommentListBeanAll;
    /**
     * The borderId from the loaded detail, passed with the item id when the comment list is
     * requested.
     */
    private int originBorId;
    /**
     * Position in the comment adapter of the comment last tapped for a reply.
     */
    private int position;
    private InputMethodManager inputMethodManager;
    private boolean flag = false;
    /**
     * Id of the news item from the intent extra "id"; it is 0 when the extra is missing, and it is
     * used again each time the detail is reloaded.
     */
    private long id;
    private EditText et_comment_input_all;
    private long priseId;
    private ImageView img_commit_homework;//提交作业

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_detail);
        Intent intent = getIntent();
        // EventBus registration needs at least one @Subscribe method in this class, which
        // onEventpublishSuccess supplies; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        id = intent.getLongExtra("id", 0);

        // Injection has to run first, because the presenter fields stay null until inject fills
        // them. setupViews runs after this call, so any view work that comes from the detail
        // request depends on the views having been found by then.
        this.initializeInjector();
        this.setupViews();
        this.setListeners();
        this.initData();

    }

    private void initializeInjector() {
        this.classifyDetailComponent = DaggerClassifyDetailComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
        this.classifyDetailComponent.inject(this);
        //分享
        DaggerShareDataComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build().inject(this);
        // Detail results are delivered to the CourseInforDetailView callback registered on the
        // next line.
        this.classifyDetailPresenter.getCourseInformationDetail(id);
        this.classifyDetailPresenter.setCourseInfoDetailBeanView(this);
        this.classifyDetailPresenter.setCourseInforDetailListView(this);
        this.classifyDetailPresenter.setCourseDeleteView(this);
        this.classifyDetailPresenter.setCourseCommentView(this);
        // 分享
        this.mSharePresenter.setiShareView(this);

        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    }

    @Override
    protected void setupTopBar() {
        setTranslucentStatus(true);

        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.light_green123));
    }

    @Override
    protected void setupViews() {
        scrollView = (ScrollView) findViewById(R.id.scrooll_view);
        webView = (WebView) findViewById(R.id.webview);
        title = (TextView) findViewById(R.id.tv_title);
        relativeLayout = (RelativeLayout) this.findViewById(R.id.relv);
        imageButtonBack = (ImageButton) findViewById(R.id.imageButton_back);
        img_commit_homework = (ImageView) findViewById(R.id.img_commit_homework);
        imageButtonBack.setOnClickListener(this);
        // JavaScript is turned on so the page loaded from the detail url can run its scripts.
        webView.getSettings().setJavaScriptEnabled(true);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        tv_praise_num = (TextView) findViewById(R.id.tv_praise_num);
        et_comment_input_all = (EditText) findViewById(R.id.et_comment_input_all);
        btn_comment_all = (Button) findViewById(R.id.btn_comment_all);
        commnet_list = (ImageView) findViewById(R.id.commnet_list);
        // This listener is later replaced by the one set in initData, so taps on this button never
        // reach onClick.
        commnet_list.setOnClickListener(this);
        share_image = (ImageView) findViewById(R.id.share_image);
        share_image.setOnClickListener(this);
        relativeLayoutAll = (RelativeLayout) this.findViewById(R.id.relvlayout);
        titleImage = (SimpleDraweeView) this.findViewById(R.id.img_comment_input_recoder_all);
        bottomLine = this.findViewById(R.id.line_bottom);
        readNumber = (TextView) findViewById(R.id.readNumber);
        iv_praise_num_yes = (ImageView) this.findViewById(R.id.iv_praise_num_yes);
        iv_praise_num = (ImageView) this.findViewById(R.id.iv_praise_num);
        tv_flag_number = (TextView) this.findViewById(R.id.tv_flag_number);
        img_commit_homework.setOnClickListener(this);
    }

    /**
     * Does nothing with the event; it gives EventBus a subscriber method so that register
     * succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventpublishSuccess(VideoList bean) {
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the activity is torn down, so EventBus holds no reference to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initData() {
        title.setText("资讯详情");
        // Detects the soft keyboard from layout changes: when the keyboard is open, the root view
        // is taller than this layout.
        relativeLayoutAll.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //键盘隐藏，底部 布局   如果 键盘弹出
                int height = relativeLayoutAll.getRootView().getHeight() - relativeLayoutAll.getHeight();
                // For example, with a root of 1920 px and a layout of 1200 px the gap is 720 px,
                // which is more than 100 px, so the keyboard counts as shown. Send mode then shows
                // the avatar and send button and hides the list and share buttons.
                if (height > 100) {
                    titleImage.setVisibility(View.VISIBLE);
                    YiXiuUser user = AppApplication.getInstance().getUserInfo();
                    if (user != null) {
                        titleImage.setImageURI(user.avatar);
                    }
                    btn_comment_all.setVisibility(View.VISIBLE);
                    commnet_list.setVisibility(View.GONE);
                    share_image.setVisibility(View.GONE);
                } else {
                    //键盘没有弹出
                    titleImage.setVisibility(View.GONE);
                    btn_comment_all.setVisibility(View.GONE);
                    commnet_list.setVisibility(View.VISIBLE);
                    share_image.setVisibility(View.VISIBLE);
                }
            }
        });
        // Replaces the listener set in setupViews, so this button scrolls the page instead of
        // going through onClick.
        commnet_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // recyclerView.getTop() is read at tap time, so the scroll target follows the
                // list's current position after the web page has grown.
                if (isFlag) {
                    recyclerViewTop = recyclerView.getTop();
                    scrollView.smoothScrollTo(0, recyclerViewTop);
                    isFlag = false;
                } else {
                    recyclerViewTop = recyclerView.getTop();
                    scrollView.smoothScrollTo(0, 0);
                    isFlag = true;
                }
            }
        });

    }

    @Override
    protected void setListeners() {
        btn_comment_all.setOnClickListener(this);
    }

    @Override
    public ClassifyDetailComponent getComponent() {
        return this.classifyDetailComponent;
    }

    @Override
    public void getCourseInforDetailDate(CourseInforDetailBean data) {
        // Stored so that later clicks and share requests can read the item id; onClick ignores
        // most buttons until this is set.
        courseInforDetailBean = data;
        webView.loadUrl(data.url);
        originBorId = data.borderId;
        readNumber.setText("阅读次数 " + data.readNumber);
        tv_praise_num.setText(data.praiseNumber + "");
        tv_flag_number.setText(data.commentNumber + "");
        NewsFragBean newsFraBaseItemBean = new NewsFragBean();
        if (!newsFraBaseItemBean.hasPraised) {
            iv_praise_num_yes.setVisibility(View.INVISIBLE);
            iv_praise_num.setVisibility(View.VISIBLE);
        } else {
            iv_praise_num_yes.setVisibility(View.VISIBLE);
            iv_praise_num.setVisibility(View.INVISIBLE);
        }
        // The hasPraised check lets the praise request go out only once per listener; later taps
        // do nothing.
        iv_praise_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!newsFraBaseItemBean.hasPraised) {
                    classifyDetailPresenter.getCoursePriseInformationDetail(data.id);
                    iv_praise_num_yes.setVisibility(View.VISIBLE);
                    iv_praise_num.setVisibility(View.INVISIBLE);
                    // The count is bumped locally without waiting for the server. For example, a
                    // praiseNumber of 7 is shown as 8.
                    tv_praise_num.setText((data.praiseNumber + 1) + "");
                    newsFraBaseItemBean.hasPraised = true;
                }
            }
        });
        // The comment list is requested only after the detail arrives, because it needs both the
        // item id and borderId.
        classifyDetailPresenter.getCourseInformationDetailList(data.id, originBorId);
    }

    @Override
    public void courseShowDialog() {
        showLoadingDialog("");
    }

    @Override
    public void courseHideDialog() {
        hiddenLoadingDialog();
    }

    @Override
    public void getCourseInforDetailListBean(CouseCommentListBeanAll data) {
        int rowsize = data.borId;
        int courlist = data.couseCommentListBeanList.size();
        final List<CourseCommentListBean> courseCommentListBeanList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // A new adapter is built on every list result, so each reload after a comment or delete
        // replaces the whole list.
        goodsListAdapter = new CourseCommetShowAdapter(this);
        goodsListAdapter.setOnPriseClickListener(this);
        goodsListAdapter.setList(data.couseCommentListBeanList);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(goodsListAdapter);
    }

    @Override
    public void inforListShowProgressBar() {
    }

    @Override
    public void hideProgressBar() {
    }

    @Override
    public void onClick(View view) {

        // Until the detail has loaded, only the back button works, because the other cases read
        // courseInforDetailBean.id.
        if (courseInforDetailBean == null && view.getId() != R.id.imageButton_back) {
            return;
        }
        switch (view.getId()) {
            case R.id.imageButton_back: {
                this.finish();
            }
            break;
            case R.id.btn_comment_all: {
                // A top-level comment passes 0 as the third argument. A reply passes the target
                // comment's userId there instead.
                classifyDetailPresenter.courseCommentPicText(courseInforDetailBean.id, et_comment_input_all.getText().toString(), 0);
            }
            break;
            case R.id.share_image: {
                showShare();
            }
            break;
            case R.id.img_commit_homework: {
                //提交作业
                Intent intent = new Intent(this, CourseCatalogHomeWorkActivity.class);
                // addId is 0 and listId is this item's id. The bean goes to the homework screen
                // under the extra key "id".
                CommitBean bean = new CommitBean();
                bean.addId = 0;
                bean.listId = courseInforDetailBean.id;
                intent.putExtra("id", bean);
                startActivity(intent);
            }
            break;

        }
    }

    @Override
    public void onPriseClick(long id) {
        classifyDetailPresenter.coursePrisePicText(id);
    }

    @Override
    public void onDeleteClick(long id) {
        classifyDetailPresenter.courseDeleteCommentPicText(id);
    }

    /**
     * Called when a comment row is tapped. A user cannot reply to their own comment; for any other
     * comment, a reply dialog opens.
     */
    @Override
    public void onItemClickListener(final int position) {
        this.position = position;
        YiXiuUser user = AppApplication.getInstance().getUserInfo();
        // The user check fails when no user is logged in, so the reply dialog still opens in that
        // case.
        if (user != null && user.userId == goodsListAdapter.getList().get(position).userId) {
            showToast("不能回复自己");
        } else {
            et_comment_input_all.requestFocus();
            DialogUtils.getInstance().showScleDialog(this, new DialogUtils.CommentDialogInterface() {
                @Override
                public void commetClick(String conetnt) {
                    long rerpyId = goodsListAdapter.getList().get(position).replyUserId;
                    // The reply is sent against this item, with the tapped comment's author userId
                    // as the third argument. The position is read again when the dialog's send is
                    // clicked.
                    classifyDetailPresenter.courseCommentPicText(courseInforDetailBean.id, conetnt, goodsListAdapter.getList().get(position).userId);
                }
            });
        }
    }

    /**
     * 基本分享
     */
    private void showShare() {
        // Both menu items request the same share data. They differ only in the shareType stored,
        // and onShareEntitySuccess reads it once the presenter answers.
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
                                mSharePresenter.getShareData(courseInforDetailBean.id, "MoviePage");
                                break;
                            case R.id.circle:
                                shareType = 2;
                                mSharePresenter.getShareData(courseInforDetailBean.id, "MoviePage");
                                break;
                        }
                    }
                }).show();

    }

    @Override
    public void onError() {
    }

    // 分享
    @Override
    public void onShareEntitySuccess(ShareModel response) {
        showToast("正在分享...");
        // Any value other than 1, including the default 0, goes to the moments share.
        if (shareType == 1) {
            ShareThridManager.getInstance().wechatShare(response);
        } else {
            ShareThridManager.getInstance().WechatMomentsShare(response);
        }
    }

    //删除
    @Override
    public void courseDeleteShowProgressBar() {
        show("正在删除");
    }

    @Override
    public void courseDeleteHideProgressBar() {
        // The spinner closes after a one-second delay, and the detail is reloaded right away, so
        // the comment list and counts reflect the deletion.
        hide();
        // Reloading the detail also reloads the web page and, through getCourseInforDetailDate,
        // the comment list.
        classifyDetailPresenter.getCourseInformationDetail(id);
    }

    //提交评论
    @Override
    public void coursePictextCommentShow() {
        show("正在提交");
    }

    @Override
    public void coursePictextCommentHide() {
        hide();
        // The detail is reloaded after a comment so the new comment shows in the rebuilt list.
        classifyDetailPresenter.getCourseInformationDetail(id);
    }

    private void show(String text) {
        // Each call makes a new spinner and stores it in the inherited hud field, replacing any
        // earlier reference, so hide only dismisses the latest one.
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setDetailsLabel(text)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
    }

    private void hide() {
        // The Handler is bound to the calling thread's looper. The dismiss runs 1000 ms later and
        // is skipped if hud is null.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (hud != null) {
                    hud.dismiss();
                }
            }
        }, 1000);
    }
}
