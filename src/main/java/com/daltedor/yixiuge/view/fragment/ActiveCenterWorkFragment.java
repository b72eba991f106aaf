/*
 * Shows a two-column grid of entries for one PK, selected by the "position" and "id" arguments,
 * with pull-to-refresh, load-more, voting and WeChat sharing. Position 0 uses a
 * SudentPkRankAdapter held in studentWorkListAdapter and requests data with pkGetLists; any other
 * position uses a SudentPkListsAdapter held in studentRankAdapter and pkGetList. Results return
 * through getPkDetaliListData, which saves the paging cursor for the next load-more. The host can
 * also push lists in through setRefreshData and setLoadMoreData; these are stored and replayed
 * whenever initData or onResume runs.
 */
package com.daltedor.yixiuge.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.PkDescriptionListBean;
import com.daltedor.yixiuge.internal.components.UserInfoComponent;
import com.daltedor.yixiuge.manager.ShareThridManager;
import com.daltedor.yixiuge.presenter.UserInfoPresenter;
import com.daltedor.yixiuge.share.model.ShareModel;
import com.daltedor.yixiuge.view.adapter.SudentPkListsAdapter;
import com.daltedor.yixiuge.view.adapter.SudentPkRankAdapter;
import com.daltedor.yixiuge.view.component.bottomDialog.BottomDialog;
import com.daltedor.yixiuge.view.component.bottomDialog.Item;
import com.daltedor.yixiuge.view.component.bottomDialog.OnItemClickListener;
import com.daltedor.yixiuge.view.message.Message;
import com.daltedor.yixiuge.view.modledata.PkdescriptionView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mob.MobSDK;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ActiveCenterWorkFragment extends BaseFragment
        implements PkdescriptionView, SudentPkRankAdapter.OnItemLongClickListener, View.OnClickListener {

    @Inject
    UserInfoPresenter userInfoPresenter;
    private View view;
    /**
     * Read from the "position" argument. It picks the adapter and the request method, and also the
     * branch taken in the refresh handlers and in setRefreshData and setLoadMoreData.
     */
    private int position;
    /**
     * The PK id from the "id" argument. It is sent with every list request and used as the PK id
     * when voting.
     */
    private long id;
    // 加载更多的判断
    private boolean isLoadMore;
    /**
     * The load-more cursor when position is not 0. It is copied from the first entry of a result
     * whose type is not 0 and starts at 0.
     */
    private float borderId;
    /**
     * The load-more cursor when position is 0. It is copied from the first entry of a result whose
     * type is 0 and starts at 0.
     */
    private int border;
    /**
     * Set in onCreateView once the views are bound, so setUserVisibleHint never runs initData
     * while the views are still null.
     */
    private boolean isFlag;
    /**
     * Together with refreshAndMore and lisrefreshAndMoreList, this holds the last location, flag
     * and list given to setRefreshData or setLoadMoreData. onResume and initData replay that list:
     * through setList when the flag is true and through clearList otherwise, on the adapter chosen
     * by tabIndex being 0 or not.
     */
    private int tabIndex;
    private boolean refreshAndMore;
    private List<PkDescriptionListBean> lisrefreshAndMoreList;
    private SudentPkRankAdapter studentWorkListAdapter;
    private SudentPkListsAdapter studentRankAdapter;
    @Bind(R.id.img_publish)
    ImageView img_publish;
    @Bind(R.id.img_pk)
    ImageView img_pk;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.classify_detail_swipe)
    TwinklingRefreshLayout swipeRefreshLayout;
    /**
     * Set to 1 after the friend item is chosen and 2 after the circle item.
     * getPkDescriptionShareData sends 1 to wechatShare and any other value to WechatMomentsShare.
     */
    private int shareType;
    private Context mContext;


    public static ActiveCenterWorkFragment newInstance() {
        ActiveCenterWorkFragment studentWorkFragment = new ActiveCenterWorkFragment();
        return studentWorkFragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Before onCreateView the hint is ignored. After it, becoming visible loads data only
        // while neither adapter has been built.
        if (isVisibleToUser && isFlag) {
            if (studentRankAdapter == null && studentWorkListAdapter == null) {
                initData();
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mContext = getActivity();
        this.getComponent(UserInfoComponent.class).inject(this);
        userInfoPresenter.setPkDescriptionView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept and returned again if the view is requested again, so binding,
        // MobSDK.init and listener setup run only once per instance.
        if (view == null) {
            view = inflater.inflate(R.layout.student_pk_rank_fragment, null);
            ButterKnife.bind(this, view);
            MobSDK.init(mContext);
            isFlag = true;
            this.setListener();
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load. onResume calls initData again only while neither adapter exists.
        initData();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Without a "position" argument, initData builds no adapter, so it is tried again on every
        // resume.
        if (studentRankAdapter == null && studentWorkListAdapter == null) {
            initData();
        }
        // Replays the last list pushed by the host. The adapter is picked by tabIndex here, not by
        // position.
        if (refreshAndMore) {
            if (tabIndex == 0) {
                if (studentWorkListAdapter != null) {
                    studentWorkListAdapter.setList(lisrefreshAndMoreList);
                }
            } else {
                if (studentRankAdapter != null) {
                    studentRankAdapter.setList(lisrefreshAndMoreList);
                }
            }
        } else {
            if (tabIndex == 0) {
                if (studentWorkListAdapter != null) {
                    studentWorkListAdapter.clearList(lisrefreshAndMoreList);
                }
            } else {
                if (studentRankAdapter != null) {
                    studentRankAdapter.clearList(lisrefreshAndMoreList);
                }
            }
        }
    }

    private void initData() {
        // With no arguments or no "position", both adapters stay null, but the layout manager and
        // refresh listeners below are still set up.
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.getSerializable("position") != null) {
                position = (Integer) arguments.getSerializable("position");
                id = (Long) arguments.getSerializable("id");
                if (position == 0) {
                    EventBus.getDefault().post(new Message("show"));
                    // The adapter starts with a null list. The first page, requested with cursor 0
                    // and flag false, arrives through getPkDetaliListData.
                    studentWorkListAdapter = new SudentPkRankAdapter(mContext, null);
                    studentWorkListAdapter.setOnItemLongClickListener(this);
                    mRecyclerView.setAdapter(studentWorkListAdapter);
                    userInfoPresenter.pkGetLists(0, 0, id, false);
                } else {
                    studentRankAdapter = new SudentPkListsAdapter(mContext, null);
                    mRecyclerView.setAdapter(studentRankAdapter);
                    userInfoPresenter.pkGetList(0, 1, id, false);
                    EventBus.getDefault().post(new Message("hide"));
                }
            }
        }

        // Each call installs a new two-column GridLayoutManager and replaces the refresh listener,
        // so repeated calls still leave exactly one of each.
        GridLayoutManager gridoutManager = new GridLayoutManager(mContext, 2);
        mRecyclerView.setLayoutManager(gridoutManager);
        this.reRfeshLayout();
        if (refreshAndMore) {
            if (tabIndex == 0) {
                if (studentWorkListAdapter != null) {
                    studentWorkListAdapter.setList(lisrefreshAndMoreList);
                }
            } else {
                if (studentRankAdapter != null) {
                    studentRankAdapter.setList(lisrefreshAndMoreList);
                }
            }
        } else {
            if (tabIndex == 0) {
                if (studentWorkListAdapter != null) {
                    studentWorkListAdapter.clearList(lisrefreshAndMoreList);
                }
            } else {
                if (studentRankAdapter != null) {
                    studentRankAdapter.clearList(lisrefreshAndMoreList);
                }
            }
        }
    }

    private void reRfeshLayout() {
        swipeRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Refresh waits 2000 ms, then asks for the first page again with cursor 0 and
                // clears isLoadMore so the result goes through clearList. finishRefreshing is
                // called right after the request is made, not when the data arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isLoadMore = false;
                        if (position == 0) {
                            userInfoPresenter.pkGetLists(0, 0, id, false);
                        } else {
                            userInfoPresenter.pkGetList(0, 1, id, false);
                        }
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // Load-more waits 2000 ms, then requests the next page with the saved cursor:
                // border (an int) for position 0, borderId (a float) otherwise. For example, if
                // the last result's first entry had type 0 and border 20, this calls
                // pkGetLists(20, 0, id, true). isLoadMore true sends the result through setList.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isLoadMore = true;
                        if (position == 0) {
                            userInfoPresenter.pkGetLists(border, 0, id, true);
                        } else {
                            userInfoPresenter.pkGetList(borderId, 1, id, true);
                        }
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
        });
    }

    /**
     * 设置监听事件
     */
    public void setListener() {
        img_publish.setOnClickListener(this);
        img_pk.setOnClickListener(this);
    }

    @Override
    public void getUpLoadPkProduction(String result) {

    }

    @Override
    public void showPkUploadProgressBar() {

    }

    @Override
    public void hidePkUploadProgressBar() {

    }

    @Override
    public void getPkDetaliListData(List<PkDescriptionListBean> list) {
        // An empty list only dismisses the loading dialog; the cursors and adapters stay
        // unchanged.
        hiddenLoadingDialog();
        if (list.isEmpty()) {
            return;
        }
        // Only the first entry is read, for its type, its cursor and its picture count.
        if (list.get(0).type == 0) {
            border = list.get(0).border;
        } else {
            borderId = list.get(0).borderId;
        }
        // Nothing changes if the first entry has no pictures. A load-more result goes to setList
        // on whichever adapter exists and resets the flag; any other result goes to clearList.
        if (list.get(0).picture.size() > 0) {
            if (isLoadMore) {
                if (studentWorkListAdapter != null) {
                    studentWorkListAdapter.setList(list);
                }
                if (studentRankAdapter != null) {
                    studentRankAdapter.setList(list);
                }

                isLoadMore = false;
            } else {
                if (studentRankAdapter != null) {
                    studentRankAdapter.clearList(list);
                }
                if (studentWorkListAdapter != null) {
                    studentWorkListAdapter.clearList(list);
                }
            }
        }
    }

    @Override
    public void showProgressBar() {

    }

    @Override
    public void hideProgressBar() {

    }

    @Override
    public void upLoadSuccess(long id) {

    }


    @Override
    public void getPkDescriptionShareData(ShareModel shareModel) {
        String contentStr = shareModel.content;
        showToast("正在分享...");
        // shareType was set by the item chosen in showShare's dialog before the share data was
        // requested.
        if (shareType == 1) {
            //微信分享
            ShareThridManager.getInstance().wechatShare(shareModel);
        } else {
            ShareThridManager.getInstance().WechatMomentsShare(shareModel);
        }
    }

    @Override
    public void getSharePKiListData(List<PkDescriptionListBean> list) {

    }

    @Override
    public void onLeftPriseImage(long ids) {
        //点赞
        long pkId = id;
        // Votes for the tapped entry, within the PK given by this fragment's id.
        userInfoPresenter.giveVote(ids, pkId);
    }

    @Override
    public void onRightPriseImage(long shareId) {
        //分享
        showShare(shareId, 0);
    }

    /**
     * Opens a bottom dialog with two targets. Each item records shareType, then asks the presenter
     * for share data, passing shareId converted to an int through its string form, along with type
     * (onRightPriseImage passes 0).
     */
    private void showShare(long shareId, int type) {
        new BottomDialog(getActivity())
                .title("分享到")
                .layout(1).orientation(1)
                .inflateMenu(R.menu.menu_share, new OnItemClickListener() {
                    @Override
                    public void click(Item item) {
                        switch (item.getId()) {
                            case R.id.circle:
                                shareType = 2;
                                String shareIds = String.valueOf(shareId);
                                userInfoPresenter.getSharesPkDescription(Integer.parseInt(shareIds), type);
                                break;
                            case R.id.friend:
                                shareType = 1;
                                String shareIds2 = String.valueOf(shareId);
                                userInfoPresenter.getSharesPkDescription(Integer.parseInt(shareIds2), type);

                                break;
                        }
                    }
                }).show();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-sends the current hint, so the load check in setUserVisibleHint also runs on every
        // start.
        setUserVisibleHint(getUserVisibleHint());
    }


    @Override
    public void onClick(View v) {
        if (view.getId() == R.id.img_publish) {

        }

    }


    /**
     * 下拉刷新
     */
    public void setRefreshData(List<PkDescriptionListBean> refreshList, int location, boolean mRefresh) {
        // Stores the list, location and flag so onResume and initData can replay them, then passes
        // the list to clearList on the adapter chosen by position. Note that the immediate update
        // here uses position while the replay uses tabIndex.
        lisrefreshAndMoreList = refreshList;
        tabIndex = location;
        refreshAndMore = mRefresh;
        if (position == 0) {
            if (studentWorkListAdapter != null) {
                studentWorkListAdapter.clearList(lisrefreshAndMoreList);

            }
        } else {
            if (studentRankAdapter != null) {
                studentRankAdapter.clearList(lisrefreshAndMoreList);
            }
        }
    }

    /**
     * 上拉加载刷新
     */
    public void setLoadMoreData(List<PkDescriptionListBean> moreList, int location, boolean mRefresh) {
        // Stores the same three values as setRefreshData, but the immediate update goes through
        // setList instead of clearList.
        lisrefreshAndMoreList = moreList;
        tabIndex = location;
        refreshAndMore = mRefresh;
        if (position == 0) {
            if (studentWorkListAdapter != null) {
                studentWorkListAdapter.setList(lisrefreshAndMoreList);
            }
        } else {
            if (studentRankAdapter != null) {
                studentRankAdapter.setList(lisrefreshAndMoreList);
            }
        }
    }

}
