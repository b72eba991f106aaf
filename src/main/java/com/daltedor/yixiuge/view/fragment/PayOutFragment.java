/*
 * Works like PayInComeFragment but uses the pay_out layout and PayOutAdapter, and passes 1 instead
 * of 0 as the first argument of every getPayInCome call. The lifecycle order matters in the same
 * way: onCreate injects the presenter and registers this view, and onCreateView binds the views.
 * onActivityCreated then builds the adapter, sends the first request and attaches the refresh and
 * load-more listeners. getPayInComeList stores each non-empty result and takes the next cursor
 * from its first item.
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
import com.daltedor.yixiuge.view.adapter.PayOutAdapter;
import com.daltedor.yixiuge.view.modledata.DetailAccountView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PayOutFragment extends BaseFragment implements View.OnClickListener,DetailAccountView {
    private Context context;
    private View view;
    @Bind(R.id.recycler_pay_out)
    RecyclerView recycler_pay_out;
    @Bind(R.id.pay_out_refresh)
    SmartRefreshLayout pay_out_refresh;
    private PayOutAdapter payOutAdapter;
    /**
     * True only after a load-more request; it picks setData over refreshData in getPayInComeList.
     */
    private boolean isLoadMore = false;
    private List<PayInComeBean> payOutBeanList = new ArrayList<>();
    /**
     * Default 0 means load-more shows the toast until a result carrying a non-zero borderId
     * arrives.
     */
    private int borderId;//没有更多的记录 标志位0

    @Inject
    ReceiverAddressPresenter payOutPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        getComponent(ReceiverAddressComponent.class).inject(this);
        payOutPresenter.setDetailAccountView(this);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = LayoutInflater.from(context).inflate(R.layout.pay_out,null);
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
        // The first request uses cursor 0 and isLoadMore false, matching what a refresh sends.
        payOutPresenter.getPayInCome(1,0,isLoadMore);
        pay_out_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Runs on the current thread's looper after 2000 ms and ends the refresh animation
                // right after sending the request, without waiting for its result.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isLoadMore = false;
                        payOutPresenter.getPayInCome(1,0,isLoadMore);
                        pay_out_refresh.finishRefresh();
                    }
                },2000);
            }
        });
        pay_out_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isLoadMore = true;
                        // Example: if the newest result's first item has borderId 12, this
                        // requests getPayInCome(1, 12, true). If borderId is 0, no request is made
                        // and the indicator is still finished.
                        if (borderId == 0){
                            showToast("没有更多啦");
                        } else {
                            payOutPresenter.getPayInCome(1,borderId,isLoadMore);
                        }
                        pay_out_refresh.finishLoadmore();
                    }
                },2000);
            }
        });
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

    @Override
    public void hidDialog() {
        // Closes the dialog that initData opened; the other DetailAccountView callbacks here are
        // empty.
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
        // A null or empty list is ignored, leaving the old list, cursor and adapter contents in
        // place.
        if (payIncomeBeanList != null && payIncomeBeanList.size() > 0){
            payOutBeanList = payIncomeBeanList;
            borderId = payOutBeanList.get(0).borderId;
            if (isLoadMore){
                payOutAdapter.setData(payIncomeBeanList);
            }else {
                payOutAdapter.refreshData(payIncomeBeanList);
            }
        }
    }
    /**
     * Needs recycler_pay_out already bound, so it must run after ButterKnife.bind in onCreateView.
     * The adapter gets the initial empty list and isLoadMore false.
     */
    public void setUpView(){
        payOutAdapter = new PayOutAdapter(context,payOutBeanList,isLoadMore);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recycler_pay_out.setLayoutManager(linearLayoutManager);
        recycler_pay_out.setAdapter(payOutAdapter);

    }
}
