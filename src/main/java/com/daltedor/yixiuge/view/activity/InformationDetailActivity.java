/*
 * Shows one information article: its id comes from the launching intent, the presenter fetches its
 * details, and getInforDetailBean fills the web view, the read, praise and comment counts, and a
 * comment list adapter. Presenter callbacks come back through the implemented view interfaces, and
 * after a posted comment, a deleted comment or result code 985 the detail is fetched again by the
 * same id. A layout listener swaps the bottom bar between an input mode and a browse mode as the
 * window height changes. Share menu taps record a share type and request share data, which
 * onShareEntitySuccess then passes to ShareThridManager.
 */
package com.daltedor.yixiuge.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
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
import com.daltedor.yixiuge.appdata.utils.SharePreferenceManager;
import com.daltedor.yixiuge.bean.InforDetailBean;
import com.daltedor.yixiuge.bean.NewsFragBean;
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
import com.daltedor.yixiuge.view.adapter.ClassifyCommetShowAdapter;
import com.daltedor.yixiuge.view.adapter.ClassifyImgPageAdapter;
import com.daltedor.yixiuge.view.component.bottomDialog.BottomDialog;
import com.daltedor.yixiuge.view.component.bottomDialog.Item;
import com.daltedor.yixiuge.view.component.bottomDialog.OnItemClickListener;
import com.daltedor.yixiuge.view.modledata.H5CommentView;
import com.daltedor.yixiuge.view.modledata.H5DeleteCommentView;
import com.daltedor.yixiuge.view.modledata.H5PriseView;
import com.daltedor.yixiuge.view.modledata.InforDetailView;
import com.jaeger.library.StatusBarUtil;
import com.kaopiz.kprogresshud.KProgressHUD;

import javax.inject.Inject;

public class InformationDetailActivity extends BaseActivity implements HasComponent<ClassifyDetailComponent>, InforDetailView
        ,ClassifyImgPageAdapter.OnPriseBackSuccess, H5PriseView, H5DeleteCommentView, ClassifyCommetShowAdapter.OnScrollClickInterface, View.OnClickListener, H5CommentView, IShareView {

    private WebView webView;
    private ImageButton imageButtonBack;
    private TextView title;
    private RecyclerView recyclerView;
    @Inject
    ClassifyDetailPresenter classifyDetailPresenter;
    /**
     * Article id from the "id" intent extra, or 0 when it is absent; every reload in this class
     * fetches by this value.
     */
    private long id;
    private ClassifyDetailComponent classifyDetailComponent;
    private ClassifyImgPageAdapter shoppingCartAdapter;
    private RelativeLayout relativeLayout;
    private String url;
    private TextView tv_praise_num;
    private long priseId;
    private InforDetailBean inforDetailBean;
    private ImageView iv_praise_num;
    private EditText et_comment_input_all;
    private RelativeLayout relativeLayoutAll;
    private Button btn_comment_all;
    private ImageView commnet_list;
    private ImageView share_image;
    private SimpleDraweeView titleImage;
    private InputMethodManager inputMethodManager;
    private ScrollView scrollView;
    private TextView readNumber;
    private ClassifyCommetShowAdapter goodsListAdapter;
    private int recyclerViewTop;
    /**
     * Top of bottomLine, captured in onWindowFocusChanged; commnet_list scrolls the ScrollView to
     * this offset.
     */
    private int lineTon;
    private View bottomLine;
    @Inject
    ShareDataPresenter mSharePresenter;
    private TextView tv_flag_number;
    private ImageView iv_praise_num_yes;
    /**
     * True when the next commnet_list tap should jump down to lineTon, false when it should go
     * back to the top.
     */
    private boolean flag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information_detail);
        // The id must be read before initializeInjector, because that method sends the detail
        // request at once.
        id = getIntent().getLongExtra("id", 0);
        initializeInjector();
        setupViews();
        setListeners();
        initData();

    }

    /**
     * Both components inject into this activity, so both presenters are set before
     * getInformationDetail and the setters below run; calling them before inject would find null
     * fields.
     */
    private void initializeInjector() {
        this.classifyDetailComponent = DaggerClassifyDetailComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule()).build();
        classifyDetailComponent.inject(this);

        DaggerShareDataComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build().inject(this);
        // The request goes out here, and setInfoDetailBeanView is called afterwards in
        // setListeners, both within onCreate.
        classifyDetailPresenter.getInformationDetail(id);
        classifyDetailPresenter.setH5CommentView(this);
        mSharePresenter.setiShareView(this);

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);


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
        relativeLayout = (RelativeLayout) findViewById(R.id.relv);
        imageButtonBack = (ImageButton) findViewById(R.id.imageButton_back);
        // JavaScript is turned on for the page loaded from the detail's url.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        tv_praise_num = (TextView) findViewById(R.id.tv_praise_num);
        et_comment_input_all = (EditText) findViewById(R.id.et_comment_input_all);
        btn_comment_all = (Button) findViewById(R.id.btn_comment_all);
        commnet_list = (ImageView) findViewById(R.id.commnet_list);
        share_image = (ImageView) findViewById(R.id.share_image);
        share_image.setOnClickListener(this);
        relativeLayoutAll = (RelativeLayout) findViewById(R.id.relvlayout);
        titleImage = (SimpleDraweeView) findViewById(R.id.img_comment_input_recoder_all);
        bottomLine = findViewById(R.id.line_bottom);
        readNumber = (TextView) findViewById(R.id.readNumber);
        iv_praise_num_yes = (ImageView) findViewById(R.id.iv_praise_num_yes);
        iv_praise_num = (ImageView) findViewById(R.id.iv_praise_num);



        iv_praise_num = (ImageView) findViewById(R.id.iv_praise_num);
        tv_flag_number = (TextView) findViewById(R.id.tv_flag_number);

    }

    @Override
    protected void initData() {
        title.setText("资讯详情");
        imageButtonBack.setOnClickListener(this);
        // A large gap between root and layout height means the soft keyboard is shown
        relativeLayoutAll.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // With a root height of 1920 and a layout height of 1100 the difference is 820,
                // which is over 100, so the input mode is shown; when the difference is 100 or
                // less the browse mode returns.
                int heightDiff = relativeLayoutAll.getRootView().getHeight() - relativeLayoutAll.getHeight();
                if (heightDiff > 100) {
                    titleImage.setVisibility(View.VISIBLE);
                    // The avatar is set only when a user object exists; otherwise the image view
                    // is shown without a new image.
                    YiXiuUser yiXiuUser = AppApplication.getInstance().getUserInfo();
                    if (yiXiuUser != null) {
                        titleImage.setImageURI(yiXiuUser.avatar);
                    }
                    btn_comment_all.setVisibility(View.VISIBLE);
                    commnet_list.setVisibility(View.GONE);
                    share_image.setVisibility(View.GONE);
                } else {
                    titleImage.setVisibility(View.GONE);
                    btn_comment_all.setVisibility(View.GONE);
                    commnet_list.setVisibility(View.VISIBLE);
                    share_image.setVisibility(View.VISIBLE);

                }
            }
        });
        commnet_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap scrolls to lineTon and clears flag, the second scrolls to 0 and
                // sets it again, and so on.
                if (flag) {
                    scrollView.smoothScrollTo(0, lineTon);
                    flag = false;
                } else {
                    scrollView.smoothScrollTo(0, 0);
                    flag = true;
                }
            }
        });

    }

    @Override
    protected void setListeners() {
        // The presenter gets this activity as the listener for detail, praise and delete results.
        classifyDetailPresenter.setInfoDetailBeanView(this);
        classifyDetailPresenter.setH5PriseView(this);
        classifyDetailPresenter.setH5DeleteCommentView(this);
        btn_comment_all.setOnClickListener(this);

    }

    @Override
    public ClassifyDetailComponent getComponent() {
        return classifyDetailComponent;
    }

    @Override
    public void getInforDetailBean(final InforDetailBean inforDetailBean) {
        this.inforDetailBean = inforDetailBean;

        LinearLayoutManager linearLayoutManager;
        linearLayoutManager = new LinearLayoutManager(this);
        goodsListAdapter = new ClassifyCommetShowAdapter(this, inforDetailBean);
        goodsListAdapter.setOnScrollClickListener(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setAdapter(goodsListAdapter);
        webView.loadUrl(inforDetailBean.url);
        relativeLayout.setVisibility(View.VISIBLE);
        readNumber.setText("阅读 " + inforDetailBean.readNumber);
        tv_praise_num.setText("" + inforDetailBean.praiseNumber);
        tv_flag_number.setText(inforDetailBean.commentNumber);
        // Praise state is kept in this local object, which the click listener captures, so it
        // starts over on each reload.
        final NewsFragBean data = new NewsFragBean();
        if (!data.hasPraised) {
            iv_praise_num_yes.setVisibility(View.INVISIBLE);
            iv_praise_num.setVisibility(View.VISIBLE);
        } else {
            iv_praise_num_yes.setVisibility(View.VISIBLE);
            iv_praise_num.setVisibility(View.INVISIBLE);

        }
        iv_praise_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!data.hasPraised) {
                    classifyDetailPresenter.getPriseInformationDetail(inforDetailBean.id);
                    iv_praise_num_yes.setVisibility(View.VISIBLE);
                    iv_praise_num.setVisibility(View.INVISIBLE);
                    // The count is shown locally without waiting for the server: a praiseNumber of
                    // "12" becomes 13; a value that is not an integer makes parseInt throw
                    // NumberFormatException.
                    tv_praise_num.setText("" + (Integer.parseInt(inforDetailBean.praiseNumber) + 1));
                    // After this flag is set, further taps do nothing until the next reload.
                    data.hasPraised = true;
                }
            }
        });


        if (inforDetailBean != null) {
            tv_praise_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A stored userId of 0 is taken as no logged-in user and opens LoginActivity;
                    // any other id does nothing.
                    long UserId = SharePreferenceManager.getUserInfo(AppApplication.getInstance()).userId;
                    if (UserId == 0) {
                        Intent intent = new Intent(InformationDetailActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }


                }
            });
        }


    }

    @Override
    public void h5CommentView() {
        showToast("留言成功");
        classifyDetailPresenter.getInformationDetail(id);
    }

    @Override
    public void showProgressBarNew() {

        // The HUD goes into the inherited hud field, which the delayed dismissals below capture.
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
    }

    @Override
    public void dissMissProgressBarNew() {
        // The comment dialog closes at once. The HUD held now closes 1000 ms later.
        DialogUtils.getInstance().disMissDialog();
        final Handler handler = new Handler();
        // The HUD is captured now, so if a newer HUD replaces hud within the 1000 ms delay, this
        // runnable closes only the older one.
        final KProgressHUD current = hud;

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (current != null) {
                    current.dismiss();
                }
            }
        }, 1000);
    }

    @Override
    public void showProgressBar() {
        showLoadingDialog("");
    }

    @Override
    public void dissMissProgressBra() {
        hiddenLoadingDialog();
    }

    @Override
    public void onBackSuccess(long id) {
        classifyDetailPresenter.priseForInforDetail(id);
    }

    //删除 评论
    @Override
    public void onBackSuccessDelete(long id) {
        classifyDetailPresenter.deleteOneselfComment(id);
    }

    @Override
    public void onShowProgressBar() {

    }

    @Override
    public void dissMissProgressBar() {

    }

    @Override
    public void deleteCommentView() {
        classifyDetailPresenter.getInformationDetail(id);
    }

    @Override
    public void showDeleteProgressBar() {
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();

    }


    @Override
    public void dissDeleteMissProgressBar() {
        final Handler handler = new Handler();
        final KProgressHUD current = hud;

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (current != null) {
                    current.dismiss();
                }

            }
        }, 1000);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 985 causes a reload; any other result leaves the page as it is.
        if (resultCode == 985) {
            classifyDetailPresenter.getInformationDetail(id);
        }
    }

    @Override
    public void onPriseScrollClick(long id) {
        classifyDetailPresenter.priseForInforDetail(id);

    }

    @Override
    public void onDeleteScrollClick(long id) {
        classifyDetailPresenter.deleteOneselfComment(id);
    }

    @Override
    public void onItemClickListener(final int position) {

        //点击评论
        et_comment_input_all.requestFocus();
        YiXiuUser curUser = AppApplication.getInstance().getUserInfo();
        // Users who are not logged in go to LoginActivity and no dialog is shown.
        if (curUser == null) {
            startActivity(new Intent(InformationDetailActivity.this, LoginActivity.class));
            return;
        }
        long curId = curUser.userId;
        // Replying to one's own comment is blocked with a toast.
        if (curId == inforDetailBean.commentListBeen.get(position).userId) {
            showToast("不能评论自己");
        } else {
            DialogUtils.getInstance().showScleDialog(this, new DialogUtils.CommentDialogInterface() {
                @Override
                public void commetClick(String conetnt) {
                    classifyDetailPresenter.priseResquest(inforDetailBean.id, conetnt, inforDetailBean.commentListBeen.get(position).userId);
                }
            });


        }
    }

    /**
     * View tops are only known after layout, so they are read when the window gains focus; before
     * that getTop would give 0.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        recyclerViewTop = recyclerView.getTop() + 160;

        lineTon = bottomLine.getTop();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_comment_all:
                // Posts a comment with 0 as the third argument, whereas replies in
                // onItemClickListener pass the target author's id; empty text shows a toast, and
                // nothing is sent before the detail has loaded.
                String edtexString = et_comment_input_all.getText().toString();
                if (!TextUtils.isEmpty(edtexString)) {
                    if (inforDetailBean != null) {
                        classifyDetailPresenter.priseResquest(inforDetailBean.id, edtexString, 0);
                    }
                } else {
                    showToast("请输入内容");
                }

                break;

            case R.id.imageButton_back:
                finish();
                break;

            case R.id.share_image:
                showShare();
                break;

        }


    }

    /**
     * Each menu item stores a shareType and asks for "Info" share data for this article; the share
     * itself starts when onShareEntitySuccess receives the result.
     */
    private void showShare() {
        new BottomDialog(this)
                .title("分享到")
                .layout(1)
                .orientation(1)
                .inflateMenu(R.menu.menu_share, new OnItemClickListener() {

                    @Override
                    public void click(Item item) {
                        // Taps made before the detail has loaded are ignored.
                        if (inforDetailBean == null) {
                            return;
                        }
                        switch (item.getId()) {

                            case R.id.circle:
                                shareType = 2;
                                mSharePresenter.getShareData(inforDetailBean.id, "Info");
                                break;

                            case R.id.friend:
                                shareType = 1;
                                mSharePresenter.getShareData(inforDetailBean.id, "Info");

                                break;
                            default:
                                break;
                        }

                    }
                })
                .show();
    }

    /**
     * 1 for the friend item, 2 for the circle item, 0 before any choice.
     */
    private int shareType;

    @Override
    public void onShareEntitySuccess(ShareModel response) {
        showToast("正在分享...");
        // Only a value of 1 calls wechatShare; 2, or any other value, calls WechatMomentsShare.
        if (shareType == 1) {
            ShareThridManager.getInstance().wechatShare(response);
        } else {
            ShareThridManager.getInstance().WechatMomentsShare(response);
        }
    }

    @Override
    public void onError() {

    }


}
