/*
 * Shows a list of PayInComeBean records in a RecyclerView wrapped in a SmartRefreshLayout,
 * requested through the injected presenter. onCreate injects the presenter and registers this
 * fragment as its DetailAccountView. onCreateView inflates and binds the views, and
 * onActivityCreated then builds the adapter, sends the first request and attaches the listeners,
 * so the presenter and the views both exist first. getPayInComeList receives each result, keeps
 * it, takes the paging cursor borderId from its first item and passes the list to the adapter.
 */
package com.daltedor.yixiuge.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.PayInComeBean;
import com.daltedor.yixiuge.internal.components.ReceiverAddressComponent;
import com.daltedor.yixiuge.presenter.ReceiverAddressPresenter;
import com.daltedor.yixiuge.view.adapter.PayInComeAdapter;
import com.daltedor.yixiuge.view.modledata.DetailAccountView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PayInComeFragment extends BaseFragment implements View.OnClickListener,DetailAccountView{

    private Context context;
    private View view;
    @Bind(R.id.recycler_pay_in_come)
    RecyclerView recycler_pay_in_come;
    @Bind(R.id.pay_in_come_refresh)
    SmartRefreshLayout smart_refresh;
    private PayInComeAdapter payInComeAdapter;
    /**
     * Decides how getPayInComeList applies a result: true after a load-more request, false after a
     * refresh or the first load.
     */
    private boolean isLoadMore = false;
    private List<PayInComeBean> payIncomeBeanList = new ArrayList<>();

    /**
     * Stays 0 until a non-empty result arrives, so a load-more before any data only shows the
     * toast.
     */
    private int borderId;//没有更多的记录 标志位0

    @Inject
    ReceiverAddressPresenter payInComePresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        getComponent(ReceiverAddressComponent.class).inject(this);
        payInComePresenter.setDetailAccountView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = LayoutInflater.from(context).inflate(R.layout.pay_in_come,null);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    private void initData() {
        showLoadingDialog("");
        setUpView();
        // The initial request uses cursor 0 and isLoadMore false, the same arguments a refresh
        // sends.
        payInComePresenter.getPayInCome(0,0,isLoadMore);
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The Handler uses the current thread's looper. After 2000 ms it resets isLoadMore
                // and asks again from cursor 0, then ends the refresh animation at once, without
                // waiting for data.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isLoadMore = false;
                        payInComePresenter.getPayInCome(0,0,isLoadMore);
                        smart_refresh.finishRefresh();
                    }
                },2000);
            }
        });
        smart_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isLoadMore = true;
                        // Example: if the latest result's first item had borderId 57, this calls
                        // getPayInCome(0, 57, true). If it had 0, or nothing has arrived yet, only
                        // the toast shows. The load-more indicator is finished either way.
                        if (borderId == 0){
                            showToast("没有更多啦");
                        } else {
                            payInComePresenter.getPayInCome(0,borderId,isLoadMore);
                        }
                        smart_refresh.finishLoadmore();
                    }
                },2000);
            }
        });
    }

    private void setUpView() {
        // The adapter receives the current list reference and isLoadMore, which is still false at
        // this point.
        payInComeAdapter = new PayInComeAdapter(context,payIncomeBeanList,isLoadMore);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        recycler_pay_in_come.setLayoutManager(manager);
        recycler_pay_in_come.setAdapter(payInComeAdapter);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showDialog() {

    }

    /**
     * Closes the loading dialog opened in initData; showDialog, success and error do nothing here.
     */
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
    public void getPayInComeList(List<PayInComeBean> payIncomeBeanList){
        // A null or empty result changes nothing: the list, borderId and adapter keep their
        // previous state.
        if (payIncomeBeanList != null && payIncomeBeanList.size() > 0){
            this.payIncomeBeanList = payIncomeBeanList;
            borderId = payIncomeBeanList.get(0).borderId;
            // isLoadMore was set by the latest request, so load-more results go to setData and
            // refreshes go to refreshData.
            if (isLoadMore){
                payInComeAdapter.setData(payIncomeBeanList);
            }else {
                payInComeAdapter.refreshData(payIncomeBeanList);
            }
        }
    }
}
