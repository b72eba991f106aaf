/*
 * Shows one posted dynamic as a list of comments built from the detail response, with a two-column
 * grid of related items below it, and an input bar for text comments and, for users whose type is
 * not 0, voice comments. onCreate binds the views, registers on the EventBus and injects three
 * presenters, and then setupTopBar sets this activity as their callback target before initData
 * asks for the detail. That order matters because presenter results come back through the
 * NewsDetailView and IShareView methods here. renderPaittingData creates the comment adapter, so
 * the comment callbacks that use mcommentAdatper depend on the detail having arrived. Sending,
 * praising, following, sharing and deleting all go through the presenters, and deleteSuccess takes
 * delete results as EventsBean objects from the EventBus.
 */
package com.daltedor.yixiuge.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.DynamicRelatedBean;
import com.daltedor.yixiuge.bean.EventsBean;
import com.daltedor.yixiuge.bean.NewsFragBean;
import com.daltedor.yixiuge.bean.PaittingDetailBean;
import com.daltedor.yixiuge.bean.PostCommentBean;
import com.daltedor.yixiuge.bean.PostPraiseBean;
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
import com.daltedor.yixiuge.view.adapter.HomeNewsListAdapter;
import com.daltedor.yixiuge.view.adapter.PaittingDetailCommentAdatper;
import com.daltedor.yixiuge.view.adapter.baseadapter.OnItemClickListeners;
import com.daltedor.yixiuge.view.adapter.baseadapter.OnLoadMoreListener;
import com.daltedor.yixiuge.view.adapter.baseadapter.ViewHolder;
import com.daltedor.yixiuge.view.component.AudioPlayItem;
import com.daltedor.yixiuge.view.component.BottomPopWindow;
import com.daltedor.yixiuge.view.component.bottomDialog.BottomDialog;
import com.daltedor.yixiuge.view.component.bottomDialog.Item;
import com.daltedor.yixiuge.view.component.bottomDialog.OnItemClickListener;
import com.daltedor.yixiuge.view.component.recorder.RecordPopWindow;
import com.daltedor.yixiuge.view.modledata.FollowView;
import com.daltedor.yixiuge.view.modledata.NewsDetailView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The activity implements the callback interfaces of the presenters and of both adapters, and
 * passes itself to the adapters as their listener, so every result and row action is handled on
 * this one screen.
 */
public class PaittingDetailActivity extends BaseActivity implements NewsDetailView, IShareView, PaittingDetailCommentAdatper.IPaitDetailComment,FollowView,HomeNewsListAdapter.IPraiseListener {
    @Inject
    DynamicDetailPresenter mPresenter;
    @Inject
    ShareDataPresenter mSharePresenter;
    @Inject
    FollowPresenter mFollowPresenter;
    @Bind(R.id.recyclerView_comment)
    RecyclerView mRecyclerView;
    @Bind(R.id.recyclerView_news)
    RecyclerView mRecyclerViewNews;
    @Bind(R.id.tv_title)
    TextView titleText;

    /**
     * Created in setupViews with an empty list but attached to mRecyclerViewNews only in
     * renderPaittingData, so the grid gets an adapter only once the detail has loaded.
     */
    HomeNewsListAdapter newsListAdapter = null;
    @Bind(R.id.root)
    View layout;
    @Bind(R.id.btn_comment)
    Button btn_comment;
    @Bind(R.id.et_comment_input)
    EditText et_comment_input;
    @Bind(R.id.ll_input_comment)
    LinearLayout ll_input_comment;
    @Bind(R.id.img_comment_input_recoder)
    SimpleDraweeView img_comment_input_recoder;
    View mHeaderView;
    private Handler handler = new Handler();
    /**
     * Holds the latest recorder popup. sendCommentSuccess uses it to delete the recorded file and
     * close the popup, and it stays non-null after the first recording.
     */
    private RecordPopWindow mPop;
    PaittingDetailCommentAdatper mcommentAdatper;
    List<PostCommentBean> commentBeanList = new ArrayList<>();
    /**
     * Comment board id taken from the detail and replaced by each renderCommentList.
     */
    Integer bordId;
    /**
     * Paging value for related items. It is set from the detail, replaced by each
     * renderDynamicData, and passed to the next getDynamicRelatedList call.
     */
    float relatedValue;
    private String filePath;
    /**
     * Set by the share menu before share data is requested; onShareEntitySuccess calls wechatShare
     * for 1 and WechatMomentsShare for any other value.
     */
    int shareType;
    long id;
    long userId;
    /**
     * User being replied to, with 0 for a plain comment. onCommentReplyClicked sets it, and it
     * goes back to 0 after each send so the next comment is not a reply.
     */
    long replyUserId = 0;
    /**
     * The layout's original hint, saved in setupViews so that resetReplyInput can restore it after
     * a reply hint has replaced it.
     */
    CharSequence defaultHint;
    /**
     * True while the input bar shows the recorder icon and a tap on it opens the recorder; false
     * while it shows the user's avatar, and then the tap does nothing.
     */
    boolean isTeacher = false;
    AudioPlayItem mAudioItem;
    /**
     * Request codes that onRequestPermissionsResult matches on.
     */
    public static final int REQUEST_PERMISSION_STORAGE = 1;
    public static final int REQUEST_PERMISSION_CAMERA = 2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order is fixed: the setup methods read bound views, setupTopBar calls the injected
        // presenters, and setupViews reads id from the intent before initData sends it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paitting_detail_activity);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initializeInjector();
        setTranslucentStatus(true);
        setupTopBar();
        setupViews();
        initData();
        setListeners();
    }

    /**
     * Builds three components from the same application component and activity module and injects
     * this activity with each one; the presenter fields filled in here are used right away by
     * setupTopBar.
     */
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
        // Only the detail and share presenters get their callback target here; the follow
        // presenter gets it in onFollowIconClicked, on each follow tap.
        mPresenter.setNewsDetailView(this);
        mSharePresenter.setiShareView(this);
        titleText.setText(R.string.production_detail);
        setStatusBarBackGroundColor(R.color.status_color);
    }

    @Override
    protected void setupViews() {
        // Type 0 shows the user's avatar instead of the recorder icon when an avatar exists, and
        // isTeacher stays false. Any other type shows the recorder icon and turns recording on.
        if (AppApplication.getInstance().getUserInfo().type == 0) {
            if (!TextUtils.isEmpty(AppApplication.getInstance().getUserInfo().avatar)) {
                img_comment_input_recoder.setImageURI(Uri.parse(AppApplication.getInstance().getUserInfo().avatar));
                isTeacher = false;
            }
        } else {
            img_comment_input_recoder.setImageDrawable(getResources().getDrawable(R.drawable.work_detail_recoder));
            isTeacher = true;
        }
        // Both ids fall back to 0 when the extra is missing, and initData would then ask for id 0.
        id = getIntent().getLongExtra("id", 0);
        userId = getIntent().getLongExtra("userId", 0);
        defaultHint = et_comment_input.getHint();
        // openEdit lets the caller open the screen with the keyboard already up on the comment
        // input.
        boolean isEdit = getIntent().getBooleanExtra("openEdit", false);
        if (isEdit) {
            showSoftInput(et_comment_input);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is off so that this list does not handle scroll gestures itself.
        mRecyclerView.setNestedScrollingEnabled(false);
        newsListAdapter = new HomeNewsListAdapter(this, new ArrayList<DynamicRelatedBean>(), this);
        newsListAdapter.setLoadingView(R.layout.loadmore_default_footer);
        newsListAdapter.setOnItemClickListener(new OnItemClickListeners<DynamicRelatedBean>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, DynamicRelatedBean girlItemData, int position) {

            }
        });
        // Reaching the end of the related grid asks for the next page. initHomePageData sends the
        // stored relatedValue, and the page comes back in renderDynamicData.
        newsListAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean isReload) {
                initHomePageData(true, id);
            }
        });
        // Two vertical columns, with items of different heights staggered between them.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        mRecyclerViewNews.setLayoutManager(staggeredGridLayoutManager);
        mRecyclerViewNews.setItemAnimator(new DefaultItemAnimator());
        mRecyclerViewNews.setNestedScrollingEnabled(false);

    }


    /**
     * One handler serves the back area, the send button and the recorder icon, and it picks the
     * action by view id.
     */
    @OnClick({R.id.btn_comment, R.id.img_comment_input_recoder, R.id.rl_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_comment:
                if (!checkUserLogin()) {
                    return;
                }
                String content = et_comment_input.getText().toString();
                // An empty input is rejected with a toast before any request is made.
                if (TextUtils.isEmpty(content)) {
                    showToast("评论内容不能为空");
                    return;
                }
                // The leading 0, 0 sends a text comment with no duration. The recorder path sends
                // 1, the recorded seconds and the file path instead.
                mPresenter.sendMyComment(0, 0, content, id, replyUserId);
                // The reply target and hint are cleared as soon as the request goes out, not when
                // it succeeds.
                replyUserId = 0;
                resetReplyInput();
                break;
            case R.id.img_comment_input_recoder:
                // Acts only when isTeacher is set. For type 0 users, or while a reply is in
                // progress, the tap does nothing.
                if (isTeacher) {
                    // On API 23 and above both storage permissions must already be granted;
                    // otherwise they are requested and the popup opens from
                    // onRequestPermissionsResult. Older versions grant them at install time.
                    if (Build.VERSION.SDK_INT >= 23) {
                        int checkWRITE_EXTERNAL_STORAGE = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        int checkREAD_EXTERNAL_STORAGE = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
                        if (checkWRITE_EXTERNAL_STORAGE == PackageManager.PERMISSION_GRANTED && checkREAD_EXTERNAL_STORAGE == PackageManager.PERMISSION_GRANTED ) {
                            showRecordPop();
                        } else {
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSION_STORAGE);
                        }
                    } else {
                        showRecordPop();
                    }
                }
                break;
        }
    }

    private void setEmojiToTextView() {
        int unicodeJoy = 0x1F602;
        String emojiString = getEmojiStringByUnicode(unicodeJoy);
    }

    private String getEmojiStringByUnicode(int unicode) {
        return new String(Character.toChars(unicode));
    }

    /**
     * Each call creates a new popup anchored on the root view and replaces mPop. Its listener
     * handles cancel by deleting the recording, and send by posting the recording as a voice
     * comment.
     */
    private void showRecordPop() {
        mPop = new RecordPopWindow(this, layout);
        mPop.setOnPopItemClickListener(new RecordPopWindow.OnPopItemClickListener() {
            @Override
            public void setOnPopItemClick(View v, int seconds, String recordPath) {
                switch (v.getId()) {
                    case R.id.rl_recoder_cancel:
                        if (mPop != null) {
                            ll_input_comment.setVisibility(View.VISIBLE);
                        }
                        mPop.dismiss();
                        // Cancelling throws away the recorded file.
                        mPop.deleteFile(recordPath);
                        break;
                    case R.id.rl_recoder_send:
                        filePath = recordPath;
                        // An empty path means no recording file was made; a toast is shown and the
                        // popup stays open.
                        if (TextUtils.isEmpty(filePath)) {
                            showToast("创建录音文件失败");
                        } else {
                            mPresenter.sendMyComment(1, seconds, filePath, id, replyUserId);
                            replyUserId = 0;
                            resetReplyInput();
                            // The file is left in place here; sendCommentSuccess deletes it
                            // through mPop once the comment is accepted.
                            mPop.dismiss();
                        }
                        break;
                }

            }
        });

    }

    /**
     * Restores the default hint and, for users whose type is not 0, the recorder icon that
     * onCommentReplyClicked had replaced with the avatar; type 0 users keep the avatar.
     */
    private void resetReplyInput() {
        et_comment_input.setHint(defaultHint);
        if (AppApplication.getInstance().getUserInfo().type != 0) {
            img_comment_input_recoder.setImageDrawable(getResources().getDrawable(R.drawable.work_detail_recoder));
            isTeacher = true;
        }
    }

    private String getCommentText(String userName, String content) {
        return "回复" + "<font color='#507daf'>@" + userName + "</font>" + content;
    }

    /**
     * Both menu entries request the same share data for this dynamic. Only shareType differs, and
     * onShareEntitySuccess uses it to choose where the share goes.
     */
    private void showShare() {
        new BottomDialog(PaittingDetailActivity.this)
                .title("分享到")
                .layout(1)
                .orientation(1)
                .inflateMenu(R.menu.menu_share, new OnItemClickListener() {
                    @Override
                    public void click(Item item) {
                        switch (item.getId()) {
                            case R.id.friend:
                                shareType = 1;
                                mSharePresenter.getShareData(id, "Dynamic");
                                break;
                            case R.id.circle:
                                shareType = 2;
                                mSharePresenter.getShareData(id, "Dynamic");
                                break;
                        }

                    }
                }).show();
    }
    private void initHomePageData(boolean ref, long id) {
        // Opens the loading dialog, which renderDynamicData closes when the related page arrives.
        showRefreshBar();
        mPresenter.getDynamicRelatedList(ref, id, relatedValue);
    }

    @Override
    protected void initData() {
        // Needs id, which setupViews has already read from the intent.
        mPresenter.getdynamicDetailInfo(id, false);

    }


    @Override
    protected void setListeners() {
        // The watcher recolours the send button whenever the input changes.
        et_comment_input.addTextChangedListener(textWatcher2);
    }

    @Override
    public void renderCommentList(List<PostCommentBean> list, Integer bordId) {
        // Replaces the adapter's comments and keeps the board id. The adapter must already exist,
        // so this relies on renderPaittingData having run.
        this.bordId = bordId;
        mcommentAdatper.setCommentList(list, bordId);
    }

    @Override
    public void renderDynamicData(boolean isLoadMore, List<DynamicRelatedBean> listData, float relatedValue) {
        stopRefreshBar();
        // An empty page puts the end footer on the grid; otherwise the items are appended.
        // relatedValue is stored in both cases for the next request.
        if (listData.size() == 0) {
            newsListAdapter.setLoadEndView(R.layout.loadmore_end_footer);
        } else {
            newsListAdapter.setLoadMoreData(listData);
        }
        this.relatedValue = relatedValue;
    }

    @Override
    public void sendCommentSuccess(PostCommentBean bean) {
        // Calls getGolds(2), then setText(null) empties the input, which also runs the text
        // watcher and turns the send button grey, and the adapter inserts the returned comment.
        mPresenter.getGolds(2);
        showToast("评论成功");
        et_comment_input.setText(null);
        mcommentAdatper.updateComment(bean);
        // When a recorder popup exists, its recorded file is deleted and the popup is closed.
        if (mPop != null) {
            mPop.deleteFile(filePath);
            mPop.dismiss();
        }

    }

    @Override
    public void showToast(String string) {
        CustomToast.showToast(this, string, Toast.LENGTH_SHORT);
    }

    @Override
    public void sendPraiseSuccess(int priaseTyep) {
        // Type 1 adds the current user's avatar and id to the adapter's praise list; other types
        // only show the toast.
        if (priaseTyep == 1) {
            PostPraiseBean praiseBean = new PostPraiseBean();
            praiseBean.avatar = AppApplication.getInstance().getUserInfo().avatar;
            praiseBean.userId = AppApplication.getInstance().getUserInfo().userId;
            mcommentAdatper.updatePraiseList(praiseBean);

        }
        showToast("赞成功");
    }

    @Override
    public void sendPraiseFail(String message) {
        // An empty or null failure message shows no toast.
        if (!TextUtils.isEmpty(message)) {
            showToast(message);
        }
    }

    @Override
    public void renderPageByData(NewsFragBean newsFragBean, boolean isLoadMore) {

    }

    @Override
    public void renderPaittingData(PaittingDetailBean paittingDetailBean, boolean isLoadMore) {
        // Takes the paging state from the detail and builds a new comment adapter each time the
        // detail arrives.
        bordId = paittingDetailBean.borderId;
        relatedValue = paittingDetailBean.relatedValue;
        mcommentAdatper = new PaittingDetailCommentAdatper(this, paittingDetailBean, this);
        mRecyclerView.setAdapter(mcommentAdatper);

        // The related adapter is attached here, not in setupViews. For a load-more reply
        // relatedList is appended, or the end footer is shown if it is empty; otherwise
        // relatedList replaces the adapter's data.
        mRecyclerViewNews.setAdapter(newsListAdapter);
        if (isLoadMore) {
            if (paittingDetailBean.relatedList.size() == 0) {
                newsListAdapter.setLoadEndView(R.layout.loadmore_end_footer);
            } else {
                newsListAdapter.setLoadMoreData(paittingDetailBean.relatedList);
            }
        } else {
            newsListAdapter.setNewData(paittingDetailBean.relatedList);
        }

    }


    @Override
    public void showRefreshBar() {

        showLoadingDialog("");
    }

    @Override
    public void stopRefreshBar() {
        hiddenLoadingDialog();
    }

    @Override
    public void onCommentAudioPlay(PaittingDetailCommentAdatper.BankCartShowViewHolder commentViewHolder) {
        if (mAudioItem != null) {
            mAudioItem = null;
        }
        // The audio view comes from the tapped row's holder and starts playing; mAudioItem keeps
        // only the most recent one.
        mAudioItem = (AudioPlayItem) commentViewHolder.getView(R.id.audio_item);
        mAudioItem.startPlay();
    }

    @Override
    public void onDeleteDynamic(long id) {
        showPopFormBottom(id);
    }

    @Override
    public void onCommentPraiseIconClicked(long id, int position) {
        if (!checkUserLogin()) {
            return;
        }
        // Position -1 sends praise type 1, and any real row position sends type 2.
        if (position == -1) {
            mPresenter.sendPraise(id, 1, position);
        } else {
            mPresenter.sendPraise(id, 2, position);
        }

    }

    @Override
    public void onShareIconClicked(long id, int position) {
        showShare();
    }

    /**
     * Row whose delete is pending, or -1 when there is none. It is set before the delete request
     * so that deleteSuccess knows which row to remove.
     */
    int deleteCommentPositon = -1;

    @Override
    public void onDeleteCommentIconClicked(int id, int position) {
        deleteCommentPositon = position;
        mPresenter.deleteDynamicComment(id);
    }

    @Override
    public void onCommentIconClicked(long id, int position) {
        if (!checkUserLogin()) {
            return;
        }
        showSoftInput(et_comment_input);
    }

    @Override
    public void onCommentReplyClicked(long replyUserid, String nickname) {
        // Replying swaps the recorder icon for the avatar and clears isTeacher, so replies stay
        // text-only until resetReplyInput runs.
        img_comment_input_recoder.setImageURI(Uri.parse(AppApplication.getInstance().getUserInfo().avatar));
        isTeacher = false;
        showSoftInput(et_comment_input);
        replyUserId = replyUserid;
        et_comment_input.setHint("回复 " + nickname);

    }

    @Override
    public void onCommentLoadMoreClicked(Integer borderId) {
        mPresenter.getCommentList(bordId, 5, id);
    }

    @Override
    public void onImageGridClicked(ArrayList<String> images) {
        // Opens the image viewer on the tapped grid's image list with editing turned off.
        Intent intent = new Intent(this, ImagesDetailActivity.class);
        intent.putStringArrayListExtra("images", images);
        intent.putExtra("edit", false);
        startActivity(intent);
    }

    @Override
    public void onFollowIconClicked(boolean flag, long id) {
        // The follow callback target is set on every tap, just before the request, so that
        // doFollowFrindSuccess reaches this screen.
        mFollowPresenter.setFansView(this);
        mFollowPresenter.doFollowFrinds(0,flag,id);
    }

    @Override
    public void onShareEntitySuccess(ShareModel response) {
        showToast("分享数据");
        if (shareType == 1) {
            ShareThridManager.getInstance().wechatShare(response);
        } else {
            ShareThridManager.getInstance().WechatMomentsShare(response);
        }
    }

    @Override
    public void onError() {

    }

    public void showPopFormBottom(long id) {
        // Inflates the bottom popup anchored on the root. Delete asks the presenter to remove the
        // dynamic and closes the popup; cancel only closes it. The result comes back as an
        // EventsBean in deleteSuccess.
        View popContentView = LayoutInflater.from(this).inflate(R.layout.popwindow_bottom_layout, null);
        BottomPopWindow popWindow = new BottomPopWindow(this, layout, popContentView);
        TextView view = (TextView) popContentView.findViewById(R.id.tv_pop_tips);
        final TextView tv_pop_delete = (TextView) popContentView.findViewById(R.id.tv_pop_delete);
        final TextView tv_pop_cancel = (TextView) popContentView.findViewById(R.id.tv_pop_cancel);
        tv_pop_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        tv_pop_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.deleteDynamic(id);
                popWindow.dismiss();
            }
        });
    }

    @Subscribe
    public void deleteSuccess(EventsBean eventsBean) {
        // eventsType 0 is the dynamic itself being deleted, and the screen closes only when
        // resultFlag is set. Any other type is taken as a comment deletion, and the row at the
        // stored position is removed only when this screen requested it and resultFlag is set.
        if (eventsBean.eventsType == 0) {
            if (eventsBean.resultFlag) {
                finish();
            }
        } else if (deleteCommentPositon >= 0 && mcommentAdatper != null) {
            if (eventsBean.resultFlag) {
                mcommentAdatper.removeItem(deleteCommentPositon);
            }
            // Reset after both success and failure, so a later event cannot remove a row by
            // reusing a stale position.
            deleteCommentPositon = -1;
        }
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Matches the register call in onCreate; without it the bus would keep delivering events
        // to this finished activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void doFollowFrindSuccess(boolean isFollow, int position) {
        mcommentAdatper.updateFollow(isFollow);
    }

    @Override
    public void sendPraise(long id, int position) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_STORAGE) {
            // Only the first result is checked, which is WRITE_EXTERNAL_STORAGE because of the
            // order of the request in onClick.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                showRecordPop();
            }else {
                showToast("权限被禁止，无法创建本地文件");
            }
        } else if (requestCode == REQUEST_PERMISSION_CAMERA) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showToast("权限被禁止，无法打开相机");
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Matching page start and end calls in onResume and onPause let StatService time each
        // visit under the same page name.
        StatService.onPageStart(this, "评画详情页面");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "评画详情页面");
    }
    private TextWatcher textWatcher2 = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The button turns grey for an empty input and orange otherwise, and it is made
            // visible on every change.
            if (TextUtils.isEmpty(et_comment_input.getText().toString())) {
                btn_comment.setTextColor(0xFF999999);
            } else {
                btn_comment.setTextColor(0xFFFF8400);
            }
            btn_comment.setVisibility(View.VISIBLE);
        }
    };
}
