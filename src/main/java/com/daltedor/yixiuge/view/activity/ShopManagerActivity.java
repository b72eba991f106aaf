/*
 * Shows the shop: a gold balance, a paged pull-to-refresh list of items, and item exchange.
 * onCreate binds views, injects the presenter and registers this activity as its view. initData
 * then shows a loading dialog, builds the adapter and asks for the first page. The presenter
 * answers through getShopList, success, error and hidDialog. Each page request carries a borderId
 * and the isLoadMore flag, and getShopList reads that flag to choose setData or refreshData, so
 * the flag must be set before each request. Exchanging an item goes through an address screen
 * started for result, whose answer sends shopId and addressId to the presenter.
 */
package com.daltedor.yixiuge.view.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.ShopBean;
import com.daltedor.yixiuge.internal.components.DaggerReceiverAddressComponent;
import com.daltedor.yixiuge.presenter.ReceiverAddressPresenter;
import com.daltedor.yixiuge.utils.QuickOpenActUtil;
import com.daltedor.yixiuge.view.adapter.ShopAdapter;
import com.daltedor.yixiuge.view.modledata.ShopView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.statusview.StatusView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 商城
 */

public class ShopManagerActivity extends BaseActivity implements View.OnClickListener, ShopView, ShopAdapter.OnItemLongClickListener {

    @Bind(R.id.status_view)
    StatusView status_view;

    @Bind(R.id.go_to_next_records)
    LinearLayout go_to_next_records;

    @Bind(R.id.image_gold_money_shop_finish)
    LinearLayout image_gold_money_shop_finish;

    @Bind(R.id.tv_set_gold_money_shop)
    TextView tv_set_gold_money_shop;

    @Inject
    ReceiverAddressPresenter shopPresenter;

    @Bind(R.id.recycler_shop)
    RecyclerView recycler_shop;

    @Bind(R.id.shop_refresh)
    SmartRefreshLayout shop_refresh;

    /**
     * Set before each request and read when the reply arrives: true selects setData in
     * getShopList, false selects refreshData.
     */
    private boolean isLoadMore = false;
    private ShopAdapter shopAdapter;
    private List<ShopBean> shopBeanList = new ArrayList<>();
    private int golds;
    /**
     * Holds the chosen item's id between onItemClick and onActivityResult, since it must outlive
     * the trip to the address screen.
     */
    private int shopId;
    /**
     * Taken from the first row of the last non-empty reply and sent as the paging point of the
     * next load-more. It stays 0 until such a reply arrives.
     */
    private int borderId;
    private long addressId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_manager);
        ButterKnife.bind(this);
        setupTopBar();
        // setupTopBar injects shopPresenter, so it has to run before initData, which calls the
        // presenter at once.
        initData();
        setListeners();
    }

    @Override
    protected void setupTopBar() {
        setCommStatus(status_view, this);
        DaggerReceiverAddressComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule()).build().inject(this);
        shopPresenter.setShopView(this);
    }

    @Override
    protected void setupViews() {
        // The adapter receives isLoadMore's value at this moment, which is false. Later changes to
        // the field do not reach it.
        shopAdapter = new ShopAdapter(this, shopBeanList, isLoadMore);
        shopAdapter.setOnItemLongClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycler_shop.setLayoutManager(manager);
        recycler_shop.setAdapter(shopAdapter);
    }

    @Override
    protected void initData() {
        showLoadingDialog("");
        setupViews();
        // The first page starts from 0 with isLoadMore false, so its reply goes through
        // refreshData.
        shopPresenter.getShopList(0, isLoadMore);

        shop_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // The request runs after a 2000 ms delay. finishRefresh is called right after the
                // request is made, not from the getShopList callback.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isLoadMore = false;
                        shopPresenter.getShopList(0, isLoadMore);
                        shop_refresh.finishRefresh();
                    }
                }, 2000);
            }
        });

        shop_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isLoadMore = true;
                        // borderId 0 means there is nothing more to ask for.
                        if (borderId == 0) {
                            showToast("没有更多啦");
                        } else {
                            // Load-more asks from the borderId of the last reply; for example, 57
                            // if that reply's first row had borderId 57.
                            shopPresenter.getShopList(borderId, isLoadMore);
                        }
                        shop_refresh.finishLoadmore();
                    }
                }, 2000);
            }
        });
    }

    @Override
    protected void setListeners() {
        go_to_next_records.setOnClickListener(this);
        image_gold_money_shop_finish.setOnClickListener(this);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void hidDialog() {
        hiddenLoadingDialog();
    }

    /**
     * Confirming or cancelling the dialog reloads from 0 as a refresh, so that reload goes
     * through refreshData.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void success(String message) {
        final Dialog customizeDialog = new Dialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.exchange_success_item, null);
        customizeDialog.setContentView(dialogView);
        // Dialog.create() exists only from API 21 on, which is why this method carries
        // @RequiresApi.
        customizeDialog.create();

        TextView tv_exchange_content = (TextView) dialogView.findViewById(R.id.tv_exchange_content);
        tv_exchange_content.setText(message);

        Button bt_exchange_sure = (Button) dialogView.findViewById(R.id.bt_exchange_sure);
        bt_exchange_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss() does not fire the OnCancelListener, so the button path reloads only
                // once.
                customizeDialog.dismiss();
                isLoadMore = false;
                shopPresenter.getShopList(0, isLoadMore);
            }
        });
        // A cancel, such as the back key, closes the dialog without the button, and this listener
        // gives that path the same reload.
        customizeDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                isLoadMore = false;
                shopPresenter.getShopList(0, isLoadMore);
            }
        });
        customizeDialog.show();
    }

    @Override
    public void error(String Message) {
        showToast(Message);
    }

    /**
     * Gold and borderId come from the first row only. For example, a reply of 10 rows whose first
     * has gold 300 and borderId 57 shows "300" and makes the next load-more ask from 57. A null or
     * empty reply changes nothing, except that a load-more reply also shows a toast.
     */
    @Override
    public void getShopList(List<ShopBean> shopBeanList) {
        if (shopBeanList != null && shopBeanList.size() > 0) {
            this.shopBeanList = shopBeanList;
            golds = shopBeanList.get(0).gold;
            borderId = shopBeanList.get(0).borderId;
            tv_set_gold_money_shop.setText(golds + "");
            if (isLoadMore) {
                shopAdapter.setData(shopBeanList);
            } else {
                shopAdapter.refreshData(shopBeanList);
            }
        } else if (isLoadMore) {
            showToast("没有更多啦");
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.go_to_next_records:
                QuickOpenActUtil.openNextRigthtToLeftPage(this, ExchangeRecorderActivity.class);
                break;
            case R.id.image_gold_money_shop_finish:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(int position, int id) {
        // The id is kept for onActivityResult, and 1314 is the request code checked there.
        shopId = id;
        Intent intent = new Intent(this, MyReceiverAddress.class);
        intent.putExtra("exchange", "exchange");
        startActivityForResult(intent, 1314);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request code 1314 and result code 1213 must match. Any other result, such as a back
        // press, sends no exchange.
        if (resultCode == 1213 && requestCode == 1314) {
            addressId = data.getLongExtra("addressId", 0);
            shopPresenter.exchangeShop(shopId, addressId);
        }
    }
}
