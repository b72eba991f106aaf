/*
 * Drives a user search screen: the text box submits a keyword to the injected SearchPresenter,
 * which calls back renderFragByListData with a page of results and a border id used as the cursor
 * for the next page. Two booleans tell that callback whether a reply belongs to a fresh search,
 * which replaces the rows, or to a load-more, which goes to setData. A progress HUD shown on
 * submit is dismissed when the presenter reports completion. Tapping a result opens that person's
 * home page and prepends "name id" to a comma-separated history in shared preferences, which
 * initData parses to fill the recent-visits grid.
 */
package com.daltedor.yixiuge.view.activity;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.utils.SharePreferenceManager;
import com.daltedor.yixiuge.bean.ClassifyDetailBean;
import com.daltedor.yixiuge.bean.HomeSearchAllBean;
import com.daltedor.yixiuge.internal.components.DaggerSearchComponent;
import com.daltedor.yixiuge.presenter.SearchPresenter;
import com.daltedor.yixiuge.utils.CustomToast;
import com.daltedor.yixiuge.utils.ListDataSave;
import com.daltedor.yixiuge.view.adapter.ClassifyDetailPagerAdapter;
import com.daltedor.yixiuge.view.adapter.SearchAdapter;
import com.daltedor.yixiuge.view.adapter.SearchGridHomeAdapter;
import com.daltedor.yixiuge.view.component.cptr.AutoLoadListener;
import com.daltedor.yixiuge.view.modledata.SearchView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchActivity extends BaseActivity implements SearchView, AutoLoadListener.AutoLoadCallBack, AdapterView.OnItemClickListener, SearchAdapter.AddConcer {
    private KProgressHUD hud;
    @Bind(R.id.search_input)
    EditText search_input;
    @Bind(R.id.search_gridView)
    ListView search_gridView;
    @Bind(R.id.image_nosearch)
    ImageView image_nosearch;
    @Bind(R.id.tv_nosearch)
    TextView tv_nosearch;
    @Bind(R.id.delect)
    ImageView delect;
    @Bind(R.id.grid_relv)
    RelativeLayout grid_relv;
    @Bind(R.id.nowyeornosearch)
    TextView nowyeornosearch;
    @Bind(R.id.grid_id)
    GridView grid_id;
    @Bind(R.id.relv_listview)
    RelativeLayout relv_listview;
    @Bind(R.id.swipe_refresh)
    TwinklingRefreshLayout swipe_refresh;

    //用来保存标志位,好判断是否上拉加载更多
    boolean isLoadmore;
    //保存标志位,好判断是否重新搜索
    boolean flag;
    /**
     * Built in initData and set on the result list, then replaced there by searchAdapter when
     * setListeners runs; loadMoreData still reads its counts.
     */
    ClassifyDetailPagerAdapter classifyDetailPagerAdapter;
    @Inject
    SearchPresenter mPresenter;
    /**
     * Holds the rows the result list actually shows: renderFragByListData writes into it and
     * onItemClick reads positions from it.
     */
    private SearchAdapter searchAdapter;
    private ListDataSave dataSave;
    private SQLiteDatabase db;
    private long newGriduserid;

    /**
     * Paging cursor taken from the last response. It stays null until a response arrives, and
     * while it is null a pull-up load-more sends no request.
     */
    private Integer borId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_activity);
        // Order matters: views must be bound before initData touches them, and injection must
        // precede setListeners, which hands this activity to mPresenter.
        ButterKnife.bind(this);
        this.initializeInjector();
        this.setTranslucentStatus(true);
        this.getIntent();
        this.initData();
        this.setupTopBar();
        this.setListeners();
    }

    /**
     * 初始化Injector
     */
    private void initializeInjector() {
        DaggerSearchComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    protected void setupTopBar() {
        setStatusBarBackGroundColor(R.color.status_colored);
    }

    @Override
    protected void setupViews() {

    }

    @Override
    protected void initData() {
        // The empty-result hint starts hidden and is shown only by renderFragByListData.
        image_nosearch.setVisibility(View.GONE);
        tv_nosearch.setVisibility(View.GONE);
        classifyDetailPagerAdapter = new ClassifyDetailPagerAdapter(this);
        AutoLoadListener autoLoadListener = new AutoLoadListener(this);
        String shared = SharePreferenceManager.getStringNew(this);
        // History is stored as "name id,name id"; trailing commas add no element because
        // String.split drops trailing empty strings.
        String[] bodies = shared.split(",");
        final ArrayList<String> stringArrayList = new ArrayList<>();
        final ArrayList<String> idArrayList = new ArrayList<>();
        for (int i = 0; i < bodies.length; i++) {
            Log.e("aaa", bodies[i]);
            // The regex splits at the last space only, so a name containing spaces survives: "Ann
            // Lee 42" gives ["Ann Lee", "42"]. An entry with no space gives one part and is
            // skipped, which keeps the name and id lists index-aligned.
            String[] all = bodies[i].split(" (?=[^ ]*$)");
            if (all.length == 2) {
                String theString = all[0];
                String id = all[1];
                stringArrayList.add(theString);
                idArrayList.add(id);
                Log.e("stringArrayList", theString);
                Log.e("idArrayList", id);
            }
        }
        // When no history entry parses, the no-history label is shown and the grid gets no
        // adapter.
        if (stringArrayList.size() == 0) {
            nowyeornosearch.setVisibility(View.VISIBLE);
        } else {
            nowyeornosearch.setVisibility(View.GONE);
            SearchGridHomeAdapter searchGridHomeAdapter = new SearchGridHomeAdapter(this, stringArrayList);
            grid_id.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The grid position indexes idArrayList, which lines up with the adapter's
                    // name list because both were filled together; Long.valueOf throws
                    // NumberFormatException on a non-numeric id.
                    String userID = idArrayList.get(position);
                    Intent intent = new Intent(SearchActivity.this, PersonalHomePageActivity.class);
                    long thGridId = Long.valueOf(userID);
                    intent.putExtra("userId", thGridId);
                    startActivity(intent);
                }
            });
            grid_id.setAdapter(searchGridHomeAdapter);
        }

        swipe_refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Pull-down re-runs the current keyword from the first page (null cursor, page
                // size 12) with flag set so the reply replaces the rows. The indicator closes
                // right after the request is issued, 200 ms after the pull, not when data arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        flag = true;
                        mPresenter.getClassifyDetailData(null, 12, search_input.getText().toString(), false);
                        refreshLayout.finishRefreshing();
                    }
                }, 200);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Load-more requests only when a cursor exists, passing borId so the
                        // presenter fetches the page after it. The footer closes after 2000 ms
                        // whether or not a request went out.
                        if (borId != null) {
                            isLoadmore = true;
                            mPresenter.getClassifyDetailData(borId, 12, search_input.getText().toString(), false);
                        }
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
        });
        search_gridView.setOnScrollListener(autoLoadListener);
        // This adapter is replaced by searchAdapter when setListeners runs right after initData.
        search_gridView.setAdapter(classifyDetailPagerAdapter);
        search_gridView.setOnItemClickListener(this);

    }

    @OnClick({R.id.delect, R.id.cancel_search})
    public void onClick(View view) {
        // Both annotated ids route here: the clear button empties the box and cancel closes the
        // screen.
        switch (view.getId()) {
            case R.id.delect:
                search_input.setText("");
                break;
            case R.id.cancel_search:
                finish();
                break;
        }
    }

    @Override
    protected void setListeners() {
        mPresenter.setSearchView(this);

        search_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a query; returning false for other
                // actions leaves them to default handling. The keyboard is hidden using the window
                // token of the currently focused view.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) search_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    flag = true;
                    mPresenter.getClassifyDetailData(null, 12, search_input.getText().toString(), false);
                    // The HUD is shown after the request is issued and is dismissed when the
                    // presenter calls dissProgressbar.
                    initDatated();
                    return true;
                }
                return false;
            }
        });
        searchAdapter = new SearchAdapter(this, this);
        // From here on the result list shows searchAdapter, the adapter that renderFragByListData
        // and onItemClick use.
        search_gridView.setAdapter(searchAdapter);
    }


    private void onSearchAction() {

    }

    @Override
    public void showToast(String message) {
        CustomToast.showToast(this, message, Toast.LENGTH_SHORT);
    }

    // 监听事件
    @Override
    public void execute() {
        this.loadMoreData();
    }

    private void loadMoreData() {
        if (classifyDetailPagerAdapter.getCount() < 12) return;
        if (classifyDetailPagerAdapter.getNextPageIndex() == 0) return;
    }

    // 数据回显
    @Override
    public void renderFragByListData(HomeSearchAllBean homeSearchAllBean) {
        // Every reply hides the recent-visits grid, shows the result list and stores borderId as
        // the next cursor, even when the list is empty.
        image_nosearch.setVisibility(View.GONE);
        tv_nosearch.setVisibility(View.GONE);
        List<ClassifyDetailBean> list = homeSearchAllBean.list;
        borId = homeSearchAllBean.borderId;
        grid_relv.setVisibility(View.GONE);
        relv_listview.setVisibility(View.VISIBLE);
        if (list.size() > 0) {

            // flag marks a new search or refresh, whose rows replace the old ones via clearList;
            // isLoadmore marks a next page, passed to setData. Each flag is reset once consumed,
            // and a non-empty reply with neither flag set changes no rows.
            if (flag) {
                searchAdapter.clearList(list);
                searchAdapter.notifyDataSetChanged();
                flag = false;
            } else if (isLoadmore) {
                searchAdapter.setData(list);
                isLoadmore = false;
            }
        } else {
            // An empty fresh search clears the rows and falls through to show the empty hint. An
            // empty load-more returns early, so existing rows stay and no hint appears.
            if (flag) {
                searchAdapter.clearList(list);
                searchAdapter.notifyDataSetChanged();
                flag = false;
            } else if (isLoadmore) {
                return;
            }
            image_nosearch.setVisibility(View.VISIBLE);
            tv_nosearch.setVisibility(View.VISIBLE);

        }
        search_gridView.setOnItemClickListener(this);
    }

    @Override
    public void dissProgressbar() {
        // Dismisses the HUD 10 ms later on a new Handler; hud is assigned only in initDatated.
        scheduleDismiss();
    }

    @Override
    public void renderFragByAddData(List<ClassifyDetailBean> list) {
        ClassifyDetailBean classifyDetailBean = list.get(0);
        Log.e("2222borad", classifyDetailBean.borderId + "");
        Log.e("111borad", classifyDetailBean.nickName);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes searchAdapter's current data, the same list the result rows are drawn
        // from.
        List<ClassifyDetailBean> list = searchAdapter.getData();
        String stringName = list.get(position).nickName;
        long lid = list.get(position).userId;
        Intent intent = new Intent(SearchActivity.this, PersonalHomePageActivity.class);
        intent.putExtra("userId", lid);
        startActivity(intent);
        String strSahred = SharePreferenceManager.getStringNew(this);

        // Wrapping both sides in commas makes the match exact per entry. With history "Ann 7,Bob
        // 9", tapping Bob with id 9 finds ",Bob 9," and stores nothing, while "Bo 9" would not
        // match inside "Bob 9".
        if (("," + strSahred + ",").contains("," + stringName + " " + lid + ",")) {
            return;
        } else {
            // New entries are prepended, so the recent grid lists the most recently opened person
            // first.
            SharePreferenceManager.setStringNew(this, stringName + " " + lid + "," + strSahred);
            String twoshared = SharePreferenceManager.getStringNew(this);
            Log.e("shared", twoshared);
        }
    }

    /**
     * 将界面跳转到课程详情
     */
    public void skipToCourseActivity(ClassifyDetailBean bean) {
        // The bean travels as a Serializable inside a Bundle: the Bundle is stored under the extra
        // key "data" and the bean under "bean", so a reader needs both keys.
        Intent mIntent = new Intent(this, CourseDetailActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("bean", bean);
        mIntent.putExtra("data", mBundle);
        startActivity(mIntent);
    }

    @Override
    public void addconcer(long borderId) {
        // Follow and unfollow requests from SearchAdapter rows pass straight to the presenter.
        mPresenter.addConcer(borderId);
    }

    @Override
    public void cancleconer(int borderId) {
        mPresenter.cancleConer(borderId);
    }

    public void initDatated() {
        // Creates and shows a cancellable spinner over a half-dimmed background. Each call
        // replaces hud, so only the latest spinner is reachable for dismissal.
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
    }

    private void scheduleDismiss() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hud.dismiss();
            }
        }, 10);
    }
}
