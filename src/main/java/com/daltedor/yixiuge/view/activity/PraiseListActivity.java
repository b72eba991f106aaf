/*
 * Lists the users who praised a dynamic item in a grid; tapping a user opens their personal home
 * page. onCreate injects the presenter, registers this activity as its praise-list view, and
 * requests the list using the "id" and "type" extras. The presenter then calls
 * showRefreshBar/stopRefreshBar around loading and passes the result to renderPageByData. That
 * method fills the adapter and the list that item clicks read from.
 */
package com.daltedor.yixiuge.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.entity.YiXiuUser;
import com.daltedor.yixiuge.internal.components.DaggerProductionDetailComponent;
import com.daltedor.yixiuge.presenter.DynamicDetailPresenter;
import com.daltedor.yixiuge.view.adapter.DynamicPraiseListAdapter;
import com.daltedor.yixiuge.view.component.MessureGridView;
import com.daltedor.yixiuge.view.modledata.NewsPraiseListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PraiseListActivity extends BaseActivity implements NewsPraiseListView {

    @Bind(R.id.tv_title)
    TextView titleText;

    @Bind(R.id.gl_news_praise_grid)
    MessureGridView gl_news_praise_grid;
    long dynamicId;
    @Inject
    DynamicDetailPresenter mPresenter;

    DynamicPraiseListAdapter newsFragPrasieImgAdapter;

    /**
     * The default "dynamic" is replaced in initData by the "type" extra, which becomes null if the
     * intent has no such extra.
     */
    String type =  "dynamic";

    List<YiXiuUser> mList = new ArrayList<>();


    private LayoutInflater mLayoutInflater;
    /**
     * initializeInjector must run before setupTopBar, which calls mPresenter. setupViews must run
     * before initData so the adapter exists when results arrive.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.praise_list_activity);
        ButterKnife.bind(this);
        initializeInjector();
        setTranslucentStatus(true);
        setupTopBar();
        setupViews();
        initData();
        setListeners();
    }

    /**
     * 初始化注入
     */
    private void initializeInjector() {
        DaggerProductionDetailComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule()).build()
                .inject(this);

    }



    @Override
    protected void setupTopBar() {
        mPresenter.setPraiseListView(this);
        titleText.setText(R.string.praise_list);
        setStatusBarBackGroundColor(R.color.status_color);


    }

    @Override
    protected void setupViews() {
        newsFragPrasieImgAdapter = new DynamicPraiseListAdapter(this);
        gl_news_praise_grid.setAdapter(newsFragPrasieImgAdapter);
        gl_news_praise_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // mList is replaced together with the adapter's data in renderPageByData, so the
                // tapped position indexes the same list the grid shows.
                Intent intent = new Intent(PraiseListActivity.this, PersonalHomePageActivity.class);
                intent.putExtra("userId",mList.get(position).userId);
                PraiseListActivity.this.startActivity(intent);
            }
        });

    }

    @Override
    protected void initData() {
        // Falls back to 0 when the intent has no "id" extra.
        dynamicId = getIntent().getLongExtra("id",0);
        type = getIntent().getStringExtra("type");
        // The first argument, false, marks this as a first load rather than a load-more request.
        mPresenter.getDynamicPraiseList(false,dynamicId,type);
    }

    @Override
    protected void setListeners() {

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
        showLoadingDialog("");
    }

    @Override
    public void stopRefreshBar() {
        hiddenLoadingDialog();
    }


    @Override
    public void renderPageByData(boolean isLoadMore, List<YiXiuUser> listData) {
        mList = listData;
        newsFragPrasieImgAdapter.setData(listData);
    }


    @OnClick({R.id.rl_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }

    }

}
