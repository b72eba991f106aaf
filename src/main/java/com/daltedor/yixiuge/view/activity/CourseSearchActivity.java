/*
 * Screen for searching courses: at start it reads the saved history of opened courses from
 * preferences and shows it as a grid, and the keyboard search action asks the injected presenter
 * for 12 results that match the typed text. The presenter answers through renderFragByListData,
 * which records the paging cursor borid and fills, replaces or extends the result list according
 * to the flags isLoadmore and flag. The refresh layout runs the same request again after a
 * 2-second delay, either from the start or from borid. A spinner is shown for each search and
 * dismissed 200 ms after the presenter calls dissProgressbar. Opening a result adds it to the
 * front of the saved history string.
 */
package com.daltedor.yixiuge.view.activity;

import android.content.Context;
import android.content.Intent;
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.utils.SharePreferenceManager;
import com.daltedor.yixiuge.bean.CourseSearchBeanAll;
import com.daltedor.yixiuge.bean.MyNewCourseBean;
import com.daltedor.yixiuge.internal.components.DaggerSearchComponent;
import com.daltedor.yixiuge.presenter.SearchPresenter;
import com.daltedor.yixiuge.utils.ListDataSave;
import com.daltedor.yixiuge.view.adapter.ClassifyDetailPagerAdapter;
import com.daltedor.yixiuge.view.adapter.CourseSearchAdapter;
import com.daltedor.yixiuge.view.adapter.SearchGridHomeAdapter;
import com.daltedor.yixiuge.view.modledata.CourseSearchview;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CourseSearchActivity extends BaseActivity implements CourseSearchview, AdapterView.OnItemClickListener {
    @Bind(R.id.search_input)
    EditText search_input;
    @Bind(R.id.search_gridView)
    ListView search_gridView;
    @Bind(R.id.cancel_search)
    TextView cancel_search;
    @Inject
    SearchPresenter mPresenter;
    @Bind(R.id.swipe_refresh)
    TwinklingRefreshLayout swipe_refresh;
    @Bind(R.id.grid_relv)
    RelativeLayout grid_relv;
    @Bind(R.id.nowyeornosearch)
    TextView nowyeornosearch;
    @Bind(R.id.grid_id)
    GridView grid_id;
    @Bind(R.id.image_nosearch)
    ImageView image_nosearch;
    @Bind(R.id.tv_nosearch)
    TextView tv_nosearch;
    @Bind(R.id.delect)
    ImageView delect;
    @Bind(R.id.relv_listview)
    RelativeLayout relv_listview;
    /**
     * Cursor for the next page, taken from the last non-null response; it is null until the first
     * response, and load-more sends no request while it is null.
     */
    private Integer borid;
    private CourseSearchAdapter searchAdapter;
    private KProgressHUD hud;
    private ListDataSave dataSave;

    ClassifyDetailPagerAdapter classifyDetailPagerAdapter;
    /**
     * Set true by the first pull-to-refresh and never cleared, so from then on every non-load-more
     * response replaces the adapter contents and the adapter is not set again.
     */
    boolean flag;
    private List<MyNewCourseBean> list;
    /**
     * True only for the load-more request; search and refresh both reset it, and it decides
     * whether a response is appended to the results or starts over.
     */
    boolean isLoadmore;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course);
        // Views are bound before anything else because initData and the later setup steps read the
        // bound fields right away.
        ButterKnife.bind(this);
        // Injection has to come before setListeners and any refresh, because those callbacks call
        // mPresenter.
        initializeInjector();
        setTranslucentStatus(true);
        getIntent();
        initData();
        setupTopBar();
        setListeners();
        detailData();
    }

    private void detailData() {
        // Empty-result image and text stay hidden until a search returns no items.
        image_nosearch.setVisibility(View.GONE);
        tv_nosearch.setVisibility(View.GONE);
        cancel_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();


            }
        });
        delect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the input text is cleared; the results shown and borid stay as they are.
                search_input.setText("");

            }
        });


    }

    private void initializeInjector() {
        DaggerSearchComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule()).build().inject(this);

        // Registers this activity as the presenter's view, so the presenter's results arrive in
        // renderFragByListData and dissProgressbar.
        mPresenter.setCourseSearchview(this);
    }

    @Override
    protected void setupTopBar() {
        this.setStatusBarBackGroundColor(R.color.colorTransparent);
    }

    @Override
    protected void setupViews() {

    }


    @Override
    protected void initData() {
        // Entries are saved as "title id" and joined by commas, newest first, for example "Piano
        // 7,Yoga 12,"; split drops the trailing empty piece, which gives two entries.
        String courseString = SharePreferenceManager.getCourseStringNew(this);
        String[] splits = courseString.split(",");



        ArrayList<String> stringArrayList = new ArrayList<>();
        searchAdapter = new CourseSearchAdapter(this);
        final ArrayList<String> idArrayList = new ArrayList<>();
        /**
         * 遍历数组
         */
        for (int i = 0; i < splits.length; i++) {

            Log.e("aaa", splits[i]);
            // Only entries that split on a space into exactly two parts are kept. An empty history
            // gives [""], which is skipped, and a title with a space, such as "Yoga Basics 12",
            // gives three parts and is skipped too.
            String[] all = splits[i].split(" ");
            if (all.length==2){
                String theString = all[0];
                String id = all[1];
                stringArrayList.add(theString);
                // Titles and ids are added in the same order, so grid position i in the adapter
                // matches idArrayList index i.
                idArrayList.add(id);

                Log.e("stringArrayList", theString);
                Log.e("idArrayList", id);
            }
        }
        // With no usable entries, only the "no search" notice is shown and the grid gets no
        // adapter.
        if (stringArrayList.size() == 0) {
            nowyeornosearch.setVisibility(View.VISIBLE);
        } else {
            nowyeornosearch.setVisibility(View.GONE);
            search_gridView.setOnItemClickListener(this);
            SearchGridHomeAdapter searchGridHomeAdapter = new SearchGridHomeAdapter(this, stringArrayList);
            /**Grid 点击事件*/
            grid_id.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String userID = idArrayList.get(position);
                    Intent intent1 = new Intent(CourseSearchActivity.this, CourseDetailActivity.class);
                    // The stored id text is parsed back to a long and sent under the same
                    // "beanbean" key that onItemClick uses for search results.
                    long thGridId = Long.valueOf(userID);
                    intent1.putExtra("beanbean", thGridId);
                    CourseSearchActivity.this.startActivity(intent1);

                }
            });
            grid_id.setAdapter(searchGridHomeAdapter);
        }


        swipe_refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // After 2000 ms the current input is searched again from the first page (cursor
                // null, size 12), and the refresh indicator is stopped as soon as the call
                // returns.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Both flags are set before the request, so renderFragByListData treats
                        // the response as a replacement and not as a load-more append.
                        flag = true;
                        isLoadmore = false;
                        mPresenter.getCourseDetailData(null, 12, search_input.getText().toString(), false);
                        refreshLayout.finishRefreshing();


                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isLoadmore = true;
                        // The next page starts from borid; if no response has come yet, only the
                        // indicator is stopped.
                        if (borid != null) {
                            mPresenter.getCourseDetailData(borid, 12, search_input.getText().toString(), false);
                        }
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
        });
        search_gridView.setAdapter(classifyDetailPagerAdapter);
        search_gridView.setOnItemClickListener(this);

    }

    @Override
    protected void setListeners() {

        search_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled; any other action returns false, so
                // the system handles it as usual.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) search_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(CourseSearchActivity.this.getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    // A new search is never treated as load-more, but flag keeps whatever value it
                    // has, so after any earlier refresh the response replaces the list instead of
                    // setting the adapter again.
                    isLoadmore = false;
                    mPresenter.getCourseDetailData(null, 12, search_input.getText().toString(), false);
                    // The spinner is created after the request is sent and is dismissed by
                    // dissProgressbar.
                    initDatated();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void renderFragByListData(CourseSearchBeanAll courseSearchBeanAll) {
        image_nosearch.setVisibility(View.GONE);
        tv_nosearch.setVisibility(View.GONE);
        if (courseSearchBeanAll != null) {
            borid = courseSearchBeanAll.borderId;

            list = courseSearchBeanAll.list;
            grid_relv.setVisibility(View.GONE);
            relv_listview.setVisibility(View.VISIBLE);
            if (list.size() > 0) {
                // A load-more page is appended to the shown results. After any refresh, results go
                // to the existing adapter. Otherwise the adapter is filled and attached here.
                if (isLoadmore) {
                    // The shown items are copied and the new page is added after them, for example
                    // 12 shown plus 12 fetched gives 24, and that list is handed to clearList.
                    List<MyNewCourseBean> all = new ArrayList<>(searchAdapter.getData());
                    all.addAll(list);
                    searchAdapter.clearList(all);
                } else if (flag) {
                    searchAdapter.clearList(list);
                } else {
                    // Used for a search while flag is false: the data is set and the adapter
                    // attached again each time.
                    searchAdapter.setData(list);
                    search_gridView.setAdapter(searchAdapter);
                }
            } else {
                // An empty load-more page leaves the results as they are, while an empty fresh
                // search shows the empty-result image and text.
                if (isLoadmore) {
                    return;
                } else {
                    image_nosearch.setVisibility(View.VISIBLE);
                    tv_nosearch.setVisibility(View.VISIBLE);

                }
            }
        }
    }

    @Override
    public void dissProgressbar() {
        // Dismissal is delayed instead of done directly; see scheduleDismiss.
        scheduleDismiss();
    }
    @Override
    public void renderFragByAddData(List<MyNewCourseBean> courseBeanss) {
    }
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        List<MyNewCourseBean> data = searchAdapter.getData();
        String name = data.get(i).title;
        long id = data.get(i).id;
        Intent intent = new Intent(CourseSearchActivity.this, CourseDetailActivity.class);
        intent.putExtra("beanbean", id);
        startActivity(intent);
        Log.e("name", name);
        /**沙盒数据 记录哪个课程被点击了*/
        String string = SharePreferenceManager.getCourseStringNew(this);
        // contains checks the whole saved string, so a course is not saved when its title appears
        // anywhere in it, for example "Yoga" when "Yoga Basics 3" is already saved.
        if (string.contains(name)) {
            return;
        } else {
            // The new "title id," entry goes in front, so the history grid lists the most recently
            // opened course first.
            SharePreferenceManager.setCourseStringNew(this, name + " " + id + "," + string);
        }
        String sharped = SharePreferenceManager.getCourseStringNew(this);
        Log.e("shared", sharped);
    }

    public void initDatated() {
        // Each search puts a new cancellable spinner in hud, replacing the reference to the one
        // before.
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
    }


    private void scheduleDismiss() {
        Handler handler = new Handler();
        // The spinner shown now is kept, so after 200 ms this one is dismissed even if a later
        // search has replaced hud.
        final KProgressHUD current = hud;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                current.dismiss();
            }
        }, 200);
    }
}
