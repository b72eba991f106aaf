/*
 * Shows the homework entries parsed from a cached string and hands the tapped one back to the
 * caller as the activity result. onCreate binds the views, injects mDataMapper, sets up the list
 * and its adapter, registers listeners and only then loads data, so the adapter and the mapper
 * both exist by the time initData uses them.
 */
package com.daltedor.yixiuge.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.utils.ACache;
import com.daltedor.yixiuge.internal.components.DaggerHomeFragComponent;
import com.daltedor.yixiuge.mapper.HomeWorkFragDataMapper;
import com.daltedor.yixiuge.view.adapter.SelectHomeWorkAdapter;

import javax.inject.Inject;

/**
 * 选择要提交的作业：列出作业列表页缓存的作业，选中的 HomeWorkBean 以 "bean" 返回给 PublishActivity（请求码 20）。
 */
public class SelectHomeWorkActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Supplied by DaggerHomeFragComponent in initializeInjector; null until then.
     */
    @Inject
    HomeWorkFragDataMapper mDataMapper;

    TextView titleText;
    ListView homeWorkListView;
    SelectHomeWorkAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_home_work_activity);
        titleText = (TextView) findViewById(R.id.tv_title);
        homeWorkListView = (ListView) findViewById(R.id.lv_home_work);
        // Must run before initData, which calls mDataMapper.
        initializeInjector();
        setTranslucentStatus(true);
        setupTopBar();
        setupViews();
        setListeners();
        initData();
    }

    private void initializeInjector() {
        DaggerHomeFragComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    protected void setupTopBar() {
        setStatusBarBackGroundColor(R.color.status_color);
        titleText.setText("选择作业");
    }

    @Override
    protected void setupViews() {
        // Created here and given its data later, in initData.
        mAdapter = new SelectHomeWorkAdapter(this);
        homeWorkListView.setAdapter(mAdapter);
    }

    @Override
    protected void setListeners() {
        findViewById(R.id.rl_back).setOnClickListener(this);
        homeWorkListView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // The homework list as HomeWorkFragment last stored it.
        String homeWorkData = ACache.get(this).getAsString("homeWork_frag_data");
        // The mapper turns the cached string into entries, which replace the adapter's data.
        mAdapter.setData(mDataMapper.parseHomeWorkFragInfo(homeWorkData));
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
        Intent intent = new Intent();
        // The position indexes the adapter's current data; the chosen item goes back under the
        // "bean" key.
        intent.putExtra("bean", mAdapter.getItem(position));
        // The back row finishes without setResult, so the caller then gets RESULT_CANCELED and no
        // intent.
        setResult(RESULT_OK, intent);
        finish();
    }
}
