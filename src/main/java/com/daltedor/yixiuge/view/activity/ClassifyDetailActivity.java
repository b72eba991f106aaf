/*
 * Shows one course category as a row of sub-category tabs above a course list, fed by
 * ClassifyDetailPresenter. The category comes from the intent and keys both the title and a
 * disk-cache entry. initData renders any cached reply, then requests sub-category 0 from the
 * network. Replies arrive in setTransfer, which rebuilds the tabs and the list from the first
 * entry. Tapping a tab records it in subCategoryId and reloads; tapping a course opens its detail
 * screen.
 */
package com.daltedor.yixiuge.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.utils.ACache;
import com.daltedor.yixiuge.bean.ClassFixBean;
import com.daltedor.yixiuge.bean.ClassMycustomBean;
import com.daltedor.yixiuge.bean.ClassifyTransfer;
import com.daltedor.yixiuge.internal.HasComponent;
import com.daltedor.yixiuge.internal.components.ClassifyDetailComponent;
import com.daltedor.yixiuge.internal.components.DaggerClassifyDetailComponent;
import com.daltedor.yixiuge.presenter.ClassifyDetailPresenter;
import com.daltedor.yixiuge.view.adapter.ClassDetailAdapternew;
import com.daltedor.yixiuge.view.modledata.ClassifyDetailView;

import java.util.List;

import javax.inject.Inject;

/**
 * 分类详情：一个课程分类（"gyb"：1 美术、2 音乐、3 舞蹈，25/26/27 水平测试）的子分类和课程列表。
 * 点击课程进入 CourseDetailActivity。
 */
public class ClassifyDetailActivity extends BaseActivity implements ClassifyDetailView, HasComponent<ClassifyDetailComponent>,
        View.OnClickListener, AdapterView.OnItemClickListener {

    @Inject
    ClassifyDetailPresenter mPresenter;

    TextView titleText;
    LinearLayout subCategoryLayout;
    ListView courseListView;
    TextView emptyText;
    ClassDetailAdapternew mAdapter;
    ACache aCache;

    /**
     * Read from the "gyb" extra, defaulting to 1; it selects the title, the request and the cache
     * key.
     */
    int category;
    /**
     * The sub-category of the last request, with 0 for the first one; renderSubCategory colours
     * the tab that matches it.
     */
    int subCategoryId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.classify_detail_activity);
        // Read before setupTopBar and initData, both of which depend on it.
        category = getIntent().getIntExtra("gyb", 1);
        aCache = ACache.get(this);
        titleText = (TextView) findViewById(R.id.tv_title);
        subCategoryLayout = (LinearLayout) findViewById(R.id.ll_sub_category);
        courseListView = (ListView) findViewById(R.id.lv_course);
        emptyText = (TextView) findViewById(R.id.tv_empty);
        // Must run before setListeners and initData, which both call mPresenter.
        initializeInjector();
        setTranslucentStatus(true);
        setupTopBar();
        setupViews();
        setListeners();
        initData();
    }

    private void initializeInjector() {
        DaggerClassifyDetailComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    /**
     * Builds a fresh component on each call, separate from the one that injected this activity.
     */
    @Override
    public ClassifyDetailComponent getComponent() {
        return DaggerClassifyDetailComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
    }

    @Override
    protected void setupTopBar() {
        setStatusBarBackGroundColor(R.color.status_color);
        // Music covers 2 and 26, and dance covers 3 and 27; any other value, including 1 and 25,
        // shows art.
        switch (category) {
            case 2:
            case 26:
                titleText.setText("音乐");
                break;
            case 3:
            case 27:
                titleText.setText("舞蹈");
                break;
            default:
                titleText.setText("美术");
                break;
        }
    }

    @Override
    protected void setupViews() {
        mAdapter = new ClassDetailAdapternew(this);
        courseListView.setAdapter(mAdapter);
        // The empty view shows whenever the adapter has no rows, for example before the first
        // reply.
        courseListView.setEmptyView(emptyText);
    }

    @Override
    protected void setListeners() {
        mPresenter.setView(this);
        findViewById(R.id.rl_back).setOnClickListener(this);
        courseListView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // The last reply for this category is shown at once, then replaced by the fresh one.
        String cache = getDiskCacheData();
        if (!TextUtils.isEmpty(cache)) {
            mPresenter.renderClassifyPageViewByLocalData(cache, 0, 0);
        }
        loadCourses(0);
    }

    private void loadCourses(int subCategory) {
        // Recorded before the request, so when the reply rebuilds the tabs, the tab for this
        // sub-category is highlighted.
        subCategoryId = subCategory;
        // The dialog stays up until dissProgressBar hides it.
        showLoadingDialog("");
        mPresenter.getMymessage(category, subCategory);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the adapter's list directly; this matches because no header view is
        // added to the list.
        ClassFixBean bean = mAdapter.getList().get(position);
        Intent intent = new Intent(this, CourseDetailActivity.class);
        // The id goes under "beanbean" as a long, the same key and type that JumpToDetailActivity
        // uses.
        intent.putExtra("beanbean", (long) bean.id);
        startActivity(intent);
    }

    @Override
    public String getDiskCacheData() {
        // Each category has its own key, e.g. category 2 uses classify_detail_data_2; all
        // sub-categories of a category share that key.
        return aCache.getAsString("classify_detail_data_" + category);
    }

    @Override
    public void saveNetWorkDataForCache(String data) {
        // Kept for 30 * 24 * 60 * 60 = 2,592,000 seconds, which is 30 days.
        aCache.put("classify_detail_data_" + category, data, 30 * 24 * 60 * 60);
    }

    @Override
    public void dissProgressBar() {
        hiddenLoadingDialog();
    }

    @Override
    public void setTransfer(ClassifyTransfer classifyTransfer) {
        List<ClassMycustomBean> list = classifyTransfer.mListData;
        // A missing or empty reply returns early and leaves the current tabs and courses on
        // screen.
        if (list == null || list.isEmpty()) {
            return;
        }
        // Only the first entry is used: its subCategory feeds the tabs, and its list replaces the
        // adapter contents.
        ClassMycustomBean bean = list.get(0);
        renderSubCategory(bean.subCategory);
        mAdapter.clearList(bean.list);
    }

    /**
     * One tab per sub-category; tapping a tab reloads the courses of that sub-category.
     */
    private void renderSubCategory(List<ClassFixBean> subCategory) {
        // Old tabs are removed on every reply, so repeated loads do not stack duplicates; a null
        // list leaves the row empty.
        subCategoryLayout.removeAllViews();
        if (subCategory == null) {
            return;
        }
        for (final ClassFixBean sub : subCategory) {
            TextView tab = new TextView(this);
            tab.setText(sub.value);
            tab.setPadding(24, 16, 24, 16);
            // A tab is highlighted when its id matches the last requested sub-category; with
            // subCategoryId 0, no tab is highlighted unless one has id 0.
            tab.setTextColor(sub.id == subCategoryId ? getResources().getColor(R.color.status_color)
                    : getResources().getColor(R.color.common_text_light_black));
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // sub.id is narrowed to int, the type subCategoryId holds.
                    loadCourses((int) sub.id);
                }
            });
            subCategoryLayout.addView(tab);
        }
    }
}
