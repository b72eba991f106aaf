/*
 * Shows one production with its comment list and lets the user post text or voice comments,
 * praise, delete and share it. onCreate binds the views, injects the two presenters and then sets
 * up the screen; setupTopBar registers this activity as the view of both presenters, and initData
 * asks for the detail of the id passed in the intent. The presenter answers through the
 * ProductionDetailView callbacks such as renderPageByData, sendCommentSuccess and deleteSuccess,
 * while the adapter reports row actions through the IProductionDetail callbacks. Fields such as
 * proId, replyUserId, postionDel and shareType carry state from one user action to the presenter
 * reply that follows it.
 */
package com.daltedor.yixiuge.view.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.HomeWorkDetailProduction;
import com.daltedor.yixiuge.bean.PostCommentBean;
import com.daltedor.yixiuge.internal.components.DaggerProductionDetailComponent;
import com.daltedor.yixiuge.manager.ShareThridManager;
import com.daltedor.yixiuge.presenter.ProductionDetailPresenter;
import com.daltedor.yixiuge.presenter.ShareDataPresenter;
import com.daltedor.yixiuge.share.model.ShareModel;
import com.daltedor.yixiuge.share.view.IShareView;
import com.daltedor.yixiuge.utils.CustomToast;
import com.daltedor.yixiuge.view.adapter.ProductionDetailAdapter;
import com.daltedor.yixiuge.view.component.AudioPlayItem;
import com.daltedor.yixiuge.view.component.AudioRecordLayout;
import com.daltedor.yixiuge.view.component.AutoLoadListView;
import com.daltedor.yixiuge.view.component.BottomPopWindow;
import com.daltedor.yixiuge.view.component.bottomDialog.BottomDialog;
import com.daltedor.yixiuge.view.component.bottomDialog.Item;
import com.daltedor.yixiuge.view.component.bottomDialog.OnItemClickListener;
import com.daltedor.yixiuge.view.component.recorder.RecordPopWindow;
import com.daltedor.yixiuge.view.modledata.ProductionDetailView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**作品详情
 */
public class ProductionDetailActivity extends BaseActivity implements IShareView,
        ProductionDetailView, AutoLoadListView.IonLoadMore, AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener
        ,ProductionDetailAdapter.IProductionDetail {
    /**
     * The root layout is the anchor for the popup windows and the view whose visible bounds are
     * watched for size changes.
     */
    @Bind(R.id.root)
    View layout;
    @Inject
    ProductionDetailPresenter mPresenter;

    @Inject
    ShareDataPresenter mSharePresenter;

    @Bind(R.id.tv_title)
    TextView titleText;
    @Bind(R.id.btn_comment)
    Button btn_comment;
    @Bind(R.id.production_swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.productionListView)
    AutoLoadListView autoLoadListView;
    @Bind(R.id.ll_input_comment)
    LinearLayout ll_input_comment;
    @Bind(R.id.img_comment_input_recoder)
    SimpleDraweeView img_comment_input_recoder;
    @Bind(R.id.et_comment_input)
    EditText et_comment_input;
    @Bind(R.id.audioRecordLayout)
    AudioRecordLayout audioRecordLayout;
    @Bind(R.id.tv_sound_length)
    TextView tv_sound_length;
    @Bind(R.id.rl_recoder_cancel)
    RelativeLayout rl_recoder_cancel;
    @Bind(R.id.rl_recoder_send)
    RelativeLayout rl_recoder_send;
    /**
     * A value of 0 means the comment is not a reply; it is reset to 0 after each tap on send, so a
     * reply target is used for one comment only.
     */
    long replyUserId = 0;
    /**
     * Rebuilt on every full load, with teacher comments placed before the other comments.
     */
    List<PostCommentBean> commentBeanList = new ArrayList<>();
    /**
     * Read from the "id" extra in setupViews; if the extra is missing it is 0.
     */
    long proId;//入口页面传过来的作品id

    private Handler handler = new Handler();
    private RecordPopWindow mPop;
    private String filePath;
    private ProductionDetailAdapter proAdapter = null;
    /**
     * Integer.MIN_VALUE means the root has not been measured yet; the first layout pass replaces
     * it with the real bottom edge.
     */
    private int rootBottom = Integer.MIN_VALUE;//对整个内容布局高度的监听

    /**是否是老师*/
    boolean isTeacher = false;

    /**
     * The audio row that is playing now, kept so it can be paused before another row starts.
     */
    AudioPlayItem mAudioItem;
    /**
     * postion is set when a comment is praised; postionDel is set when a comment delete is asked
     * for, and deleteSuccess reads it.
     */
    int postion, postionDel;

    /**
     * 1 means share to a friend and 2 means share to the circle; it is set in showShare and read
     * when the share data arrives.
     */
    int shareType;
    /**
     * The order matters: views must be bound and presenters injected before setupTopBar uses
     * titleText and mPresenter, and setupViews must set proId before initData requests it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.production_detail_activity);
        ButterKnife.bind(this);
        initializeInjector();
        setTranslucentStatus(true);

        setupTopBar();
        setupViews();
        initData();
        setListeners();
    }

    /**
     * The Dagger component built from the application and activity components fills mPresenter and
     * mSharePresenter.
     */
    private void initializeInjector() {
        DaggerProductionDetailComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build().inject(this);
    }
    /**
     * Registering the activity with both presenters must come before any request, or their replies
     * have no view to call.
     */
    @Override
    protected void setupTopBar() {
        mPresenter.setHomeWorkDetailView(this);
        mSharePresenter.setiShareView(this);
        titleText.setText(R.string.production_detail);
        setStatusBarBackGroundColor(R.color.status_color);
    }

    @Override
    protected void setupViews() {
        proId = (long) getIntent().getLongExtra("id", 0);

        // A user type of 0 counts as a student: the avatar is shown if there is one, and an empty
        // avatar leaves the icon as it is. Any other type shows the recorder icon and sets
        // isTeacher, which allows voice recording.
        if(AppApplication.getInstance().getUserInfo().type == 0){//如果是学生
            if(!TextUtils.isEmpty(AppApplication.getInstance().getUserInfo().avatar)){
                img_comment_input_recoder.setImageURI(Uri.parse(AppApplication.getInstance().getUserInfo().avatar));
                isTeacher = false;
            }
        }else{
            img_comment_input_recoder.setImageDrawable(getResources().getDrawable(R.drawable.work_detail_recoder));
            isTeacher = true;
        }

        proAdapter = new ProductionDetailAdapter(this, this);
        autoLoadListView.setAdapter(proAdapter);

        autoLoadListView.setOnLoadMoreListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);

        //设置分页配置信息
        autoLoadListView.setNoJoinPageCount(1);
        // Each page loaded on scroll holds 10 comments.
        autoLoadListView.setPageSize(10);
        // setListeners runs later and sets another item listener on this list; with a standard
        // AdapterView that one replaces this one.
        autoLoadListView.setOnItemClickListener(this);
        // Finishing a recording in this layout only shows a toast with its length and path; voice
        // comments are sent through the record popup.
        audioRecordLayout.setFinishRecorderCallBack(new AudioRecordLayout.AudioFinishRecorderCallBack() {
            @Override
            public void onFinish(int seconds, String filePath) {
                showToast("时长："+ seconds+"==="+filePath);
            }
        });
    }

    /**
     * One handler serves the back row, the send button and the recorder icon, all bound by the
     * view binder.
     */
    @OnClick({R.id.rl_back, R.id.btn_comment, R.id.img_comment_input_recoder})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                Intent intent = new Intent();
                // Leaving by the back row returns result code 200 with an empty intent before
                // closing.
                setResult(200, intent);
                finish();
                break;
            case R.id.btn_comment:
                // Without a login the method returns before replyUserId is reset.
                if(!checkUserLogin()) return;
                if(!TextUtils.isEmpty(et_comment_input.getText().toString())){
                    // The first argument 0 marks a text comment with length 0; the voice path
                    // sends 1 and the recorded seconds, for example 1, 12 for a twelve-second
                    // clip.
                    mPresenter.sendMyComment(0, 0, et_comment_input.getText().toString(), proId, replyUserId);
                }
                // Reset even when the text was empty and nothing was sent.
                replyUserId = 0;
                break;
            case R.id.img_comment_input_recoder:
                // Students can tap the icon, but only teachers get the record popup.
                if(isTeacher){
                    showRecordPop();
                }
                break;
        }
    }

    /**
     * A new popup is made each time, anchored on the root layout. Its cancel action brings the
     * input row back and deletes the recorded file, and its send action posts the recording as a
     * voice comment.
     */
    private void showRecordPop(){
        mPop = new RecordPopWindow(this, layout);
        mPop.setOnPopItemClickListener(new RecordPopWindow.OnPopItemClickListener() {
            @Override
            public void setOnPopItemClick(View view, int length, String recordPath) {
                switch (view.getId()){
                    case R.id.rl_recoder_cancel:
                        if(mPop != null){
                            ll_input_comment.setVisibility(View.VISIBLE);
                        }
                        mPop.dismiss();
                        mPop.deleteFile(recordPath);
                    break;
                    case R.id.rl_recoder_send:
                        filePath = recordPath;
                        // The recording path takes the place of the text, with type 1 and the
                        // length in seconds.
                        mPresenter.sendMyComment(1, length, filePath, proId, replyUserId);
                        replyUserId = 0;
                        mPop.dismiss();
                        break;
                }
            }
        });
    }
    @Override
    protected void initData() {
        // The first full load of detail and comments; the same request is used for refresh and
        // after a comment is sent.
        mPresenter.getProductionDetailInfo(proId, false);
    }

    @Override
    protected void setListeners() {
        // The watcher colours the send button according to whether the input holds text.
        et_comment_input.addTextChangedListener(textWatcher2);
        swipeRefreshLayout.setOnRefreshListener(this);
        autoLoadListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onItemClick(final AdapterView<?> adapterView, final View view, final int i, final long l) {
                // Position 0 is skipped, so only rows after it can start audio.
                if(i == 0){
                    return;
                }
                // Pausing the previous item first keeps at most one recording playing at a time.
                if(mAudioItem != null){
                    mAudioItem.pausePlay();
                    mAudioItem = null;
                }

                mAudioItem = (AudioPlayItem)view.findViewById(R.id.audio_item);
                mAudioItem.startPlay();
            }
        });
          /*
         * 监听输入框的高度变化
         * */
        setInputListener();

    }

    @Override
    public void setCommentBtnVisible(boolean flag) {
        // INVISIBLE hides the input but keeps its space in the layout, unlike GONE.
        et_comment_input.setVisibility(flag ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Clears the input, shows it again and reloads the whole detail so the new comment appears in
     * the list.
     */
    @Override
    public void sendCommentSuccess() {
        et_comment_input.setHint("发表评论吧~");
        et_comment_input.setText("");
        setCommentBtnVisible(true);
        showToast("评论成功");
        et_comment_input.setText(null);
        mPresenter.getProductionDetailInfo(proId, false);
    }

    @Override
    public void deleteSuccess(int type, boolean success) {
        // A failed delete changes nothing on screen.
        if(success){
            // Type 3 means the production itself was deleted, so the screen closes; any other type
            // removes the row saved in postionDel.
            if(type == 3){//作品
                finish();
            }else{
                proAdapter.deleteItem(postionDel);
            }
        }
    }

    @Override
    public void showToast(String string) {
        CustomToast.showToast(this, string, Toast.LENGTH_SHORT);
    }

    @Override
    public void sendPraiseSuccess(int type) {
        // Praising the production needs no reload, type 5 triggers a full refresh, and every type
        // ends with the success toast.
        if(type == 1){//表示作品点赞成功
            ;
        }else if(type == 5){
            onRefresh();
        }

        showToast("赞成功");
    }

    @Override
    public void sendPraiseFail(String message) {
        if(!TextUtils.isEmpty(message))showToast(message);
    }

    @Override
    public void onLoadMore() {
        // true asks for the next page; its comments come back through renderPageByCommentData with
        // isLoadMore set.
        mPresenter.getCommentList(true, proId);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    }

    @Override
    public void showRefreshBar() {
        // The swipe spinner is stopped and a loading dialog is shown instead, so only one progress
        // indicator is visible.
        swipeRefreshLayout.setRefreshing(false);
        showLoadingDialog("");
    }

    @Override
    public void stopRefreshBar() {
        hiddenLoadingDialog();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void renderPageByCommentData(List<PostCommentBean> commentBeanList, boolean isLoadMore) {
        // The flag is passed on so the adapter can tell the next page of a load-more apart from a
        // fresh list.
        proAdapter.setCommentList(isLoadMore, commentBeanList);

    }

    @Override
    public void renderPageByData(HomeWorkDetailProduction homeWorkDetailProduction) {

        // Clearing first keeps a reload from adding the same comments twice.
        commentBeanList.clear();
        commentBeanList.addAll(homeWorkDetailProduction.teacherCommentList);
        commentBeanList.addAll(homeWorkDetailProduction.commentList);

        proAdapter.setData(homeWorkDetailProduction, commentBeanList);
    }
    /**
     * Pull to refresh repeats the full detail request rather than reloading only the comments.
     */
    @Override
    public void onRefresh() {
        mPresenter.getProductionDetailInfo(proId, false);
    }

    @Override
    public void onDeleteProduction(long studentId) {
        mPresenter.deleteProduction(studentId);
    }

    @Override
    public void onDeleteProductionComment(long commentId, int position) {
        // Saved for deleteSuccess, which removes this row once the server confirms the delete.
        postionDel = position;
        showPopFormBottom(commentId, position);
    }


    @Override
    public void onPraiseProduction(long studentId) {
        mPresenter.sendProductionPraise(studentId);
    }

    @Override
    public void onPraiseProComment(long commentId, int position) {
        // Praising a comment needs a login; the position is saved before the request is sent.
        if(!checkUserLogin()) return;
        postion = position;
        mPresenter.sendCommentPraise(commentId);
    }


    //底部弹出PopupWindow
    public void showPopFormBottom(final long id, final int position) {
        // The popup asks for confirmation. Delete sends the request and removes the row from the
        // adapter at once, and cancel only dismisses the popup.
        View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_bottom_layout,null);
        final BottomPopWindow popWindow = new BottomPopWindow(this, layout, contentView);

        TextView tv_pop_tips = (TextView) contentView.findViewById(R.id.tv_pop_tips);
        TextView tv_pop_delete = (TextView) contentView.findViewById(R.id.tv_pop_delete);
        TextView tv_pop_cancel = (TextView) contentView.findViewById(R.id.tv_pop_cancel);
        tv_pop_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });
        tv_pop_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.delteteComment(id);
                proAdapter.deleteItem(position);
                popWindow.dismiss();
            }
        });
    }

    @Override
    public void onShareIconClicked(long shareId, int shareType) {
        // The shareId and shareType arguments are ignored; showShare always shares the production
        // given by proId.
        showShare();
    }

    @Override
    public void onCommentIconClicked(long shareId, int sourceType) {
        // The keyboard opens for the comment input only when the user is logged in.
        if(checkUserLogin()){
            showSoftInput(et_comment_input);
        }

    }

    @Override
    public void onImageGridClicked(ArrayList<String> urlList) {
        // The image screen gets the URL list under "images" and opens it with editing turned off.
        Intent intent = new Intent(ProductionDetailActivity.this, ImagesDetailActivity.class);
        intent.putStringArrayListExtra("images", urlList);
        intent.putExtra("edit", false);
        startActivity(intent);
    }


    private void showShare(){
        // Both menu items request the same share data for proId with type "StudentWork" and differ
        // only in shareType; the result arrives in onShareEntitySuccess.
        new BottomDialog(this).title("分享到").layout(1).orientation(1).inflateMenu(R.menu.menu_share, new OnItemClickListener() {
            @Override
            public void click(Item item) {
                switch (item.getId()){
                    case R.id.friend://分享给好友
                        shareType = 1;
                        mSharePresenter.getShareData(proId,"StudentWork");
                        break;
                    case R.id.circle:// 分享到朋友圈
                        shareType = 2;
                        mSharePresenter.getShareData(proId,"StudentWork");
                        break;
                }
            }
        }).show();
    }
    private TextWatcher textWatcher2 = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        // Empty input gives the button the first colour and any text gives the second; the button
        // is made visible in both cases.
        public void afterTextChanged(Editable s) {

            if (TextUtils.isEmpty(et_comment_input.getText().toString())) {
                btn_comment.setTextColor(0xff999999);
            } else {
                btn_comment.setTextColor(0xffff8400);
            }
            btn_comment.setVisibility(View.VISIBLE);
        }
    };

    /**
     * 动态设置输入框
     */
    private void setInputListener(){
        //绑定一个layout监听 触发时判断高度
        layout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();

                        // The visible rectangle of the root shrinks from the bottom when the soft
                        // keyboard covers part of the window.
                        layout.getGlobalVisibleRect(r);

                        // The first layout pass only records the baseline. rootBottom is never
                        // changed after that, so later passes are always compared with the first
                        // measurement.
                        if(rootBottom == Integer.MIN_VALUE){//第一次初始化
                            rootBottom = r.bottom;

                            return;
                        }
                        // For example, a baseline of 1920 followed by a bottom of 1100 means the
                        // visible area shrank, so an input method is showing; a larger bottom
                        // means it was closed.
                        if(r.bottom < rootBottom){//表示出现了输入框

                        }else if(r.bottom > rootBottom){//表示软键盘收起来了

                        }
                    }
                });
    }
    @Override
    public void onShareEntitySuccess(ShareModel model) {
        showToast("正在分享...");
        // shareType 1 sends to a single chat; any other value, 2 here, posts to moments.
        if(shareType == 1){
            ShareThridManager.getInstance().wechatShare(model);
        }else{
            ShareThridManager.getInstance().WechatMomentsShare(model);
        }
    }

    @Override
    public void onError() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart and the onPageEnd call in onPause use the same label, and the statistics
        // service matches the two calls by that label.
        StatService.onPageStart(this,"作业列表-作业详情");

    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this,"作业列表-作业详情");
    }

}
