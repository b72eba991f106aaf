/*
 * Shows either the users someone follows (type 1) or their fans (type 2), read from the intent
 * along with that user's id and display name. After views are bound, the FansPresenter is injected
 * and given this activity as its FansView; initData asks for the matching list with an empty
 * keyword, and the search box repeats that request with the typed text. The presenter returns rows
 * through renderPageByData and follow results through doFollowFrindSuccess, while the adapter
 * reports follow taps through doFollowClick, which confirms unfollows in a bottom pop-up first.
 * Page statistics use the title chosen in setupViews.
 */
package com.daltedor.yixiuge.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.FansBean;
import com.daltedor.yixiuge.internal.components.DaggerFansComponent;
import com.daltedor.yixiuge.presenter.FansPresenter;
import com.daltedor.yixiuge.view.adapter.FansAdapter;
import com.daltedor.yixiuge.view.component.BottomPopWindow;
import com.daltedor.yixiuge.view.modledata.FansView;

import java.util.List;

import javax.inject.Inject;

public class FansActivity extends BaseActivity implements FansView, FansAdapter.IDoFollowListener {

    /**
     * Names for the type values; the rest of the class compares type with the literals 1 and 2.
     */
    public static int TYPE_FOLLOW = 1;
    public static int TYPE_FANS   = 2;
    /**
     * Anchor view passed to the bottom pop-up.
     */
    @Bind(R.id.root)
    View layout;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.et_fans_search)
    EditText et_fans_search;
    @Bind(R.id.fansListView)
    ListView mAutoLoadListView;

    String              showName;
    @Inject
    FansPresenter       mPresenter;
    FansAdapter         mAdapter         = null;
    int                 mPageNum         = 1;
    /**
     * 1 for the follow list, 2 for the fans list; overwritten from the intent in onCreate, with 1
     * as the default.
     */
    int                 type             = 1;
    long                userId;

    /**
     * Title word picked in setupViews and also passed to StatService as the page name.
     */
    String titleStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fans_activity);
        // The intent must carry extras; a missing showName gives null and a missing userId gives
        // 0.
        showName = getIntent().getExtras().getString("showName");
        userId = getIntent().getExtras().getLong("userId");
        type = getIntent().getIntExtra("type", 1);
        ButterKnife.bind(this);
        // Injection must come before setupTopBar, which uses mPresenter.
        initializeInjector();
        setTranslucentStatus(true);
        setupTopBar();
        setupViews();
        initData();
        setListeners();
    }

    private void initializeInjector() {
        DaggerFansComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    protected void setupTopBar() {
        setStatusBarBackGroundColor(R.color.status_color);
        mPresenter.setFansView(this);
    }

    @OnClick({R.id.rl_back})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    protected void setupViews() {
        // The adapter reports follow taps back to this activity through IDoFollowListener.
        mAdapter = new FansAdapter(this, type, this);
        if (type == 1) {
            titleStr = "关注";
        }else {
            titleStr = "粉丝";
        }
        mAutoLoadListView.setAdapter(mAdapter);
        // Example: viewing user 7's list while signed in as user 7 gives the "my" title; any other
        // viewer gets showName followed by the title word.
        if (userId == AppApplication.getInstance().getUserInfo().userId){
            tv_title.setText("我的"+titleStr);
        }else{
            tv_title.setText(showName+"的"+titleStr);
        }
    }

    @Override
    protected void initData() {
        if(type==2){//type 粉丝列表
            // An empty keyword asks for the whole list; the first argument is false in every
            // presenter call in this class.
            mPresenter.getFansList(false, type, "", userId);
        }else{
            mPresenter.getCondList(false, type, "", userId);
        }
    }

    @Override
    protected void setListeners() {
        et_fans_search.setOnEditorActionListener(new EditText.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a search; returning false for other
                // actions leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) et_fans_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    onSearchAction();
                    return true;
                }
                return false;
            }
        });
    }
    /**
     * 搜索操作
     */
    private void onSearchAction() {
        // Searches the list that is shown, as initData loads it, with the typed keyword.
        if (type == 2) {
            mPresenter.getFansList(false, type, et_fans_search.getText().toString() , userId);
        } else {
            mPresenter.getCondList(false, type, et_fans_search.getText().toString() , userId);
        }
    }
    @Override
    public void saveNetFrindsDataForCache(String value) {

    }

    @Override
    public String getDiskCacheData() {
        return null;
    }

    @Override
    public void showRefreshBar() {

    }

    @Override
    public void stopRefreshBar() {

    }

    @Override
    public void renderPageByData(boolean isLoadMore, List<FansBean> listData) {
        // Passes the presenter's flag and rows unchanged to the adapter.
        mAdapter.setData(isLoadMore, listData);
    }

    @Override
    public void doFollowFrindSuccess(boolean isFollow, int position) {
        // In the fans list, success updates hasConcerned and redraws that row. In the follow list,
        // the row is removed.
        if (type == 2) {
            // Example: following back the fan at position 3 sets row 3's hasConcerned to true and
            // redraws only that row, if it is on screen.
            mAdapter.getItem(position).hasConcerned = isFollow;
            updateView(position);
            showToast(isFollow ? "关注成功" : "取消成功");
        }else{
            mAdapter.deleteItem(position);
            showToast("取消成功");
        }
    }

    @Override
    public void doFollowClick(int pos, boolean isFollow, long target_userId) {
        // A follow is sent at once; an unfollow first asks for confirmation.
        if (isFollow) {
            mPresenter.doFollowFrinds(pos, isFollow, target_userId);
        } else {
            showPopFormBottom(target_userId,pos);
        }
    }

    /**
     * Builds the unfollow confirmation pop-up over layout: cancel only dismisses it, while confirm
     * sends cancelFollowFrinds for this position and user and then dismisses it.
     */
    public void showPopFormBottom(final long target_userId, final int position) {

        View popContentView = LayoutInflater.from(this).inflate(R.layout.popwindow_bottom_layout, null);
        final BottomPopWindow popWindow = new BottomPopWindow(this, layout, popContentView);
        TextView tv_pop_tips = (TextView) popContentView.findViewById(R.id.tv_pop_tips);
        TextView tv_pop_delete = (TextView) popContentView.findViewById(R.id.tv_pop_delete);
        TextView tv_pop_cancel = (TextView) popContentView.findViewById(R.id.tv_pop_cancel);

        tv_pop_tips.setText("确定要取消关注吗？");
        tv_pop_delete.setText("确定");

        tv_pop_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });

        tv_pop_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.cancelFollowFrinds(position, false, target_userId);
                popWindow.dismiss();
            }
        });
    }

    private void updateView(int itemIndex) {
        // 得到第一个可显示控件的位置，
        int visiblePosition = mAutoLoadListView.getFirstVisiblePosition();
        // 只有当要更新的view在可见的位置时才更新，不可见时，跳过不更新
        if (itemIndex - visiblePosition >= 0) {
            // Child views are indexed from the first visible row, so row 10 with row 7 first
            // visible is child 3; a row above the screen is skipped by the check above.
            View view = mAutoLoadListView.getChildAt(itemIndex - visiblePosition);
            mAdapter.updateView(view, itemIndex);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // titleStr is set in setupViews during onCreate, so the page name is ready by the time
        // onResume runs.
        StatService.onPageStart(this, titleStr);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the statistics period opened in onResume under the same name.
        StatService.onPageEnd(this, titleStr);
    }
}
