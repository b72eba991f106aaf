/*
 * Shows a refreshable list of exchange records. The activity binds its views, injects a
 * ReceiverAddressPresenter and registers itself as that presenter's ShopView, then asks for the
 * first page with border id 0. The presenter answers through getShopList, which stores the first
 * record's borderId and hands the list to the adapter, and through hidDialog, which closes the
 * loading dialog opened in initData. Pull-to-refresh and load-more both wait two seconds before
 * asking again, and isLoadMore tells getShopList which adapter method to feed.
 */
package com.daltedor.yixiuge.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.ShopBean;
import com.daltedor.yixiuge.internal.components.DaggerReceiverAddressComponent;
import com.daltedor.yixiuge.presenter.ReceiverAddressPresenter;
import com.daltedor.yixiuge.view.adapter.ExchangeRecorderAdapter;
import com.daltedor.yixiuge.view.modledata.ShopView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.statusview.StatusView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ExchangeRecorderActivity extends BaseActivity implements View.OnClickListener,ShopView{
    @Inject
    ReceiverAddressPresenter exchangePresenter;
    @Bind(R.id.status_view)
    StatusView status_view;
    @Bind(R.id.recycler_exchange_recorder)
    RecyclerView recycler_exchange_recorder;
    @Bind(R.id.image_exchange_recorder_finishs)
    LinearLayout image_exchange_recorder_finishs;
    @Bind(R.id.exchange_recorder_refresh)
    SmartRefreshLayout exchange_recorder_refresh;
    /**
     * Set before each request and read when the answer reaches getShopList; false for the first
     * load and for refresh, true for load-more.
     */
    private boolean isLoadMore = false;
    /**
     * Cursor for load-more, taken from the first record of the latest non-empty answer; it stays 0
     * until such an answer arrives, so load-more before then only shows a toast.
     */
    private int borderId;
    private ExchangeRecorderAdapter adapter;
    /**
     * Empty at first; setupViews gives it to the adapter, and getShopList later points this field
     * at each new non-empty answer.
     */
    private List<ShopBean> exchangeRecorderList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_recorder);
        // Must run before the calls below, which all use the bound views.
        ButterKnife.bind(this);
        setupTopBar();
        setListeners();
        // Runs last because it uses the presenter injected in setupTopBar and the refresh layout
        // bound above.
        initData();
    }
    @Override
    protected void setupTopBar() {
        setCommStatus(status_view,this);
        // Injection happens here rather than in onCreate, so exchangePresenter is null until
        // setupTopBar has run.
        DaggerReceiverAddressComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
        // Registers this activity to receive the presenter's results through the ShopView methods.
        exchangePresenter.setShopView(this);
    }
    @Override
    protected void setupViews() {
        // The adapter receives the value isLoadMore has at this moment, which is false on the
        // first load.
        adapter = new ExchangeRecorderAdapter(this,exchangeRecorderList,isLoadMore);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        recycler_exchange_recorder.setLayoutManager(linearLayoutManager2);
        recycler_exchange_recorder.setAdapter(adapter);

    }
    @Override
    protected void initData() {
        // Closed by hidDialog when the presenter reports back.
        showLoadingDialog("");
        // Creates the adapter before the first answer can reach getShopList, which calls into it.
        setupViews();
        // Border id 0 asks for the first page.
        exchangePresenter.getRecord(0,isLoadMore);
        exchange_recorder_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The request is sent two seconds later on a Handler for the current thread's
                // looper, and finishRefresh is called right after sending rather than when the
                // answer arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting the flag makes getShopList pass the answer to refreshData.
                        isLoadMore = false;
                        exchangePresenter.getRecord(0,isLoadMore);
                        exchange_recorder_refresh.finishRefresh();
                    }
                }, 2000);
            }
        });
        exchange_recorder_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Load-more sends the last known borderId; 0 means there is nothing more.
                        isLoadMore = true;
                        if (borderId == 0){
                            showToast("没有更多啦");
                        } else {
                            exchangePresenter.getRecord(borderId,isLoadMore);
                        }
                        // Stops the load-more indicator whether or not a request was sent.
                        exchange_recorder_refresh.finishLoadmore();
                    }
                }, 2000);

            }
        });
    }
    @Override
    protected void setListeners() {
        image_exchange_recorder_finishs.setOnClickListener(this);
    }
    @Override
    public void showDialog() {

    }
    @Override
    public void hidDialog() {
        hiddenLoadingDialog();
    }
    @Override
    public void success(String message) {

    }
    @Override
    public void error(String Message) {

    }
    @Override
    public void getShopList(List<ShopBean> shopBeanList) {
        // Example: an answer whose first record has borderId 42 sets borderId to 42, and the next
        // load-more asks the presenter for records from 42.
        if (shopBeanList != null && shopBeanList.size()>0){
            exchangeRecorderList = shopBeanList;
            borderId = shopBeanList.get(0).borderId;
            if (isLoadMore){
                adapter.setData(shopBeanList);
            }else {
                adapter.refreshData(shopBeanList);
            }

        }else if (isLoadMore && borderId != 0){
            // An empty or null answer while loading more, with a cursor already set, is reported
            // as having no more records.
            showToast("没有更多啦");
        }
    }
    @Override
    public void onClick(View v) {
        // Only the back view is registered with this listener, in setListeners; any other id falls
        // through to default.
        switch (v.getId()){
            case R.id.image_exchange_recorder_finishs:
                finish();
                break;
            default:
                break;
        }
    }
}
