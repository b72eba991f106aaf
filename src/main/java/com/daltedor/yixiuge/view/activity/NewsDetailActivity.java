/*
 * Shows one news item, passed in the intent extra "bean", in a pull-to-refresh list with a comment
 * box underneath. A logged-in user can comment, reply to a commenter, like comments, follow, share
 * and delete the item. In onCreate, three Dagger components inject three presenters before any of
 * them is used. setupTopBar then makes the activity the view of the detail and share presenters,
 * so their results come back through the NewsDetailView and IShareView methods. replyUserId links
 * a tapped comment row to the next comment sent, and shareType links the chosen share entry to
 * onShareEntitySuccess. A successful delete arrives through EventBus and closes the page.
 */
package com.daltedor.yixiuge.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.DynamicRelatedBean;
import com.daltedor.yixiuge.bean.EventsBean;
import com.daltedor.yixiuge.bean.NewsFragBean;
import com.daltedor.yixiuge.bean.PaittingDetailBean;
import com.daltedor.yixiuge.bean.PostCommentBean;
import com.daltedor.yixiuge.internal.components.DaggerFollowComponent;
import com.daltedor.yixiuge.internal.components.DaggerProductionDetailComponent;
import com.daltedor.yixiuge.internal.components.DaggerShareDataComponent;
import com.daltedor.yixiuge.manager.ShareThridManager;
import com.daltedor.yixiuge.presenter.DynamicDetailPresenter;
import com.daltedor.yixiuge.presenter.FollowPresenter;
import com.daltedor.yixiuge.presenter.ShareDataPresenter;
import com.daltedor.yixiuge.share.model.ShareModel;
import com.daltedor.yixiuge.share.view.IShareView;
import com.daltedor.yixiuge.utils.CustomToast;
import com.daltedor.yixiuge.view.adapter.NewsDetailAdapter;
import com.daltedor.yixiuge.view.component.AutoLoadListView;
import com.daltedor.yixiuge.view.component.BottomPopWindow;
import com.daltedor.yixiuge.view.component.bottomDialog.BottomDialog;
import com.daltedor.yixiuge.view.component.bottomDialog.Item;
import com.daltedor.yixiuge.view.component.bottomDialog.OnItemClickListener;
import com.daltedor.yixiuge.view.modledata.NewsDetailView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 新闻详情
 */

public class NewsDetailActivity extends BaseActivity implements NewsDetailView, IShareView, AutoLoadListView.IonLoadMore, AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, NewsDetailAdapter.IDynamicDetail {

    @Inject
    DynamicDetailPresenter mPresenter;
    @Inject
    ShareDataPresenter mSharePresenter;
    @Inject
    FollowPresenter mFollowPresenter;
    @Bind(R.id.newsDetailListView)
    AutoLoadListView autoLoadListView;
    @Bind(R.id.news_detail_swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.tv_title)
    TextView titleText;
    @Bind(R.id.root)
    View layout;
    @Bind(R.id.btn_comment)
    Button btn_comment;
    @Bind(R.id.img_comment_input_recoder)
    SimpleDraweeView img_comment_input_recoder;
    @Bind(R.id.et_comment_input)
    EditText et_comment_input;
    private NewsDetailAdapter mAdapter = null;
    private Handler handler = new Handler();
    /**
     * Starts as an empty bean so that answer.id can be read even when no "bean" extra was given.
     * setupViews replaces it with the passed bean when there is one.
     */
    private NewsFragBean answer = new NewsFragBean();
    /**
     * Set to 1 by the friend menu entry and to 2 by the circle entry in showShare, and read by
     * onShareEntitySuccess to choose the share target.
     */
    int shareType;
    List<PostCommentBean> commentBeanList = new ArrayList<>();
    /**
     * User id that the next comment replies to, with 0 meaning a plain comment. onItemClick sets
     * it and every send click resets it.
     */
    long replyUserId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_detail_activity);
        ButterKnife.bind(this);
        // 注册EventBus
        EventBus.getDefault().register(this);
        // Injection runs before setupTopBar, whose first lines use mPresenter and mSharePresenter.
        initializeInjector();
        setTranslucentStatus(true);
        setupTopBar();
        setupViews();
        initData();
        setListeners();
    }

    private void initializeInjector() {
        DaggerProductionDetailComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build().inject(this);
        DaggerShareDataComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build().inject(this);
        DaggerFollowComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build().inject(this);
    }

    @Override
    protected void setupTopBar() {

        mPresenter.setNewsDetailView(this);
        mSharePresenter.setiShareView(this);
        titleText.setText(R.string.production_detail);
        setStatusBarBackGroundColor(R.color.status_color);
    }

    @Override
    protected void setupViews() {
        // The avatar next to the input is set only when the logged-in user's info has a non-empty
        // avatar URL. Otherwise the view keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(AppApplication.getInstance().getUserInfo().avatar))
            img_comment_input_recoder.setImageURI(Uri.parse(AppApplication.getInstance().getUserInfo().avatar));
        mAdapter = new NewsDetailAdapter(this, this);
        // This local variable shadows the field. It is copied into the field only when the extra
        // is present, so without it the field keeps its empty bean.
        NewsFragBean answer = (NewsFragBean) getIntent().getSerializableExtra("bean");
        boolean isEdit = getIntent().getBooleanExtra("openEdit", false);
        //采想详情页面的编辑框是否要弹出来
        if (isEdit) {
            // With "openEdit" true, the keyboard opens on the comment box as soon as the page is
            // built.
            showSoftInput(et_comment_input);
        }
        if (answer != null) {
            this.answer = answer;
            mAdapter.setData(answer);
        }

        autoLoadListView.setOnLoadMoreListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        // 页面不满一页不加载下一页
        autoLoadListView.setNoJoinPageCount(1);
        // 设置每页的数量
        autoLoadListView.setPageSize(10);
        autoLoadListView.setAdapter(mAdapter);
        autoLoadListView.setOnItemClickListener(this);
    }



    @OnClick({R.id.btn_comment, R.id.rl_back})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_comment:
                // A user who is not logged in is stopped here, so nothing is sent and replyUserId
                // is left as it is.
                if(!checkUserLogin())return;
                // Empty input sends nothing. replyUserId is still cleared below, so any pending
                // reply target is dropped in both cases.
                if (!TextUtils.isEmpty(et_comment_input.getText().toString())) {
                    mPresenter.sendMyComment(0, 0, et_comment_input.getText().toString(), answer.id, replyUserId);
                }
                replyUserId = 0;
                break;
        }

    }

    private String getCommentText(String userName, String content) {
        return "回复" + "<font color='#507daf'>@" + userName + "</font>" + content;
    }

    /**
     * Both menu entries request the same share data for this item with the type "Dynamic". They
     * differ only in shareType, which picks the target once onShareEntitySuccess receives the
     * data.
     */
    private void showShare() {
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
                                mSharePresenter.getShareData(answer.id, "Dynamic");
                                break;
                            case R.id.circle:
                                shareType = 2;
                                mSharePresenter.getShareData(answer.id, "Dynamic");
                                break;
                        }
                    }
                }).show();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListeners() {
        // The watcher changes the send button's appearance whenever the comment text changes.
        et_comment_input.addTextChangedListener(textWatcher2);
    }

    @Override
    public void renderCommentList(List<PostCommentBean> data, Integer total) {

    }

    @Override
    public void renderDynamicData(boolean isNext, List<DynamicRelatedBean> data, float rate) {

    }

    @Override
    public void sendCommentSuccess(PostCommentBean commentBean) {
        showToast("评论成功");
        // Clearing the input also fires the watcher, so the button switches back to its empty-text
        // colour.
        et_comment_input.setText(null);
    }

    @Override
    public void showToast(String text) {
        CustomToast.showToast(this, text, Toast.LENGTH_SHORT);
    }

    @Override
    public void sendPraiseSuccess(int commentId) {
        // A commentId of -1 calls onRefresh, which here only stops the swipe spinner.
        if (commentId == -1) onRefresh();
        showToast("赞成功");
    }

    @Override
    public void sendPraiseFail(String msg) {
        if (!TextUtils.isEmpty(msg)) showToast(msg);
    }

    private TextWatcher textWatcher2 = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Uses one text colour for an empty input and another once there is text. The button
            // is made visible after every change either way.
            if (TextUtils.isEmpty(et_comment_input.getText().toString())) {

                btn_comment.setTextColor(0xFF999999);
            } else {

                btn_comment.setTextColor(0xFFff8400);
            }
            btn_comment.setVisibility(View.VISIBLE);
        }
    };

    @Override
    public void renderPageByData(NewsFragBean data, boolean isNext) {
        mAdapter.setData(data);
    }

    @Override
    public void renderPaittingData(PaittingDetailBean paittingDetailBean, boolean isNext) {
    }

    @Override
    public void onLoadMore() {
        mAdapter.getCount();

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Position 0 is skipped, and comments are read at position - 1. Tapping position 3 uses
        // adapter item 2: its userId becomes the reply target and its nickname fills the hint.
        if (position == 0) return;
        showSoftInput(et_comment_input);
        replyUserId = mAdapter.getItem(position - 1).userId;
        et_comment_input.setHint("回复 " + mAdapter.getItem(position - 1).nickname);
    }

    @Override
    public void showRefreshBar() {
        // The swipe spinner is stopped at once, and the loading dialog takes its place until
        // stopRefreshBar hides it.
        swipeRefreshLayout.setRefreshing(false);
        showLoadingDialog("");
    }

    @Override
    public void stopRefreshBar() {
        hiddenLoadingDialog();
    }

    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * 采想详情页的删除单个采想
     *
     * @param articleId
     */
    @Override
    public void onDeleteDynamic(long articleId) {
        showPopFormBottom(articleId);
    }

    @Override
    public void onCommentPraiseIconClicked(long commentId, int status) {
        if(!checkUserLogin())return;
        // A status of -1 sends type 1 and any other status sends type 2. The status itself is
        // passed along as well.
        if (status == -1) {
            mPresenter.sendPraise(commentId, 1, status);

        } else {
            mPresenter.sendPraise(commentId, 2, status);
        }
    }

    @Override
    public void onShareIconClicked(long articleId, int status) {
        showShare();
    }

    @Override
    public void onCommentIconClicked(long articleId, int status) {
        // The keyboard opens only for a logged-in user.
        if(checkUserLogin())
        showSoftInput(et_comment_input);
    }

    @Override
    public void onImageGridClicked(ArrayList<String> urls) {
        // Opens the image viewer on the given URLs with "edit" false.
        Intent intent = new Intent(this, ImagesDetailActivity.class);
        intent.putStringArrayListExtra("images", urls);
        intent.putExtra("edit", false);
        startActivity(intent);
    }

    @Override
    public void onFollowIconClicked(boolean isCurrentUser, long userId) {
        mFollowPresenter.doFollowFrinds(0, isCurrentUser, userId);
    }

    @Override
    public void onShareEntitySuccess(ShareModel response) {
        showToast("分享数据");
        // Any shareType other than 1 takes the moments path. This includes the starting value 0.
        if (shareType == 1) {
            ShareThridManager.getInstance().wechatShare(response);
        } else {
            ShareThridManager.getInstance().WechatMomentsShare(response);
        }
    }

    @Override
    public void onError() {

    }

    /**
     * Inflates the bottom confirm layout and gives it, together with the root view, to
     * BottomPopWindow. Cancel only dismisses the window. Delete asks the presenter to delete the
     * item and then dismisses. The page closes only when deleteSuccess later receives a successful
     * result.
     */
    public void showPopFormBottom(final long articleId) {
        View view = LayoutInflater.from(this)
                .inflate(R.layout.popwindow_bottom_layout, null);
        final BottomPopWindow popWindow = new BottomPopWindow(this,
                layout, view);
        TextView textView = (TextView) view.findViewById(R.id.tv_pop_tips);
        TextView tv_pop_delete = (TextView) view.findViewById(R.id.tv_pop_delete);
        TextView tv_pop_cancel = (TextView) view.findViewById(R.id.tv_pop_cancel);
        tv_pop_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });
        tv_pop_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.deleteDynamic(articleId);
                popWindow.dismiss();
            }
        });
    }

    /**
     * Receives the delete result posted by the presenter, and only a successful delete of the
     * dynamic closes the page. No thread mode is given, so it runs on the posting thread.
     */
    @Subscribe
    public void deleteSuccess(EventsBean eventsBean) {
        if (eventsBean.eventsType == 0 && eventsBean.resultFlag) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so deleteSuccess is no longer delivered once the
        // activity is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
