/*
 * Lists a sale catalog as grouped entries in a vertical RecyclerView. The catalog is selected by
 * the intent's "id" extra, and every entry is tagged with the intent's "type" extra. onCreate
 * reads both extras, then runs setupTopBar, initData, setListeners and setupViews in that order.
 * setupTopBar injects the presenter, asks it for the catalog and registers this activity as its
 * view. The presenter's getSaleBookCatalogData callback tags the entries and installs the adapter,
 * and showProgress and hideProgress toggle the loading dialog.
 */
package com.daltedor.yixiuge.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.SaleBookCatalogBean;
import com.daltedor.yixiuge.bean.SaleBookCatalogListBean;
import com.daltedor.yixiuge.internal.components.DaggerHomeFragComponent;
import com.daltedor.yixiuge.presenter.UserCenterPresenter;
import com.daltedor.yixiuge.view.adapter.AllSaleContentAdapter;
import com.daltedor.yixiuge.view.modledata.GetSaleBookCatalogView;
import com.yanzhenjie.statusview.StatusView;

import java.util.List;

import javax.inject.Inject;

public class AllSaleContentActivity extends BaseActivity implements GetSaleBookCatalogView{
    @Bind(R.id.id_message_recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.status_view)
    StatusView mStatusView;
    @Bind(R.id.tv_title)
    TextView tv_title;

    @Bind(R.id.ll_setting)
    LinearLayout ll_setting;

    @Inject
    UserCenterPresenter mPresenter;

   /**
    * Copied onto every catalog entry when data arrives; it defaults to 0 if the extra is absent.
    */
   private int type;
    /**
     * Catalog id passed to the presenter; it defaults to 0 if the extra is absent.
     */
    private long id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_sale_content);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getLongExtra("id", 0);
        // 初始化顶部
        setupTopBar();
        // 初始化数据
        initData();
        //  设置监听事件
        setListeners();
        // 初始化控件
        setupViews();
    }

    @Override
    protected void setupTopBar() {
        setCommStatus(mStatusView, this);
        // Injection must come first, because the next statements dereference mPresenter.
        DaggerHomeFragComponent.builder()
                .applicationComponent(getApplicationComponent()).
                        activityModule(getActivityModule()).build().
                inject(this);
        mPresenter.getSaleBookCatalog(id);
        mPresenter.setSaleBookCatalogView(this);
    }

    @Override
    protected void setupViews() {
        tv_title.setText("全部视频");
    }

    @Override
    protected void initData() {
    // Only the layout manager is set here; the adapter is attached later, in
    // getSaleBookCatalogData.
    LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
    // 垂直
    mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    mRecyclerView.setLayoutManager(mLayoutManager);
    }

    @Override
    protected void setListeners() {
        // 销毁该页面
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void getSaleBookCatalogData(List<SaleBookCatalogBean> list) {
     // Stamps the activity's type onto each nested entry. For example, with type 2 and groups of 3
     // and 2 entries, all 5 entries get type 2. The adapter then receives the same list objects.
     for(int i=0;i<list.size();i++){
         SaleBookCatalogBean saleBookCatalogBean = list.get(i);
         List<SaleBookCatalogListBean> newlist = saleBookCatalogBean.list;
         for(int j=0;j<newlist.size();j++){
             SaleBookCatalogListBean saleBookCatalogListBean = newlist.get(j);
             saleBookCatalogListBean.type=type;
         }
     }
        // 设置RecyclerView的适配器
        AllSaleContentAdapter allSaleContentAdapter = new AllSaleContentAdapter(this,list);
        mRecyclerView.setAdapter(allSaleContentAdapter);
    }

    @Override
    public void showProgress() {
        showLoadingDialog("");
    }

    @Override
    public void hideProgress() {
        hiddenLoadingDialog();
    }
}
