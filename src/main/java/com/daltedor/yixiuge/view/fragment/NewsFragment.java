/*
 * Shows a list of posts that can be pulled to refresh and loads more as it scrolls, and lets the
 * user praise, comment, reply, delete, share and open images. onCreate picks the injection
 * component from the userId argument: a positive id selects the user's own list, otherwise the
 * home list. onCreateView then binds views, registers with EventBus, wires the list and presenter,
 * and requests the first page. The presenter answers through the NewsFragView callbacks, which
 * patch adapter items in place and redraw only the affected row. Comment and delete targets live
 * in shared fields that the click callbacks set and the result callbacks read later.
 */
package com.daltedor.yixiuge.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.entity.YiXiuUser;
import com.daltedor.yixiuge.appdata.utils.ACache;
import com.daltedor.yixiuge.bean.NewsFragBean;
import com.daltedor.yixiuge.bean.NewsFragRefreshBean;
import com.daltedor.yixiuge.bean.PostCommentBean;
import com.daltedor.yixiuge.bean.PostPraiseBean;
import com.daltedor.yixiuge.internal.components.HomeFragComponent;
import com.daltedor.yixiuge.internal.components.UserDynamicListComponent;
import com.daltedor.yixiuge.presenter.NewsFragPresenter;
import com.daltedor.yixiuge.utils.CustomToast;
import com.daltedor.yixiuge.utils.WeChatShareManager;
import com.daltedor.yixiuge.view.activity.AppApplication;
import com.daltedor.yixiuge.view.activity.ImagesDetailActivity;
import com.daltedor.yixiuge.view.activity.PublishActivity;
import com.daltedor.yixiuge.view.adapter.NewsFragAdapter;
import com.daltedor.yixiuge.view.component.AutoLoadListView;
import com.daltedor.yixiuge.view.component.BottomPopWindow;
import com.daltedor.yixiuge.view.component.NoConflictSwipeRefresh;
import com.daltedor.yixiuge.view.component.bottomDialog.BottomDialog;
import com.daltedor.yixiuge.view.component.bottomDialog.Item;
import com.daltedor.yixiuge.view.component.bottomDialog.OnItemClickListener;
import com.daltedor.yixiuge.view.dialog.CommentDialog;
import com.daltedor.yixiuge.view.modledata.NewsFragView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewsFragment extends BaseFragment implements NewsFragView, AutoLoadListView.IonLoadMore, SwipeRefreshLayout.OnRefreshListener,
        AdapterView.OnItemClickListener, NewsFragAdapter.IGridViewListener, CommentDialog.CommentViewCallBack {

    //如果是用户界面新闻 就是 用户id
    long userId;
    //标题
    @Bind(R.id.tv_title)
    TextView title;
    //最外层的view
    @Bind(R.id.root)
    View layout;
    /**
     * Input bar for comments: shown by the comment and reply callbacks, hidden again once a
     * comment succeeds.
     */
    @Bind(R.id.ll_input_comment)
    View layout_input_comment;

    //下拉刷新控件
    @Bind(R.id.news_frag_swipe)
    NoConflictSwipeRefresh mSwipeRefresh;
    //加载listView控件
    @Bind(R.id.newsFragListView)
    AutoLoadListView mAutoLoadListView;
    @Bind(R.id.imgBtn_publish)
    ImageButton imgBtn_publish;
    @Bind(R.id.btn_comment)
    Button btn_comment;
    @Bind(R.id.img_comment_input_recoder)
    SimpleDraweeView img_comment_input_recoder;
    @Bind(R.id.et_comment_input)
    EditText et_comment_input;
    @Bind(R.id.title_layout)
    RelativeLayout titleLayout;

    /**
     * 上下文
     */
    private Context mContext;
    ACache aCache = null;

    private boolean isFirst = true;
    private int firstVisibleItem;
    private int visibleItemCount;
    NewsFragAdapter mAdapter = null;
    private Handler handler = new Handler();
    WeChatShareManager weChatShareManager = null;
    private CommentDialog commentDialog = null;
    /**
     * Set during onCreate by whichever component is chosen; it must be present before
     * onCreateView, which hands it this view and starts a fetch.
     */
    @Inject
    NewsFragPresenter mPresenter;

    /**
     * Callers put a long under "userId"; leaving it out, or using zero or less, gives the home
     * list.
     */
    public static NewsFragment newInstance(Bundle arg) {
        NewsFragment fragment = new NewsFragment();
        fragment.setArguments(arg);//可以通过fragment.getArguments来获取
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arg = getArguments();
        if (arg != null) {
            // getLong returns 0 when the key is absent, and userId also stays 0 when there are no
            // arguments at all, so both cases take the home branch.
            userId = arg.getLong("userId");
        }
        // Injection has to happen here, before initFragView and requestData use mPresenter.
        if (userId > 0) {
            this.getComponent(UserDynamicListComponent.class).inject(this);
        } else {
            //依赖注入
            this.getComponent(HomeFragComponent.class).inject(this);
        }

        // The host activity serves as the context for the cache, the adapter and every intent
        // started here.
        mContext = getActivity();
        aCache = ACache.get(mContext);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.circle_news_frag_layout, null);
        // Binding must precede any use of the annotated view fields below.
        ButterKnife.bind(this, view);
        int marginTop = marginTopValue();
        // Top padding from BaseFragment's marginTopValue is applied only to the title bar.
        titleLayout.setPadding(0, marginTop, 0, 0);
        // Registered here and unregistered in onDestroyView, so refresh events are received only
        // while the view exists.
        EventBus.getDefault().register(this);
        initFragView();
        showIn();
        // The first load goes down the same path as a pull refresh, with the flag false and page
        // 0.
        requestData(false);
        return view;
    }


    private void initFragView() {
        mSwipeRefresh.setOnRefreshListener(this);
        mAdapter = new NewsFragAdapter(mContext, this);
        mAutoLoadListView.setNoJoinPageCount(0);
        // The list loads more in pages of 10 items and calls onLoadMore through the listener set
        // next.
        mAutoLoadListView.setPageSize(10);
        mAutoLoadListView.setOnLoadMoreListener(this);
        mAutoLoadListView.setAdapter(mAdapter);
        mAutoLoadListView.setOnItemClickListener(this);
        imgBtn_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkUserLogin returning false leaves the tap with no effect, so the publish
                // screen opens only for a logged-in user.
                if (!checkUserLogin()) {
                    return;
                }
                Intent intent = PublishActivity.getCallingIntent(mContext,null, -1L);
                startActivity(intent);
            }
        });

        // The presenter needs this view before requestData, or its callbacks would have nowhere to
        // go.
        mPresenter.setNewsFragView(this);
        et_comment_input.addTextChangedListener(textWatcher2);
        // Without an avatar URL, the small image beside the comment input is left unset.
        if (!TextUtils.isEmpty(AppApplication.getInstance().getUserInfo().avatar)) {
            img_comment_input_recoder.setImageURI(Uri.parse(AppApplication.getInstance().getUserInfo().avatar));
        }
    }

    /**
     * Shows the loading dialog, then asks the presenter for page 0 for the current userId, passing
     * the refresh flag through.
     */
    private void requestData(boolean isFromSwipeRefresh) {
        showRefreshBar();
        mPresenter.fetchDataFromServer(isFromSwipeRefresh, userId,0);
    }

    @Override
    public void saveNetWorkDataForCache(String json) {

    }

    @Override
    public String getDiskCacheData() {
        return null;
    }

    @Override
    public void showRefreshBar() {
        // The swipe spinner is turned off and the loading dialog is used instead, so only one
        // progress indicator shows.
        mSwipeRefresh.setRefreshing(false);
        showLoadingDialog("");
    }

    @Override
    public void stopRefreshBar() {
        hiddenLoadingDialog();
    }

    @Override
    public void renderPageByData(boolean isFromSwipeRefresh, List<NewsFragBean> dataList) {
        // The adapter receives the flag together with the list and decides how to apply the data.
        mAdapter.setData(isFromSwipeRefresh, dataList);
        // When the flag is false and data arrived, the list scrolls to the top; posting defers
        // this until after the adapter change is handled.
        if (!isFromSwipeRefresh && dataList != null && dataList.size() > 0) {
            mAutoLoadListView.post(new Runnable() {
                @Override
                public void run() {
                    mAutoLoadListView.setSelection(0);
                }
            });
        }
    }

    @Override
    public void showToast(String message) {
        CustomToast.showToast(message, Toast.LENGTH_SHORT);
    }

    @Override
    public void praiseActionSuccess(boolean isAdd, int index) {
        // Index -1 means no row to change; updateView(-1) then does nothing, because -1 minus a
        // first visible position of 0 or more is negative.
        if (index != -1) {
            PostPraiseBean postPraiseBean = new PostPraiseBean();
            YiXiuUser userInfo = AppApplication.getInstance().getUserInfo();
            // Without user info the praise entry keeps default values, so removal below would
            // match entries with that default userId.
            if (null != userInfo) {
                postPraiseBean.avatar = userInfo.avatar;
                postPraiseBean.userId = userInfo.userId;
            }
            if (isAdd) {
                mAdapter.getItem(index).praiseNumber++;
                mAdapter.getItem(index).praiseList.add(postPraiseBean);
            } else {
                mAdapter.getItem(index).praiseNumber--;
                // Scans from the end and removes only the last entry with the user's id; for ids
                // [A, B, A] and user A, index 2 is removed.
                for (int i = mAdapter.getItem(index).praiseList.size() - 1; i >= 0; i--) {
                    if (mAdapter.getItem(index).praiseList.get(i).userId == postPraiseBean.userId) {
                        mAdapter.getItem(index).praiseList.remove(i);
                        break;
                    }
                }
            }
        }
        updateView(index);
    }

    @Override
    public void commentActionSuccess(int index, String content) {
        if (index != -1) {
            // On success the input bar is hidden and cleared, so the next comment starts empty.
            layout_input_comment.setVisibility(View.GONE);
            et_comment_input.setText("");
            PostCommentBean postCommentBean = new PostCommentBean();
            YiXiuUser userInfo = AppApplication.getInstance().getUserInfo();
            if (null != userInfo) {
                postCommentBean.nickname = userInfo.nickName;
                postCommentBean.replyNickname = replyNickname;
                postCommentBean.content = content;
                // Only a reply (sentReplyUserId above 0) records the sender and reply target ids;
                // a plain comment carries nickname and content only.
                if (sentReplyUserId > 0) {
                    postCommentBean.userId = userInfo.userId;
                    postCommentBean.replyUserId = sentReplyUserId;
                }
            }
            mAdapter.getItem(index).commentNumber++;
            // New comments go to the front of the post's comment list, and the count goes up by
            // one.
            mAdapter.getItem(index).commentList.add(0, postCommentBean);
        }
        updateView(index);
    }

    @Override
    public void deleteSuccess() {
        // position is the index saved by onDeleteDynamicClicked when the delete popup was opened.
        mAdapter.deleteItem(position);
        if (popWindow != null) {
            popWindow.dismiss();
        }
    }

    @Override
    public void updateUserHeadIcon(String upUrl) {

    }


    @Override
    public void onRefresh() {
        // A pull refresh reloads page 0 exactly like the first load.
        requestData(false);
    }

    @Override
    public void onLoadMore() {
        // More is requested only once the list has items, passing true and page 0 to the
        // presenter.
        if (mAdapter.getCount() > 0) {
            mPresenter.fetchDataFromServer(true, userId, 0);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Subscribe
    public void onEventMainThread(NewsFragRefreshBean refreshBean) {
        // A null event, or one with isNeedRefresh false, is ignored.
        if (refreshBean != null && refreshBean.isNeedRefresh) {
            onRefresh();
        }

    }

    /**
     * Index of the row that the pending delete or comment targets; each click callback overwrites
     * it.
     */
    int position;

    @Override
    public void onDeleteDynamicClicked(long id, int index) {
        showPopFormBottom(id, index);
        // Saving the index here is in time, because deletion happens only after the popup's delete
        // tap.
        this.position = index;
    }

    BottomPopWindow popWindow;

    /**
     * Builds a bottom popup anchored on the root view; delete asks the presenter to remove post
     * id, and deleteSuccess later removes the row and closes the popup.
     */
    public void showPopFormBottom(final long id, int index) {
        //设置contentView
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_bottom_layout, null);
        popWindow = new BottomPopWindow(getActivity(), layout, contentView);
        TextView view = (TextView) contentView.findViewById(R.id.tv_pop_tips);
        TextView tv_pop_delete = (TextView) contentView.findViewById(R.id.tv_pop_delete);
        TextView tv_pop_cancel = (TextView) contentView.findViewById(R.id.tv_pop_cancel);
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
            }
        });
    }

    @Override
    public void onCommentIconClicked(long id, int index) {
        if (!checkUserLogin()) {
            return;
        }
        // A plain comment: the reply target and nickname are cleared so the result is not recorded
        // as a reply.
        dynamicId = id;
        this.position = index;
        replyUserId = 0;
        replyNickname = null;
        layout_input_comment.setVisibility(View.VISIBLE);
        et_comment_input.setHint("");
        showSoftInput(et_comment_input);
    }

    @Override
    public void onFollowIconClicked(long id, int index) {

    }

    /**
     * Sets the soft input mode, then places the input bar at the bottom of what is visible. Its
     * bottom is the smaller of the root's visible bottom and the window's visible frame bottom,
     * and its top is that bottom minus the bar's own visible height. Example: frame bottom 1800,
     * root bottom 1920 and bar height 120 give a bar from 1680 to 1800.
     */
    private void showIn() {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        Rect rect = new Rect();
        Rect rect3 = new Rect();
        Rect rect2 = new Rect();
        layout.getWindowVisibleDisplayFrame(rect);
        layout.getLocalVisibleRect(rect3);
        layout_input_comment.getLocalVisibleRect(rect2);
        int inputHeight = rect2.bottom - rect2.top;
        int msgListViewBottom = Math.min(rect3.bottom, rect.bottom);
        int inputTop = msgListViewBottom - inputHeight;
        layout_input_comment.layout(0, inputTop, rect2.right, msgListViewBottom);
    }

    /**
     * Id of the post that the next comment is sent to; set by the comment and reply callbacks.
     */
    long dynamicId;
    String replyNickname;

    @Override
    public void onCommentReplayClicked(long dynamicId, long replyUserId, int index, String nickname) {
        if (!checkUserLogin()) {
            return;
        }
        layout_input_comment.setVisibility(View.VISIBLE);
        showSoftInput(et_comment_input);
        this.position = index;
        this.dynamicId = dynamicId;
        // A reply stores the target user and nickname, and the hint shows that nickname.
        this.replyUserId = replyUserId;
        replyNickname = nickname;
        et_comment_input.setHint("回复 " + nickname);
    }


    @Override
    public void onPraiseIconClicked(long dynamicId, int index) {
        if (checkUserLogin()) {
            // The praise result arrives through praiseActionSuccess with the same index.
            mPresenter.sendPraiseOrCancel(dynamicId, index);
        }
    }

    @Override
    public void onShareIconClicked(long dynamicId, int index) {
        showShare(index);
    }

    @Override
    public void onImageGridClicked(List<String> urlsStrList) {
        Intent intent = new Intent(mContext, ImagesDetailActivity.class);
        // The cast requires the adapter to pass an ArrayList; any other List type throws
        // ClassCastException.
        intent.putStringArrayListExtra("images", (ArrayList<String>) urlsStrList);
        intent.putExtra("edit", false);
        startActivity(intent);
    }

    /**
     * 更新某一条数据的view
     *
     * @param pos
     */
    private void updateView(int pos) {
        // The child index is the adapter position minus the first visible position: position 7
        // with 5 first visible is child 2. Rows above the screen are skipped.
        int visiblePosition = mAutoLoadListView.getFirstVisiblePosition();
        if (pos - visiblePosition >= 0) {
            // 得到要更新的item的view
            View view = mAutoLoadListView.getChildAt(pos
                    - visiblePosition);
            mAdapter.updateView(view, pos);
        }

    }

    /**
     * Opens a bottom dialog listing the items of menu_share.
     */
    private void showShare(final int index) {
        new BottomDialog(mContext)
                .title("分享到")
                .layout(1)
                .orientation(1)
                .inflateMenu(R.menu.menu_share, new OnItemClickListener() {
                    @Override
                    public void click(Item item) {
                        item.getId();
                    }
                }).show();

    }

    @OnClick({R.id.btn_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_comment:
                if (!checkUserLogin()) {
                    return;
                }
                // Empty text sends nothing, but the reply target is still reset.
                if (!TextUtils.isEmpty(et_comment_input.getText().toString())) {
                    // replyUserId is copied before it is reset below, so commentActionSuccess can
                    // still tell that the sent comment was a reply.
                    sentReplyUserId = replyUserId;
                    mPresenter.sendComment(et_comment_input.getText().toString(), dynamicId, replyUserId, position);
                }
                // After any tap, later sends are plain comments until a reply callback sets a
                // target again.
                replyUserId = 0;
                break;

        }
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
            // The send button gets one ARGB color while the input is empty and another once it has
            // text, and it is made visible either way.
            if (TextUtils.isEmpty(et_comment_input.getText().toString())) {
                btn_comment.setTextColor(0xFF999999);
            } else {
                btn_comment.setTextColor(0xFFFF8400);
            }
            btn_comment.setVisibility(View.VISIBLE);

        }
    };

    @Override
    public void sendComment(String content, int position) {
        // Sends from the comment dialog with the caller's position; unlike the button path,
        // replyUserId is not reset afterwards.
        sentReplyUserId = replyUserId;
        mPresenter.sendComment(content, dynamicId, replyUserId, position);
    }

    /**
     * 0 means a plain comment; a positive value is the user being replied to.
     */
    long replyUserId = 0;

    /**
     * replyUserId of the last comment sent, read when its result arrives.
     */
    long sentReplyUserId = 0;

    @Override
    public void onDestroyView() {
        // Matches the register call in onCreateView, so events stop once the view is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
